/*
 * Builds a vertical view with a tab strip and a pager of light-effect pages: the system page
 * always, and the professional manual and effect picker pages only when the current device or
 * group supports them. initTabLayout filters the titles and fills fragmentList from stored
 * settings. It must run before initViewPager, because the adapter and the offscreen limit read the
 * finished list. Choosing a tab posts a tutorial event and calls onShow on that page. onShow and
 * onHide forward to the current page, and applyLightEffect switches to the picker page before
 * handing it an effect.
 */
package com.veldavio.newwer.module.control.lighteffect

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
import com.veldavio.newwer.event.TutorialTypeEvent3
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail
import com.veldavio.newwer.utils.DeviceInfoUnit

import kotlinx.android.synthetic.main.view_light_control_light_effect.view.*

import org.greenrobot.eventbus.EventBus

class LightEffectControlView : LinearLayout {

    /**
     * Property initializers run after the super constructor, so context is usable here. The fixed
     * order system, manual, picker is what the index-based removals in initTabLayout rely on.
     */
    private val tabTitle: ArrayList<String?> = arrayListOf(
        context.getString(R.string.light_control_tab_system),
        context.getString(R.string.light_control_tab_professional_manual),
        context.getString(R.string.light_control_tab_light_effect_picker)
    )

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    /**
     * The layout must be inflated before initTabLayout, which touches tabLayout2, and the tab
     * setup must finish before initViewPager reads fragmentList.
     */
    private fun init(context: Context) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_light_control_light_effect, this)
        initTabLayout()
        initViewPager()
    }

    /**
     * Although declared below init, this initializer runs before any secondary constructor body,
     * so the list exists when init is called.
     */
    private val fragmentList = ArrayList<Fragment>()

    private fun initTabLayout() {
        val netWorkNo = App.application.mmkv.getInt("networkNo", 0)
        val isGroup = App.application.mmkv.getBoolean("isGroup", false)
        val isShareScene = App.application.mmkv.getBoolean("isShareScene", false)
        val deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        // Groups and shared scenes take their capabilities from the stored network number; a
        // single device looks them up from its stored device value.
        if (isGroup || isShareScene) {
            val showManualRemote = DeviceInfoUnit.haveHaveManual(netWorkNo)
            val showEffectRemote = DeviceInfoUnit.haveEffectPick(netWorkNo)

            // Removing index 1 first keeps the picker title last. For example, without the manual
            // page the titles become [system, picker], and removing the last one as well leaves
            // [system].
            if(!showManualRemote) tabTitle.removeAt(1)
            if(!showEffectRemote) tabTitle.removeAt(tabTitle.size - 1)
            fragmentList.add(SystemFragment())
            tabTitle.forEach {
                tabLayout2.addTab(tabLayout2.newTab().setText(it))
            }
            if(showManualRemote) fragmentList.add(ProfessionalManualFragment())
            if(showEffectRemote) fragmentList.add(LightEffectPickupFragment())
        } else {
            val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
            if (!deviceInfo.isHaveManual) {
                tabTitle.removeAt(1)
            }
            if (!deviceInfo.isHaveEffectPick) {
                tabTitle.removeAt(tabTitle.size - 1)
            }
            tabTitle.forEach {
                tabLayout2.addTab(tabLayout2.newTab().setText(it))
            }
            fragmentList.add(SystemFragment())
            if (deviceInfo.isHaveManual){
                fragmentList.add(ProfessionalManualFragment())
            }
            // The system page is always index 0, and the manual page, when present, is index 1.
            // The tab listener below depends on this order.
            if (deviceInfo.isHaveEffectPick && !isShareScene) {
                fragmentList.add(LightEffectPickupFragment())
            }
        }
        tabLayout2.isSmoothScrollingEnabled = false
        tabLayout2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // This is only correct while the tab order equals the fragmentList order.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position is used as the fragmentList index; the page's type picks the tutorial.
                when (fragmentList[tab.position]) {
                    is SystemFragment -> {
                        EventBus.getDefault().post(TutorialTypeEvent3("SYSTEM_LIGHT"))
                        (fragmentList[0] as LazyLoadFragment).onShow()
                    }
                    is ProfessionalManualFragment -> {
                        EventBus.getDefault().post(TutorialTypeEvent3("MAJOR_MANUAL"))
                        (fragmentList[1] as LazyLoadFragment).onShow()
                    }
                    is LightEffectPickupFragment -> {
                        EventBus.getDefault().post(TutorialTypeEvent3("LIGHT_PICKER"))
                        (fragmentList[tab.position] as LazyLoadFragment).onShow()
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    private fun initViewPager() {
        // The context must be an AppCompatActivity, or this cast throws. Only the visible page is
        // resumed. Page titles come from tabTitle by position, so tabTitle and fragmentList must
        // match in length and order.
        vpContent2.adapter = object : FragmentPagerAdapter(
            (context as AppCompatActivity).supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitle[position]
            }

            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = fragmentList.size
        }
        // Keeps every page alive. For example, three pages give a limit of 2.
        vpContent2.offscreenPageLimit = (fragmentList.size - 1)
        // This rebuilds the tabs from the adapter's page titles, replacing the ones added in
        // initTabLayout. The selection listener added earlier stays attached.
        tabLayout2.setupWithViewPager(vpContent2, false)
    }

    /**
     * The index must be within fragmentList.
     */
    fun selectTab(index: Int) {
        vpContent2.currentItem = index
        vpContent2.scrollTo(0, index)
    }

    /**
     * Hands the effect to the picker page and does nothing when that page is absent. For example,
     * without the manual page the picker sits at index 1.
     */
    fun applyLightEffect(lightEffectDetail: RespLightEffectDetail) {
        var lightPickerIndex = -1
        for (i in fragmentList.indices) {
            if (fragmentList[i] is LightEffectPickupFragment) {
                lightPickerIndex = i
                break
            }
        }
        if (lightPickerIndex == -1) {
            return
        }

        if (vpContent2.currentItem == lightPickerIndex) {
            (fragmentList[lightPickerIndex] as LightEffectPickupFragment).applyLightEffect(
                lightEffectDetail
            )
        } else {
            // Switches to the picker first, then applies the effect 500 ms later so the page can
            // come into view.
            selectTab(lightPickerIndex)
            vpContent2.postDelayed({
                (fragmentList[lightPickerIndex] as LightEffectPickupFragment).applyLightEffect(
                    lightEffectDetail
                )
            }, 500)
        }

    }

    /**
     * Every page must be a LazyLoadFragment, or this cast fails.
     */
    fun onShow(){
        (fragmentList[vpContent2.currentItem] as LazyLoadFragment).onShow()
    }
    fun onHide(){
        (fragmentList[vpContent2.currentItem] as LazyLoadFragment).onHide()
    }
}
