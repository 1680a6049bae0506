// Stand-in for NewbieGuide (com.app.hubert.guide): one guide page, a layout shown over the screen.
package com.app.hubert.guide.model;

import android.view.View;

public class GuidePage {
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * The page's own layout points at the view; the stand-in does not cut it out of the dimmed
     * background.
     */
    public GuidePage addHighLight(View view) {
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
