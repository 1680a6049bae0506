// Stand-in for NewbieGuide (com.app.hubert.guide): guide pages shown one after another over the
// activity's content; a tap moves to the next page, the last tap removes the guide. Each label is
// shown at most setShowCounts times (counted in SharedPreferences) unless alwaysShow.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private int showCounts = 1;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
            int shown = prefs.getInt(label, 0);
            if (pages.isEmpty() || (!alwaysShow && shown >= showCounts)) {
                return;
            }
            prefs.edit().putInt(label, shown + 1).apply();
            FrameLayout guide = new FrameLayout(activity);
            guide.setBackgroundColor(0xB3000000);
            guide.setClickable(true);
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(guide, new FrameLayout.LayoutParams(-1, -1));
            showPage(guide, 0);
        }

        private void showPage(FrameLayout guide, int index) {
            if (index == pages.size()) {
                ((ViewGroup) guide.getParent()).removeView(guide);
                return;
            }
            guide.removeAllViews();
            // Only each page's layout is shown; the highlighted areas the library draws for a page
            // are not applied in this stub.
            LayoutInflater.from(activity).inflate(pages.get(index).getLayoutRes(), guide, true);
            guide.setOnClickListener(v -> showPage(guide, index + 1));
        }
    }
}
