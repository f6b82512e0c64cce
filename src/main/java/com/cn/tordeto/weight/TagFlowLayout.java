package com.cn.tordeto.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag labels of the job preview, wrapped into as many rows as they need.
 */
public class TagFlowLayout extends TagLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
