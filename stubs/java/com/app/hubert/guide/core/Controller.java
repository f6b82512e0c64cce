// Stand-in for NewbieGuide (com.app.hubert.guide, not served): shows a guide over the activity's
// content, at most showCounts times per label (counted in SharedPreferences). The overlay dims the
// screen except the highlighted views; a tap on a highlight goes to its listener, a tap elsewhere
// moves to the next page, and after the last page the guide goes away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout current;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.activity;
        if (activity == null || builder.guidePages.isEmpty()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = sp.getInt(builder.label, 0);
        if (shown >= builder.showCounts) {
            return;
        }
        sp.edit().putInt(builder.label, shown + 1).apply();
        pageIndex = 0;
        showPage();
    }

    private void showPage() {
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        current = new GuideLayout(builder.activity, builder.guidePages.get(pageIndex));
        content.addView(current, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }

    private void next() {
        remove();
        pageIndex++;
        if (pageIndex < builder.guidePages.size()) {
            showPage();
        }
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint paint = new Paint();
        private final Rect rect = new Rect();
        private final int[] location = new int[2];
        private final int[] own = new int[2];

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(0xB2000000);
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
            }
        }

        private boolean bounds(View view) {
            if (view == null || !view.isShown()) {
                return false;
            }
            view.getLocationInWindow(location);
            getLocationInWindow(own);
            int left = location[0] - own[0];
            int top = location[1] - own[1];
            rect.set(left, top, left + view.getWidth(), top + view.getHeight());
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (View view : page.getHighLights()) {
                if (bounds(view)) {
                    path.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            List<View> views = page.getHighLights();
            for (int i = 0; i < views.size(); i++) {
                if (bounds(views.get(i)) && rect.contains((int) event.getX(), (int) event.getY())) {
                    HighlightOptions options = page.getHighLightOptions().get(i);
                    if (options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(views.get(i));
                        return true;
                    }
                }
            }
            next();
            return true;
        }
    }
}
