// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a line along the
// bottom edge under the selected title, as wide as the title (MODE_MATCH_EDGE) or as its text
// (MODE_WRAP_CONTENT), following the pager while it scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> titleViews = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private int position;
    private float positionOffset;
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        paint.setColor(Color.BLACK);
    }

    /**
     * Any int is taken here and every value but MODE_WRAP_CONTENT draws as MODE_MATCH_EDGE;
     * MagicIndicator also has MODE_EXACTLY and throws IllegalArgumentException for other modes.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The line is drawn in the first colour. */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            // Only the first colour is used in this stub; MagicIndicator picks the line colour by
            // tab position from the list and blends neighbouring colours while scrolling.
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        titleViews.clear();
        titleViews.addAll(titles);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        float[] from = edges(titleViews.get(position));
        float left = from[0];
        float right = from[1];
        if (positionOffset > 0 && position + 1 < titleViews.size()) {
            float[] to = edges(titleViews.get(position + 1));
            left += (to[0] - left) * positionOffset;
            right += (to[1] - right) * positionOffset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        TextView text = findText(title);
        if (mode == MODE_WRAP_CONTENT && text != null) {
            float width = text.getPaint().measureText(text.getText().toString());
            float center = (left + right) / 2;
            left = center - width / 2;
            right = center + width / 2;
        }
        return new float[]{left, right};
    }

    private TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            return findText(((ViewGroup) view).getChildAt(0));
        }
        return null;
    }
}
