/*
 * Shows a screen of colour-paper pages, one SelectColorPaperFragment per tab, in a pager that the
 * tabs drive. The tvLee and tvRosco buttons each replace the four tab titles, rebuild the
 * fragments with tag 0 or 1, and install a new pager adapter. The sort button opens a bottom list
 * whose choice is broadcast as an OrderByEvent so the fragments can reload in that order. The
 * activity closes itself when a CloseSelectColorActivityEvent asks it to. It registers on the
 * default EventBus in onCreate and unregisters in onDestroy.
 */
package com.veldavio.newwer.module.control.colorfullight;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.event.CloseSelectColorActivityEvent;
import com.veldavio.newwer.event.OrderByEvent;
import com.veldavio.newwer.http.common.EmptyPresenter;
import com.veldavio.newwer.widget.NoScrollViewPager;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectColorPaperActivity extends BaseMvpActivity<EmptyPresenter> {
    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.mImgSearch)
    ImageView mImgSearch;
    @BindView(R.id.mImgSelect)
    ImageView mImgSelect;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpContent)
    NoScrollViewPager vpContent;
    @BindView(R.id.tvLee)
    TextView tvLee;
    @BindView(R.id.tvRosco)
    TextView tvRosco;
    @BindView(R.id.bottomBar)
    LinearLayout bottomBar;
    /**
     * The two lists are index-aligned: pager position i shows fragment i with title i. Both are
     * cleared and refilled together whenever the source button changes.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private ArrayList<String> tab_title_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_color_paper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration makes closeActivity reachable. It must be matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseSelectColorActivityEvent callBackEvent) {
        // The activity finishes only when the event's flag is set, so an event carrying false
        // leaves it open.
        if (callBackEvent.isFinishActivity()) {
            this.finish();
        }

    }

    @Override
    protected void initData() {
        // These starting titles and the tag 0 below match the tvLee branch of onClick, so the
        // screen opens in that state.
        tab_title_list.add("Color Correction");
        tab_title_list.add("Color Filters");
        tab_title_list.add("600 Series");
        tab_title_list.add("Cosmetic");
        initTablayout(0);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        tabLayout.setSmoothScrollingEnabled(false);
        // Linking the tabs to the pager lets a tab tap and a page change follow each other.
        // Passing false stops the tabs from being rebuilt when the adapter reports a data change.
        tabLayout.setupWithViewPager(vpContent, false);
    }


    /**
     * tag is passed as the third argument to every new fragment: 0 from initData and tvLee, 1 from
     * tvRosco. Each call adds one tab and one fragment per title and then sets a fresh adapter
     * over fragment_list.
     */
    private void initTablayout(int tag) {
        for (int i = 0; i < tab_title_list.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tab_title_list.get(i)));
        }
        for (int i = 0; i < tab_title_list.size(); i++) {
            fragment_list.add(SelectColorPaperFragment.newInstans(tab_title_list.get(i), i, tag));
        }
        // With this behaviour only the page on screen is moved to the resumed state; the other
        // pages' fragments stay below it.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return fragment_list.get(i);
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

    }

    @OnClick({R.id.mImgBack, R.id.mImgSearch, R.id.mImgSelect, R.id.tvLee, R.id.tvRosco})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.mImgSearch:
                goToActivity(SelectColorSearchActivity.class);
                break;
            case R.id.mImgSelect:
                showSelectDialog();
                break;
            case R.id.tvLee:
                // Both lists are cleared first so that each keeps exactly four entries. For
                // example, tvRosco leaves four new titles, and initTablayout(1) then creates four
                // fragments at indexes 0 to 3 with tag 1.
                tab_title_list.clear();
                fragment_list.clear();
                tab_title_list.add("Color Correction");
                tab_title_list.add("Color Filters");
                tab_title_list.add("600 Series");
                tab_title_list.add("Cosmetic");
                initTablayout(0);
                tvLee.setTextColor(getResources().getColor(R.color.main_color));
                tvRosco.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvRosco:
                tab_title_list.clear();
                fragment_list.clear();
                tab_title_list.add("Color Correction");
                tab_title_list.add("CalColor");
                tab_title_list.add("Storaro Selection");
                tab_title_list.add("Cinelux");
                initTablayout(1);
                tvRosco.setTextColor(getResources().getColor(R.color.main_color));
                tvLee.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Offers three sort options. The tapped position, 0, 1 or 2, is posted as an OrderByEvent to
     * every registered subscriber, including each SelectColorPaperFragment that is currently
     * registered.
     */
    public void showSelectDialog() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.light_control_series));
        stringList.add(getString(R.string.light_control_color_number));
        stringList.add(getString(R.string.light_control_name));
        CommonBottomListDialog commonBottomListDialog = new CommonBottomListDialog(this);
        commonBottomListDialog.setListData(stringList);
        commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                EventBus.getDefault().post(new OrderByEvent(position));
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(commonBottomListDialog)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no CloseSelectColorActivityEvent is delivered
        // to an activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
