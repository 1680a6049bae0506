/*
 * Hosts a four-page white-light control screen: a TabLayout over a ViewPager whose pages are the
 * fragments in fragmentList, titled from tabTitle. Each constructor inflates the layout, then
 * builds the tabs and fragments, then attaches the pager adapter; the pager step reads
 * fragmentList, so that order must stay. Selecting a tab posts a TutorialTypeEvent naming the page
 * and calls that page's onShow, while onShow and onHide let the owner pass visibility to whichever
 * page is current. tabTitle, fragmentList and the positions in onTabSelected are matched by index,
 * so adding or reordering a page means editing all three.
 */
package com.veldavio.newwer.module.control.whitelight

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
import com.veldavio.newwer.event.TutorialTypeEvent

import kotlinx.android.synthetic.main.view_light_control_white_light.view.*

import org.greenrobot.eventbus.EventBus

class WhiteLightControlView : LinearLayout {

    /**
     * Property initializers run after the super constructor, so context is already set here; entry
     * i is the title of fragmentList[i].
     */
    private val tabTitle = arrayListOf(
        context.getString(R.string.light_control_color_temperature),
        context.getString(R.string.light_control_light_source_lib),
        context.getString(R.string.light_control_light_source_match),
        context.getString(R.string.light_control_color_temperature_film)
    )
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Every constructor ends in init; a null context throws at the !! before anything is inflated.
     */
    constructor(context: Context?) : super(context) {
        init(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context!!)

    }

    constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context!!)
    }

    constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context!!)
    }

    private fun init(context: Context) {
        orientation = VERTICAL
        // Passing this as root attaches the inflated children to this LinearLayout, which is what
        // lets tabLayout and vpContent be found afterwards.
        LayoutInflater.from(context).inflate(R.layout.view_light_control_white_light, this)
        initTabLayout()
        initViewPager()
    }


    private fun initTabLayout() {
        tabTitle.forEach {
            tabLayout.addTab(tabLayout.newTab().setText(it))
        }
        fragmentList.add(ColorTemperatureFragment())
        fragmentList.add(LightSourceLibFragment())
        fragmentList.add(LightSourceMatchFragment())
        fragmentList.add(ColorTemperatureFilmFragment())
        tabLayout.setSmoothScrollingEnabled(false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Positions 0 to 3 each map to one event name and one fragment, and any other position
            // does nothing. Every page must be a LazyLoadFragment, or the cast throws.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        EventBus.getDefault().post(TutorialTypeEvent("COLOR_TEMPERATURE"))
                        (fragmentList[0] as LazyLoadFragment).onShow()
                    }

                    1 -> {
                        EventBus.getDefault().post(TutorialTypeEvent("LIGHT_REPO"))
                        (fragmentList[1] as LazyLoadFragment).onShow()
                    }
                    2 -> {
                        EventBus.getDefault().post(TutorialTypeEvent("LIGHT_MATE"))
                        (fragmentList[2] as LazyLoadFragment).onShow()
                    }
                    3 -> {
                        EventBus.getDefault().post(TutorialTypeEvent("COLOR_TEMPERATURE_SLICE"))
                        (fragmentList[3] as LazyLoadFragment).onShow()
                    }
                }
            }
        })
    }

    private fun initViewPager() {
        // The cast throws ClassCastException unless the view's context is an AppCompatActivity.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so page
        // visibility is also signalled through onShow and onHide.
        vpContent.adapter = object : FragmentPagerAdapter(
            (context as AppCompatActivity).supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitle[position]
            }
        }
        // Four pages give a limit of 3, so every page stays attached and keeps its state while the
        // user switches tabs.
        vpContent.offscreenPageLimit = fragmentList.size - 1
        // setupWithViewPager rebuilds the tabs from getPageTitle and links tab and page selection
        // both ways, so the titles shown end up coming from tabTitle through the adapter.
        tabLayout.setupWithViewPager(vpContent, false)
    }

    /**
     * 选择页签
     */
    fun selectTab(index: Int) {
        // Changing currentItem reaches the tab selection through the link set up in initViewPager;
        // setScrollPosition then moves the indicator straight to index.
        vpContent.currentItem = index
        tabLayout.setScrollPosition(index, 0f, true)
    }

    /**
     * 显示page时回调
     */
    fun onShow() {
        (fragmentList[vpContent.currentItem] as LazyLoadFragment).onShow()
    }

    /**
     * page 隐藏时回调
     */
    fun onHide() {
        (fragmentList[vpContent.currentItem] as LazyLoadFragment).onHide()
    }
}
