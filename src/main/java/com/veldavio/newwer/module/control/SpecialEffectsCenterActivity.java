/*
 * Hosts a two-page screen of light presets and light effects, and switches between a title bar and
 * a search bar. initData fills the parallel title and fragment lists and hands them to the pager
 * through an adapter. It then links the tab strip to the pager and picks the starting page from
 * the launch bundle. Opening, editing and cancelling search each post a RefreshListDataEvent on
 * the default EventBus for any subscriber.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.event.RefreshListDataEvent;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SpecialEffectsCenterActivity extends BaseMvpActivity<EmptyPresenter> {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpContent)
    NoScrollViewPager vpContent;
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Index-aligned with tab_title_list: pager position i shows fragment i under title i, so both
     * lists must be appended in the same order.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private ArrayList<String> tab_title_list = new ArrayList<>();
    /**
     * Stays false when the launch bundle is absent, which makes the effect library the opening
     * page.
     */
    private boolean isPreset;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_effects_center;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        title.setRightDrawable(R.mipmap.search_button);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                // Swaps the title bar for the search bar, so only one of the two shows at a time;
                // tvCancel swaps them back.
                llSearch.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.GONE);
                EventBus.getDefault().post(new RefreshListDataEvent(true,true));
            }

            @Override
            public void rightLeftClick() {

            }
        });
        Bundle bundle = getIntent().getBundleExtra("into_square");
        if (bundle != null) {
            isPreset = bundle.getBoolean("is_light_preset");
        }
        tab_title_list.add(getString(R.string.light_control_light_preset));
        tab_title_list.add(getString(R.string.light_control_light_effect_lib));
        for (int i = 0; i < tab_title_list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tab_title_list.get(i)));
        }
        fragment_list.add(new ControlLightPresetFragment());
        fragment_list.add(new ControlLightEffectsFragment());


        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the resumed
        // state, while the other page stops at started.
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
        // setupWithViewPager rebuilds the tab strip from the adapter's getPageTitle, so the tabs
        // added above are replaced by tabs with the same texts. Passing false means the tabs are
        // not rebuilt when the adapter's data changes later.
        tabLayout.setupWithViewPager(vpContent, false);
        if (!isPreset) {
            // With two titles, size() - 1 is 1, so a non-preset launch opens the second page, the
            // effect library, while a preset launch stays on page 0.
            vpContent.setCurrentItem(tab_title_list.size() - 1);
            tabLayout.scrollTo(0, tab_title_list.size() - 1);
        }

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including the clearing done by tvCancel, and sends the
                // trimmed text, so "  red " is sent as "red".
                EventBus.getDefault().post(new RefreshListDataEvent(true,true,edSearch.getText().toString().trim()));
            }
        });

    }




    @OnClick(R.id.tvCancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
            titleBar.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            // Clearing the field runs afterTextChanged first, so cancelling posts an event with an
            // empty query before the (true, false) event below.
            edSearch.setText(null);
            EventBus.getDefault().post(new RefreshListDataEvent(true,false));
        }
    }


}
