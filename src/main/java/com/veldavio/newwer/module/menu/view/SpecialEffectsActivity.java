/*
 * Shows a two-page screen with a preset page and an effects-library page, each a fragment,
 * switched through tabs tied to a NoScrollViewPager. initData sets up the title bar, whose left
 * button closes the activity. It fills two parallel lists of tab titles and fragments in the same
 * order and hands them to a FragmentPagerAdapter, which the TabLayout then follows.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.module.menu.view.fragment.LightEffectsFragment;
import com.veldavio.newwer.module.menu.view.fragment.LightPresetFragment;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;

public class SpecialEffectsActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.vpContent)
    NoScrollViewPager vpContent;
    /**
     * Holds the pages by position. Index i here must match index i in tab_title_list, because the
     * adapter counts pages from this list but takes titles from the other.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private ArrayList<String> tab_title_list = new ArrayList<>();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_effects;
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.menu_special_effect));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        // Adding the titles in this order makes index 0 the preset page and index 1 the effects
        // page, matching the fragments added below.
        tab_title_list.add(getString(R.string.light_control_light_preset));
        tab_title_list.add(getString(R.string.light_control_light_effect_lib));
        for (int i = 0; i < tab_title_list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tab_title_list.get(i)));
        }
        fragment_list.add(new LightPresetFragment());
        fragment_list.add(new LightEffectsFragment());

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed, and the
        // other fragment stays at most started.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragment_list.get(position);
            }

            @Override
            public int getCount() {
                return fragment_list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tab_title_list.get(position);
            }
        });
        tabLayout.setSmoothScrollingEnabled(false);
        // setupWithViewPager clears the tabs and rebuilds them from getPageTitle, so the tabs
        // shown come from the adapter. Passing false means they are not rebuilt again when the
        // adapter's data changes.
        tabLayout.setupWithViewPager(vpContent, false);
    }
}
