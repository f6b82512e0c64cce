/*
 * Shows a score as a row of five star views and, when the row is clickable, lets a touch set a
 * whole-star score. setStar clamps the score to 0..5 and gives each star a fill fraction, which
 * the star uses to clip an orange copy of its outline over a grey one. Touch down, move and up
 * turn the x position into a star count, and only a count that differs from the stored score
 * redraws the row and reaches the listener.
 */
package com.cn.tordeto.weight.dragview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a score (halves are drawn half filled). When clickable, a tap or
 * drag on the row sets a whole-star score and reports it to the OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 16dp is converted to pixels for the screen's density and truncated to int; each star is
        // that size square, with a quarter of it as a gap on its right.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 4;
            addView(new StarView(context), lp);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float starCount) {
        star = Math.max(0, Math.min(STAR_COUNT, starCount));
        // Star i gets the score minus i, clamped to 0..1: for 3.5, stars 0 to 2 get 1, star 3 gets
        // 0.5 and star 4 gets 0.
        for (int i = 0; i < getChildCount(); i++) {
            ((StarView) getChildAt(i)).setFill(Math.max(0f, Math.min(1f, star - i)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int count = 0;
            for (int i = 0; i < getChildCount(); i++) {
                // count ends as the number of stars whose left edge is at or left of x, so the gap
                // after a star counts toward that star, and a touch before the first star gives 0.
                if (event.getX() >= getChildAt(i).getLeft()) count = i + 1;
            }
            // star is a float, so a score such as 3.5 set by code never equals a whole count and
            // any touch replaces it; repeated move events over one star notify only once.
            if (count != star) {
                setStar(count);
                if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(count);
            }
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /** One star, filled from the left by the given fraction. */
    private static class StarView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private float fill;

        StarView(Context context) {
            super(context);
        }

        void setFill(float fill) {
            this.fill = fill;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            float cx = w / 2, cy = h / 2, outer = Math.min(w, h) / 2, inner = outer * 0.45f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                // With a 16px star and fill 0.5, only x below 8 is painted orange; save and
                // restore keep the clip off later draws.
                canvas.clipRect(0, 0, w * fill, h);
                paint.setColor(Color.rgb(0xFF, 0xA7, 0x26));
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }
}
