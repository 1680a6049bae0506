/*
 * Builds a tabbed color-control panel: it inflates its layout, picks four or five tab titles and
 * matching fragments from the "is_rgb1" flag in MMKV, and binds them to a ViewPager through a
 * FragmentPagerAdapter. Tab positions and fragmentList indices line up, so selecting a tab posts a
 * TutorialTypeEvent2 and calls onShow on the fragment at that index. With the flag set there is no
 * color-paper page, so every other page sits one position earlier. initTabLayout must run before
 * initViewPager, because the adapter and page limit read the lists it fills.
 */
package com.veldavio.newwer.module.control.colorfullight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.veldavio.base.ui.fragment.LazyLoadFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.event.TutorialTypeEvent2
import kotlinx.android.synthetic.main.view_light_control_colorful_light.view.*
import org.greenrobot.eventbus.EventBus

class ColorfulLightControlView : LinearLayout {

    /**
     * Titles in page order, where index i labels fragmentList[i]; it is reassigned once in
     * initTabLayout.
     */
    private var tabTitle: ArrayList<String> = ArrayList()
    /**
     * Pages in display order; each entry is later cast to LazyLoadFragment, so each must be one.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    /**
     * Inflation must come first because it creates tabLayout1 and vpContent1, which both init
     * methods use.
     */
    private fun init(context: Context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_light_control_colorful_light, this)
        initTabLayout()
        initViewPager()
    }

    private fun initTabLayout() {
        // Read only once, at construction; changing the flag later does not rebuild the tabs.
        val isRgb1 = App.application.mmkv.getBoolean("is_rgb1", false)
        if (isRgb1) {
            tabTitle = arrayListOf(
                context.getString(R.string.light_control_hsi),
                context.getString(R.string.light_control_tab_RGB),
                context.getString(R.string.light_control_tab_color_position),
                context.getString(R.string.light_control_tab_color_picker)
            )
        } else {
            tabTitle = arrayListOf(
                context.getString(R.string.light_control_tab_color_paper),
                context.getString(R.string.light_control_hsi),
                context.getString(R.string.light_control_tab_RGB),
                context.getString(R.string.light_control_tab_color_position),
                context.getString(R.string.light_control_tab_color_picker)
            )
        }
        tabTitle.forEach {
            tabLayout1.addTab(tabLayout1.newTab().setText(it))
        }
        if (isRgb1) {
            fragmentList.add(HSIFragment())
            fragmentList.add(RGBFragment())
            fragmentList.add(ColorCoordinateFragment())
            fragmentList.add(CameraColorPickerFragment())
        } else {
            fragmentList.add(ColorPaperFragment())
            fragmentList.add(HSIFragment())
            fragmentList.add(RGBFragment())
            fragmentList.add(ColorCoordinateFragment())
            fragmentList.add(CameraColorPickerFragment())
        }
        tabLayout1.isSmoothScrollingEnabled = false
        tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Shifting rgb1 positions up by one lets both layouts share case numbers. With the
                // flag set, tab 0 (HSI) maps to case 1, posts "HIS" and shows fragmentList[0],
                // since the fragment is still looked up by the raw tab position.
                when (if (isRgb1) tab.position + 1 else tab.position) {
                    0 -> {
                        EventBus.getDefault().post(TutorialTypeEvent2("COLOR_PAPER"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                    1 -> {
                        EventBus.getDefault().post(TutorialTypeEvent2("HIS"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                    2 -> {
                        EventBus.getDefault().post(TutorialTypeEvent2("RGB"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                    3 -> {
                        EventBus.getDefault().post(TutorialTypeEvent2("COLOR_COORDINATE"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                    4 -> {
                        EventBus.getDefault().post(TutorialTypeEvent2("PICKER"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun initViewPager() {
        // The cast requires this view to sit in an AppCompatActivity, and any other context throws
        // ClassCastException. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
        // resumed.
        vpContent1.adapter = object : FragmentPagerAdapter(
            (context as AppCompatActivity).supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment = fragmentList[position]
            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitle[position]
            }
        }
        // Keeps every page attached: five pages give a limit of 4, and four pages give 3.
        vpContent1.offscreenPageLimit = fragmentList.size - 1
        // Links tabs and pager in both directions; false stops the tabs from being rebuilt when
        // the adapter's data changes.
        tabLayout1.setupWithViewPager(vpContent1, false)
    }

    /**
     * 选择tab
     *
     */
    fun selectTab(index: Int) {
        // index is a page position in the current layout, so in rgb1 mode 0 means HSI, not color
        // paper.
        vpContent1.currentItem = index
        tabLayout1.setScrollPosition(index, 0f, true)
    }

    /**
     * Only the fragment on the current page is notified; other attached pages are not.
     */
    fun onShow() {
        (fragmentList[vpContent1.currentItem] as LazyLoadFragment).onShow()
    }

    fun onHide() {
        (fragmentList[vpContent1.currentItem] as LazyLoadFragment).onHide()
    }
}
