// Stand-in for NewbieGuide (com.app.hubert.guide, not served): one page of a guide, a layout shown
// over the screen plus the views left uncovered and tappable.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<View> highLights = new ArrayList<>();
    private final List<HighlightOptions> highLightOptions = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highLights.add(view);
        highLightOptions.add(options);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public List<HighlightOptions> getHighLightOptions() {
        return highLightOptions;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
