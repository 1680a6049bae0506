/*
 * Screen for controlling a light, with three stacked control panels (white light, colour light and
 * light effect), of which one is visible at a time. Panels are switched by tab taps or by
 * LightUseEvent through toggleView, which also records the index in currentShowIndex. The tutorial
 * handlers and the help button both read that index. initData loads the device settings from mmkv.
 * The activity is registered with EventBus from onCreate to onDestroy, but with BluetoothManager
 * only between onResume and onPause, so a disconnect dialog is raised only while the screen is in
 * the foreground.
 */
package com.veldavio.newwer.module.control

import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lxj.xpopup.XPopup
import com.veldavio.base.extension.ViewUtil
import com.veldavio.base.ui.activity.BaseMvpActivity
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.event.TutorialTypeEvent
import com.veldavio.newwer.event.TutorialTypeEvent2
import com.veldavio.newwer.event.TutorialTypeEvent3
import com.veldavio.newwer.http.common.EmptyPresenter
import com.veldavio.newwer.module.control.colorfullight.ColorfulLightControlView
import com.veldavio.newwer.module.control.lighteffect.LightEffectControlView
import com.veldavio.newwer.module.control.whitelight.WhiteLightControlView
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog

import java.util.Locale

import okhttp3.internal.and

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class LightControllerActivity : BaseMvpActivity<EmptyPresenter>(),
    BluetoothDeviceStateListener, BluetoothDeviceDataCallback {
    private var channelNo = 0
    private var commonSingleInputDialog: CommonSingleInputDialog? = null
    /**
     * Built on the first disconnect and kept, so later disconnects reuse the same instance and its
     * listener.
     */
    var deviceDisconnectDialog: CommonCenterTipsDialog? = null

    //是否已经将灯组了
    private var isGroup = false
    /**
     * Loaded in initData from the "isShareScene" key, with false when the key is absent.
     */
    var isShareScene = false

    //networkNo逻辑地址
    private var networkNo = 0

    private var TAG = "LightControllerActivity"
    override fun getLayoutId(): Int {
        return R.layout.activity_light_controller
    }

    /**
     * 1 = white light, 2 = colour light, 3 = light effect. Because it starts at 1, a first
     * toggleView(1) returns at once and leaves the panels in their layout state.
     */
    private var currentShowIndex: Int = 1

    /**
     * One remembered tutorial type per panel. Each is updated only while its own panel is current,
     * and the help button sends the one that matches currentShowIndex.
     */
    private var tutorial_type = "COLOR_TEMPERATURE"
    private var tutorial_type2 = "COLOR_PAPER"
    private var tutorial_type3 = "SYSTEM_LIGHT"

    private var deviceMac = ""
    private var mainNodeMac = ""

    //判断是否首次返回
    private var isFirst = true

    /**
     * The listeners are added on every resume and removed in the matching onPause, so Bluetooth
     * state and data callbacks reach this activity only while it is resumed.
     */
    override fun onResume() {
        super.onResume()
        //进入界面初始为第一次
        isFirst = true
        BluetoothManager.getInstance().addDeviceStateListener(this)
        BluetoothManager.getInstance().addDeviceDataCallback(this)
    }

    override fun onPause() {
        super.onPause()
        BluetoothManager.getInstance().removeDeviceStateListener(this)
        BluetoothManager.getInstance().removeDeviceDataCallback(this)
    }

    override fun initData() {
        // Each value falls back to its default (false, 0 or "") when its key has never been
        // stored.
        isShareScene = App.application.mmkv.getBoolean("isShareScene", false)
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        // getString is declared nullable, hence the !!. The supplied "" default is what comes back
        // for a missing key.
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        Timber.e("onDataWrite: mac:${deviceMac}, isGroup: ${isGroup}, networkNo: ${networkNo}, channelNo: ${channelNo}, mainNodeMac: ${mainNodeMac}")

        // initListener calls findViewById, so the layout must already be inflated by the time
        // initData runs.
        initListener()
        commonSingleInputDialog = CommonSingleInputDialog(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun getTutorialType(event: TutorialTypeEvent) {
        // Events that arrive while another panel is shown are dropped, so the stored type for
        // panel 1 changes only while panel 1 is visible. The two handlers below follow the same
        // rule for panels 2 and 3.
        if (1 == currentShowIndex) {
            this.tutorial_type = event.type
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun getTutorialType2(event: TutorialTypeEvent2) {
        if (2 == currentShowIndex) {
            this.tutorial_type2 = event.type
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun getTutorialType3(event: TutorialTypeEvent3) {
        if (3 == currentShowIndex) {
            this.tutorial_type3 = event.type
        }
    }

    /**
     * 选择灯光类型，并恢复对应的选项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun selectToggleView(event: LightUseEvent) {
        // Switches to the panel named by lightType, then selects the tab for lightEffect. For an
        // unmatched lightEffect the panel still switches but the tab stays as it was. Example:
        // WHITE_LIGHT with COLOR_TEMPERATURE_PIECE calls toggleView(1) and then selectTab(4), so
        // tab 3 is never chosen from here.
        if ("WHITE_LIGHT" == event.lightType) {
            toggleView(1)
            when (event.lightEffect) {
                "COLOR_TEMPERATURE" -> {
                    //色温
                    findViewById<WhiteLightControlView>(R.id.vWhiteLight).selectTab(0)
                }
                "LIGHT_SOURCE_LIBRARY" -> {
                    //光源库
                    findViewById<WhiteLightControlView>(R.id.vWhiteLight).selectTab(1)
                }
                "LIGHT_SOURCE_MATCH" -> {
                    //光源匹配
                    findViewById<WhiteLightControlView>(R.id.vWhiteLight).selectTab(2)
                }
                "COLOR_TEMPERATURE_PIECE" -> {
                    //色温片
                    findViewById<WhiteLightControlView>(R.id.vWhiteLight).selectTab(4)
                }
            }

        } else if ("COLORAMA" == event.lightType) {
            //彩光
            toggleView(2)
            // The tab order depends on the "is_rgb1" flag. When it is true, HSI is tab 0 and
            // COLOURED_PAPER matches nothing. When it is false, COLOURED_PAPER takes tab 0 and
            // every other effect moves up by one. For example, RGB selects tab 1 in the first case
            // and tab 2 in the second.
            if (App.application.mmkv.getBoolean("is_rgb1", false)) {
                when (event.lightEffect) {
                    "HSI" -> {
                        //HSI模式
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(0)
                    }
                    "RGB" -> {
                        //RGB
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(1)
                    }
                    "COLOR_COORDINATE" -> {
                        //彩光坐标
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(2)
                    }
                    "COLOR_PICKER" -> {
                        //取色器
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(3)
                    }
                }
            } else {
                when (event.lightEffect) {
                    "COLOURED_PAPER" -> {
                        //彩色片
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(0)

                    }
                    "HSI" -> {
                        //HSI模式
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(1)
                    }
                    "RGB" -> {
                        //RGB
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(2)
                    }
                    "COLOR_COORDINATE" -> {
                        //彩光坐标
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(3)
                    }
                    "COLOR_PICKER" -> {
                        //取色器
                        findViewById<ColorfulLightControlView>(R.id.vColorfulLight).selectTab(4)
                    }
                }
            }

        } else {
            // Any lightType other than WHITE_LIGHT or COLORAMA lands here. COLOR_EFFECT_PICKER
            // passes lightEffectDetail to the view instead of selecting a tab.
            toggleView(3)
            when (event.lightEffect) {
                "SYSTEM" -> {
                    //系统光效
                    findViewById<LightEffectControlView>(R.id.vLightEffect).selectTab(0)
                }
                "MANUAL" -> {
                    //手动光效
                    findViewById<LightEffectControlView>(R.id.vLightEffect).selectTab(1)
                }
                "COLOR_EFFECT_PICKER" -> {
                    //取色器光效
                    findViewById<LightEffectControlView>(R.id.vLightEffect).applyLightEffect(
                        event.lightEffectDetail
                    )
                }
            }
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<RelativeLayout>(R.id.tvWhiteLight).setOnClickListener {
            toggleView(1)
        }

        findViewById<RelativeLayout>(R.id.tvColorfulLight).setOnClickListener {
            toggleView(2)
        }

        findViewById<RelativeLayout>(R.id.tvLightEffect).setOnClickListener {
            toggleView(3)
        }
        findViewById<TextView>(R.id.tvFavourite).setOnClickListener {
            showFavouriteDialog()
        }

        //灯光帮助中心
        findViewById<ImageView>(R.id.ivHelp).setOnClickListener {
            // The else branch covers panel 3 and also any other index value, so a bundle always
            // carries some tutorial_type.
            val bundle = Bundle()
            when (currentShowIndex) {
                1 -> {
                    bundle.putString("tutorial_type", tutorial_type)
                }
                2 -> {
                    bundle.putString("tutorial_type", tutorial_type2)
                }
                else -> {
                    bundle.putString("tutorial_type", tutorial_type3)
                }
            }
            goToActivity(
                UseTutorialActivity::class.java,
                "into_use_tutorial",
                bundle
            )
        }
    }

    // 选中 index : 1 = > 白光  2 => 彩光  3=> 光效
    private fun toggleView(index: Int) {
        // Returning early keeps repeated taps on the current tab from running onShow and onHide
        // again.
        if (currentShowIndex == index) {
            return
        }
        currentShowIndex = index
        // All three panels are first hidden and all tabs reset. The matching branch then shows one
        // panel, calls onShow on it and onHide on the other two. An index outside 1..3 leaves
        // everything hidden and unselected while currentShowIndex still holds that index.
        ViewUtil.setInvisible(findViewById<WhiteLightControlView>(R.id.vWhiteLight))
        ViewUtil.setInvisible(findViewById<ColorfulLightControlView>(R.id.vColorfulLight))
        ViewUtil.setInvisible(findViewById<LightEffectControlView>(R.id.vLightEffect))
        setUnSelect(findViewById<RelativeLayout>(R.id.tvWhiteLight))
        setUnSelect(findViewById<RelativeLayout>(R.id.tvColorfulLight))
        setUnSelect(findViewById<RelativeLayout>(R.id.tvLightEffect))
        Timber.e("toggleView: INDEX----->:" + index)
        when (index) {
            1 -> {
                ViewUtil.setVisible(findViewById<WhiteLightControlView>(R.id.vWhiteLight))
                findViewById<WhiteLightControlView>(R.id.vWhiteLight).onShow()
                findViewById<ColorfulLightControlView>(R.id.vColorfulLight).onHide()
                findViewById<LightEffectControlView>(R.id.vLightEffect).onHide()
                setSelect(findViewById<RelativeLayout>(R.id.tvWhiteLight))
            }
            2 -> {
                ViewUtil.setVisible(findViewById<ColorfulLightControlView>(R.id.vColorfulLight))
                findViewById<ColorfulLightControlView>(R.id.vColorfulLight).onShow()
                findViewById<WhiteLightControlView>(R.id.vWhiteLight).onHide()
                findViewById<LightEffectControlView>(R.id.vLightEffect).onHide()
                setSelect(findViewById<RelativeLayout>(R.id.tvColorfulLight))
            }
            3 -> {
                ViewUtil.setVisible(findViewById<LightEffectControlView>(R.id.vLightEffect))
                findViewById<LightEffectControlView>(R.id.vLightEffect).onShow()
                findViewById<WhiteLightControlView>(R.id.vWhiteLight).onHide()
                findViewById<ColorfulLightControlView>(R.id.vColorfulLight).onHide()
                setSelect(findViewById<RelativeLayout>(R.id.tvLightEffect))
            }
        }
    }

    private fun setUnSelect(textView: RelativeLayout) {
        // Selection is shown only through the tab background, switching between the tab_btn_nor
        // and tab_btn_sel images.
        textView.background = ContextCompat.getDrawable(this, R.mipmap.tab_btn_nor)
    }

    private fun setSelect(textView: RelativeLayout) {
        textView.background = ContextCompat.getDrawable(this, R.mipmap.tab_btn_sel)
    }

    private fun showFavouriteDialog() {
        // A new dialog is built on every call, separate from the instance kept in
        // commonSingleInputDialog.
        val favouriteDialog = CommonSingleInputDialog(this)
        favouriteDialog.setTitle(getString(R.string.light_control_favourite_set_name))
        favouriteDialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onCancel() {
            }

            override fun onConfirm(content: String) {
            }
        })
        // The dialog is shown through XPopup with the soft keyboard opened automatically for the
        // name input.
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(favouriteDialog)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because registration lasts from onCreate to onDestroy, the @Subscribe handlers, which
        // run on the main thread, keep receiving events while the activity is paused or stopped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to an activity
        // that is being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * newState is compared with the BluetoothProfile constants, and only STATE_DISCONNECTED is
     * acted on.
     */
    override fun onStateChange(deviceMac: String, oldState: Int, newState: Int) {
        Log.e(
            "bluetooh---all", "onStateChange--->" +
                    "onStateChange: deviceMac:${deviceMac}, mainNodeMac, ${mainNodeMac}, oldState:${oldState}, newState:${newState}" +
                    "--mainNodeMac--->${mainNodeMac}" + "--newMainNodeMac--->" + deviceMac
        )
        // A disconnect shows the dialog for any device reporting it. deviceMac is not compared with
        // the stored deviceMac or mainNodeMac.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            //断开连接
            Log.e("showConnectDeviceFail", "断开连接--->33333")
            showConnectDeviceFailDialog()
        }
    }


    override fun onConnectTimeout(deviceMac: String) {

    }

    override fun onReady(deviceMac: String) {

    }


    /**
     * Formats bytes as uppercase hex pairs joined by colons. For example, {0x0A, 0xFF} gives
     * "0A:FF". macBytes must be non-empty, because with no bytes delete(-1, 0) throws
     * StringIndexOutOfBoundsException.
     */
    fun getMacString(macBytes: ByteArray): String {
        val sb: StringBuilder = StringBuilder()
        for (b: Byte in macBytes) {
            // The and 0xFF maps the signed byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            var macStr: String = Integer.toHexString(b and 0xFF)
            if (macStr.length == 1) {
                macStr = "0" + macStr
            }
            sb.append(macStr).append(":")
        }
        // Removes the trailing colon left by the last loop pass.
        sb.delete(sb.length - 1, sb.length)
        return sb.toString().uppercase(Locale.getDefault())
    }


    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {

    }

    override fun onDataChanged(deviceData: BluetoothDeviceData) {

    }

    override fun onDataWrite(
        deviceData: BluetoothDeviceData,
        status: Int
    ) {
    }

    override fun onDataRead(
        deviceData: BluetoothDeviceData,
        status: Int
    ) {
    }

    override fun onWriteError(
        deviceMac: String,
        serviceUUID: String,
        characteristicUUID: String,
        errorMessage: String
    ) {
    }

    override fun onReadError(
        deviceMac: String,
        serviceUUID: String,
        characteristicUUID: String,
        errorMessage: String
    ) {
    }

    fun showConnectDeviceFailDialog() {
        // Dismissing the shown instance first keeps repeated disconnects from stacking copies of
        // the same dialog.
        if (deviceDisconnectDialog != null) {
            deviceDisconnectDialog!!.dismiss()
        }
        // Title, content and listener are set only when the dialog is first created. Later calls
        // only show it again.
        if (deviceDisconnectDialog == null) {
            deviceDisconnectDialog = CommonCenterTipsDialog(this)
            val item2 = getString(R.string.common_confirm)
            deviceDisconnectDialog!!.setTitle(getString(R.string.common_tips))
            deviceDisconnectDialog!!.setConfirm(item2)
            deviceDisconnectDialog!!.setContent(getString(R.string.device_disconnected))
            deviceDisconnectDialog!!.setOnClickListener(object :
                CommonCenterTipsDialog.OnClickListener {
                override fun clickCancel() {

                }

                override fun clickConfirm() {
                    // Confirm closes the activity and then dismisses the dialog, so confirming
                    // always leaves this screen.
                    finish()
                    deviceDisconnectDialog!!.dismiss()
                }
            })
        }
        // Back press and outside taps are disabled, so the confirm button is the only way to close
        // the dialog.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(true)
            .asCustom(deviceDisconnectDialog!!)
            .show()
    }
}
