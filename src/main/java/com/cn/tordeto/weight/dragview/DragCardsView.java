/*
 * An AdapterView that shows, at most, the first MAX_VISIBLE adapter items as a stack of cards. The
 * stack is rebuilt in onLayout whenever dataChanged is set and no fling is running. dataChanged is
 * set by the adapter observer, by setAdapter and at the end of every fling. Touches move only the
 * top card, and a release then leads to a tap, a fling or a return. This view never removes items
 * itself. After a fling it calls removeFirstObjectInAdapter, and the next rebuild shows whatever
 * the adapter then holds.
 */
package com.cn.tordeto.weight.dragview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of swipe cards over an adapter: item 0 is the top card, up to MAX_VISIBLE cards show
 * behind it. Dragging the top card moves and tilts it; released far enough to a side it flies
 * out and the listener removes it from the adapter (removeFirstObjectInAdapter), otherwise it
 * returns. A tap on the top card reports onItemClicked(0, item). rotationLeft() flings the top
 * card to the left as a left swipe would.
 */
public class DragCardsView extends AdapterView<Adapter> {
    private static final int MAX_VISIBLE = 4;
    // onAdapterAboutToEmpty is heard once a fling leaves this many cards or fewer (but not none)
    private static final int MIN_ADAPTER_STACK = 1;

    private Adapter mAdapter;
    /**
     * An adapter change only marks the stack as stale and requests a layout. The rebuild itself
     * happens in onLayout.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };
    /**
     * Set when the cards no longer match the adapter; fillCards clears it.
     */
    private boolean dataChanged;
    private View topCard;
    private OnItemClickListener onItemClickListener;
    private onDragListener flingListener;
    private final int touchSlop;
    private float downX, downY;
    /**
     * dragging becomes true once the finger passes the touch slop. flinging stays true during the
     * fly-out animation and blocks touches, rotationLeft and rebuilds.
     */
    private boolean dragging, flinging;

    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches from the previous adapter, so its changes no longer mark this view as stale.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(dataSetObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(dataSetObserver);
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        // the top card is always item 0
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setFlingListener(onDragListener flingListener) {
        this.flingListener = flingListener;
    }

    /**
     * Flings the top card out to the left, as a left swipe does.
     */
    public void rotationLeft() {
        // Ignored when there is no card or a fling is already running.
        if (topCard != null && !flinging) flingOut(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view's size comes only from its spec or its minimum size, never from the cards.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) measureCard(getChildAt(i));
    }

    private void measureCard(View card) {
        // Every card gets exactly the inner size. The size is clamped to 0 when the padding is
        // larger than the view.
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        card.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A rebuild waits until a fling ends, so the card in flight is not removed mid-animation.
        if (dataChanged && !flinging) fillCards();
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            // All cards share the same frame. Their stacked look comes only from scale and
            // translation.
            card.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + card.getMeasuredWidth(), getPaddingTop() + card.getMeasuredHeight());
        }
    }

    /** Rebuilds the stack from the adapter; cards lower in the stack are smaller and lower. */
    private void fillCards() {
        dataChanged = false;
        // The InLayout variants change children without requesting another layout while onLayout
        // is running.
        removeAllViewsInLayout();
        topCard = null;
        if (mAdapter == null) return;
        int count = Math.min(mAdapter.getCount(), MAX_VISIBLE);
        float step = getResources().getDisplayMetrics().density * 8;
        // Cards are added from the deepest one up, so item 0 is added last and drawn on top. With
        // 3 items: item 2 gets scale 0.90 and is shifted 16 dp down, item 1 gets 0.95 and 8 dp,
        // and item 0 gets 1.0 and 0.
        for (int i = count - 1; i >= 0; i--) {
            // No view is recycled, so every rebuild asks the adapter for fresh views.
            View card = mAdapter.getView(i, null, this);
            LayoutParams lp = card.getLayoutParams();
            if (lp == null) lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(card, -1, lp, true);
            measureCard(card);
            card.setScaleX(1 - 0.05f * i);
            card.setScaleY(1 - 0.05f * i);
            card.setTranslationY(step * i);
            if (i == 0) topCard = card;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topCard == null || flinging) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Down is never intercepted, so the card's own children can still take taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Movement beyond the slop on either axis takes over the gesture, not only
                // horizontal movement.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (topCard == null || flinging) return false;
        // dx and dy are measured from the down point.
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) dragging = true;
                if (dragging) {
                    topCard.setTranslationX(dx);
                    topCard.setTranslationY(dy);
                    // The tilt is proportional to dx. A drag of one full width gives 15°, and half
                    // a width to the left gives -7.5°. Math.max stops a division by zero when the
                    // width is still 0.
                    topCard.setRotation(15f * dx / Math.max(1, getWidth()));
                    if (flingListener != null) {
                        // Reports the straight-line drag distance, and then the horizontal
                        // distance as a positive number to whichever side the card is on.
                        flingListener.onCardMoveDistance(Math.hypot(dx, dy));
                        if (dx < 0) flingListener.onSelectLeft(-dx);
                        else flingListener.onSelectRight(dx);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A release without dragging counts as a tap on item 0.
                    if (onItemClickListener != null) onItemClickListener.onItemClicked(0, mAdapter.getItem(0));
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    flingOut(dx < 0);
                } else {
                    returnCard();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag sends the card back rather than flinging it.
                if (dragging) returnCard();
                dragging = false;
                return true;
        }
        return true;
    }

    private void returnCard() {
        topCard.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        if (flingListener != null) flingListener.onCardReturn();
    }

    private void flingOut(final boolean left) {
        flinging = true;
        // Sends the card 1.5 widths sideways, which is far enough to take it fully out of view.
        float distance = getWidth() * 1.5f;
        topCard.animate().translationX(left ? -distance : distance).rotation(left ? -30 : 30).setDuration(250)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // flinging is cleared before the callbacks, so the listener may call
                        // rotationLeft again straight away.
                        flinging = false;
                        if (flingListener != null) {
                            flingListener.removeFirstObjectInAdapter(left);
                            int count = mAdapter == null ? 0 : mAdapter.getCount();
                            // With MIN_ADAPTER_STACK at 1, this fires only when exactly one item
                            // remains after the removal.
                            if (count > 0 && count <= MIN_ADAPTER_STACK) flingListener.onAdapterAboutToEmpty(count);
                        }
                        // Forces a rebuild even if the adapter did not notify, which also clears
                        // away the card that was flung.
                        dataChanged = true;
                        requestLayout();
                    }
                }).start();
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    public interface onDragListener {
        void removeFirstObjectInAdapter(boolean left);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onCardMoveDistance(double distance);

        void onSelectLeft(double distance);

        void onSelectRight(double distance);

        void onCardReturn();
    }
}
