package com.cn.tordeto.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag row of a list item: a TagLayout kept to one row, so a row's height does not grow.
 */
public class TagLayout1 extends TagLayout {

    public TagLayout1(Context context) {
        this(context, null);
    }

    public TagLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLines = 1;
    }
}
