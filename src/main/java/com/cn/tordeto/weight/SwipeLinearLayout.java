/*
 * A horizontal row whose content is wider than the row itself. The first child fills the inner
 * width, and the other children are laid out to its right. Swiping changes scrollX, which is held
 * between 0 and the second child's width. Touch handling follows one path: down records the start
 * point, and judge decides whether the move is a horizontal swipe. Once it is, onTouchEvent makes
 * the content follow the finger. On up or cancel, scrollAuto snaps the row open or closed, and
 * computeScroll plays that snap animation frame by frame from mScroller.
 */
package com.cn.tordeto.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that swipes left to reveal its action area. The first child fills the row; the
 * second child (the actions, e.g. delete) sits to its right, off screen, until the row is swiped
 * left. When a horizontal swipe is recognised the listener hears its direction (true = to the
 * left, opening), so the page can close the other rows.
 */
public class SwipeLinearLayout extends LinearLayout {
    /** scrollAuto directions */
    public static final int DIRECTION_EXPAND = 0;
    public static final int DIRECTION_SHRINK = 1;

    /**
     * Holds the snap animation; computeScroll reads its position on each frame.
     */
    private Scroller mScroller;
    private int touchSlop;
    private float startX, startY;
    /**
     * The scroll offset at touch down, so a drag continues from wherever the row already was, open
     * or closed.
     */
    private int startScrollX;
    /**
     * Set once the current gesture counts as a horizontal swipe. It is cleared on down and again
     * after the snap on up or cancel.
     */
    private boolean judged;
    private OnSwipeListener onSwipeListener;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    /**
     * Animates the row open (DIRECTION_EXPAND) or closed (DIRECTION_SHRINK).
     */
    public void scrollAuto(int direction) {
        int target = direction == DIRECTION_EXPAND ? maxScroll() : 0;
        // Stops any running snap first, so the new animation starts from the row's current
        // position.
        mScroller.abortAnimation();
        // Scrolls from the current x to the target over 200 ms; y stays at 0.
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        // The invalidate triggers computeScroll, which plays the animation.
        invalidate();
    }

    private int maxScroll() {
        // The open distance is the second child's measured width. It is 0 when there is no second
        // child or the second child is GONE, so such a row never opens. Children after the second
        // do not count.
        return getChildCount() > 1 && getChildAt(1).getVisibility() != GONE ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int vertical = getPaddingTop() + getPaddingBottom();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The first child gets exactly the inner width of the row. Later children are measured
            // against an unspecified width, so the row's width does not squeeze them.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            // Children measure their height against the row's height spec, minus the vertical
            // padding.
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is always the size given by the parent. The height is the tallest child plus
        // the padding, resolved against the height spec.
        setMeasuredDimension(width, resolveSize(height + vertical, heightMeasureSpec));
        // children that match the row height get the final height
        int exactHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - vertical, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                // The second pass keeps each child's width from the first pass and gives it
                // exactly the final inner height.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exactHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children sit side by side and are aligned at the top padding. The second child
            // starts at the first child's right edge, which is just past the visible width.
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Down only records the start point and is not intercepted, so children still receive
        // taps. A move is intercepted only after judge reports a horizontal swipe.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return judge(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (judge(ev)) {
                    mScroller.abortAnimation();
                    // The new scroll is the start scroll minus the finger's x movement. For
                    // example, closed at 0, a drag of -80 gives 80. Open at 200, a drag of +50
                    // gives 150.
                    int x = startScrollX - (int) (ev.getX() - startX);
                    // The scroll is clamped to the range from 0 to maxScroll, so the row can
                    // neither over-open nor scroll past closed.
                    scrollTo(Math.max(0, Math.min(maxScroll(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (judged) {
                    // The row opens when more than half of it is revealed. For example, with
                    // maxScroll 200, a scroll of 120 opens it and a scroll of 90 closes it.
                    scrollAuto(getScrollX() > maxScroll() / 2 ? DIRECTION_EXPAND : DIRECTION_SHRINK);
                    judged = false;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        startX = ev.getX();
        startY = ev.getY();
        judged = false;
        // Catches a row that is still snapping, so the drag starts from where the animation
        // stopped.
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        startScrollX = getScrollX();
    }

    /**
     * True once the gesture is a horizontal swipe; the listener hears its direction once.
     */
    private boolean judge(MotionEvent ev) {
        if (judged) return true;
        float dx = ev.getX() - startX;
        float dy = ev.getY() - startY;
        // A move counts as a swipe only when the x distance is beyond the touch slop and larger
        // than the y distance. With a slop of 16, dx -20 and dy 5 qualify, but dx 20 and dy 30 do
        // not.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            judged = true;
            // Keeps the parent, such as a list, from taking over the rest of this gesture.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            // A negative dx means the finger moved left, which opens the row. The listener hears
            // this only once per gesture, because judged returns early afterwards.
            if (onSwipeListener != null) onSwipeListener.onDirectionJudged(this, dx < 0);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Applies the scroller's current position and asks for another frame. This repeats
            // until computeScrollOffset returns false.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnSwipeListener {
        /**
         * @param toLeft true when the row is swiped to the left (opening)
         */
        void onDirectionJudged(SwipeLinearLayout thisLayout, boolean toLeft);
    }
}
