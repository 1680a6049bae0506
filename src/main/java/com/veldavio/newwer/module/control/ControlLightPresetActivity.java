/*
 * Shows a two-tab screen, white light and colour light, with each tab backed by its own
 * LightPresetEffectLibFragment inside a view pager. initData sets up the title bar with a close
 * button and reads is_white from the starting intent. It then builds the fragments with their
 * arguments, attaches them to the pager and the tab bar, and opens the tab that matches is_white.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;

public class ControlLightPresetActivity extends BaseMvpActivity<EmptyPresenter> {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager vpContent;
    /**
     * Tab titles in pager order; getPageTitle reads them by position.
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    /**
     * Stays false when the intent has no bundle, which opens the colour tab.
     */
    private boolean isWhite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_light_preset;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        title.setLeftText(getString(R.string.light_control_light_preset));
        title.setLeftDrawable(0);
        title.setRightDrawable(R.mipmap.scene_icon_close);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void rightClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void leftClick() {

            }
        });

        Bundle bundle = getIntent().getBundleExtra("into_light_preset_tag");
        if (bundle != null) {
            isWhite = bundle.getBoolean("is_white");
        }
        tab_title_list.add(getString(R.string.light_control_tab_white_light));
        tab_title_list.add(getString(R.string.light_control_tab_color_light));

        for (int i = 0; i < tab_title_list.size(); i++) {
            LightPresetEffectLibFragment fragment = new LightPresetEffectLibFragment();
            Bundle bundle1 = new Bundle();
            // Every fragment gets the same is_white flag; only tab_title tells them apart.
            bundle1.putBoolean("is_white", isWhite);
            bundle1.putString("tab_title", tab_title_list.get(i));
            fragment.setArguments(bundle1);

            tabLayout.addTab(tabLayout.newTab().setText(tab_title_list.get(i)));
            fragment_list.add(fragment);
        }

        // Only the visible page is resumed; the other page stays at most started.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragment_list.get(position);
            }

            @Override
            public int getCount() {
                return fragment_list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tab_title_list.get(position);
            }
        });

        tabLayout.setSmoothScrollingEnabled(false);
        // setupWithViewPager rebuilds the tabs from getPageTitle, replacing the ones added in the
        // loop; false means the tabs are not refreshed if the adapter changes later.
        tabLayout.setupWithViewPager(vpContent,false);

        // Index 0 is the white tab and index 1 the colour tab, following the order in which the
        // titles were added.
        if (isWhite){
            vpContent.setCurrentItem(0);
            tabLayout.scrollTo(0,0);
        }else {
            vpContent.setCurrentItem(1);
            tabLayout.scrollTo(0,1);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
