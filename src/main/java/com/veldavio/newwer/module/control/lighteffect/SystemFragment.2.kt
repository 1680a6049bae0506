package com.veldavio.newwer.module.control.lighteffect

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.newwer.R
import com.veldavio.newwer.adapter.control.SystemAdapter
import com.veldavio.newwer.app.App
import com.veldavio.newwer.app.AppConstant
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.utils.HideOrShowUtils
import com.veldavio.newwer.widget.SeekBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
    LightContract.LightView {

    lateinit var addLinearLayout: List<LinearLayout>
    var systemAdapter: SystemAdapter? = null
    var pos: Int = 0
    private var networkNo = 0
    private var channelNo = 0
    var device: LightDevice? = null
    private var deviceMacSet: HashSet<String>? = null
    private var isGroup = false
    val list: MutableList<LightSourceLibBean> = mutableListOf()
    var isDemo = false
    var policeCarLight = 2
    var colorModel = 2
    private var deviceMac = ""
    private var mainNodeMac = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events also arrive while the
        // fragment is hidden.
        EventBus.getDefault().register(this)
    }

    override fun onShow() {
        super.onShow()
        // Restore the saved light settings shortly after the fragment becomes visible
        Handler().postDelayed({
            if (isVisible && !isDemo) {
                if (isGroup) {
                    // A group restores from its first MAC only. A missing set skips the restore,
                    // but an empty set makes first() throw.
                    deviceMacSet?.let {
                        restoreDeviceLightControlSettings(it.first())
                    }
                } else {
                    restoreDeviceLightControlSettings(deviceMac)
                }
            }
        }, 500)

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent) {
        // Only events for this tab are handled. Collected effects load square detail, others load
        // the effect detail.
        if ("SYSTEM" == event.lightEffect) {
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            } else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    override fun initData() {
        // The key spelling must match wherever the position is written.
        pos = App.application.mmkv.getInt("effect_posion", 0)
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        // This is null when the key is absent; the group restore is then skipped.
        deviceMacSet =
            App.application.mmkv.getStringSet("deviceMacList", null) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // In demo mode no Bluetooth device is looked up, and device stays null.
        if (!isDemo) {
            BluetoothManager.getInstance().getDevice(mainNodeMac)?.let {
                // The device registered under the main node MAC must be a LightDevice, or this
                // cast throws.
                device = it as LightDevice
            }
        }
        // This must run before the layout visibility call below, because it initialises the
        // lateinit addLinearLayout.
        initHideData()
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(linearLayoutManager)

        initLightEffectData()

        initListener()
        systemAdapter = SystemAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(systemAdapter)
        systemAdapter?.setOnItemClickListener { adapter, view, position ->
            pos = position
            // This shadows the field. It holds the stored position read before playLightEffect(),
            // so a tap on the item already stored while the switch is on shows the stop state.
            var pos = App.application.mmkv.getInt("effect_posion", 0)
            playLightEffect()
            if (App.application.mmkv.getBoolean("effect_swicth", false) && pos == position)
                // isFound = true only updates the button; no switch command is sent.
                setPalyOrStop(true, true)
            else setPalyOrStop(false, true)
            systemAdapter?.setThisPosition(position)
            systemAdapter?.notifyDataSetChanged()

            initLightEffects(position)
        }


        initSeekBarListener()
        HideOrShowUtils.hideOrShowLinearLayout(
            addLinearLayout,
            requireView().findViewById<LinearLayout>(R.id.llBrightness),
            requireView().findViewById<LinearLayout>(R.id.llColorTemp),
            requireView().findViewById<LinearLayout>(R.id.llFrequency)
        )
        // Defaults are brightness 50, colour temperature 5500, frequency 5 and GM 0.
        requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
        requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
        requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
        requireView().findViewById<TextView>(R.id.tvPoliceCar).setText(getString(R.string.light_control_red_blue))
    }

    private fun setPalyOrStop(isStrt: Boolean, isFound: Boolean) {
        val mImgPlay = requireView().findViewById<ImageView>(R.id.mImgPlay)
        val tvPlay = requireView().findViewById<TextView>(R.id.tvPlay)
        if (isStrt) {
            mImgPlay.setImageResource(R.mipmap.system_icon_stop)
            tvPlay.setText(getString(R.string.light_control_stop))
            // The tag records which state the button shows: "stop" while playing, "play"
            // otherwise.
            tvPlay.setTag("stop")
            // The switch command goes out only when isFound is false, so restoring the button
            // state from a tap never toggles the device.
            if (!isFound) {
                Log.e("devuser", "setPalyOrStop------" + pos)
                setSwicth(AppConstant.OPEN_STATUS_PALY)
            }
        } else {
            mImgPlay.setImageResource(R.mipmap.system_icon_play)
            tvPlay.setText(getString(R.string.light_control_start))
            tvPlay.setTag("play")
            if (!isFound) {
                Log.e("devuser", "setPalyOrStop------" + pos)
                setSwicth(AppConstant.OPEN_STATUS_STOP)
            }
        }
    }

    private fun initHideData() {
        addLinearLayout = HideOrShowUtils.addLinearLayout(
            requireView().findViewById<LinearLayout>(R.id.llBrightness),
            requireView().findViewById<LinearLayout>(R.id.llBrightness2),
            requireView().findViewById<LinearLayout>(R.id.llSaturation),
            requireView().findViewById<LinearLayout>(R.id.llChange),
            requireView().findViewById<LinearLayout>(R.id.llColorTemp),
            requireView().findViewById<LinearLayout>(R.id.llColorTemp2),
            requireView().findViewById<LinearLayout>(R.id.llHue),
            requireView().findViewById<LinearLayout>(R.id.llHue2),
            requireView().findViewById<LinearLayout>(R.id.llSaturation2),
            requireView().findViewById<LinearLayout>(R.id.llGm),
            requireView().findViewById<LinearLayout>(R.id.llFrequency),
            requireView().findViewById<LinearLayout>(R.id.llEmber),
            requireView().findViewById<LinearLayout>(R.id.llColorfulLight),
            requireView().findViewById<LinearLayout>(R.id.llGlimmer),
            requireView().findViewById<LinearLayout>(R.id.llQuantity),
            requireView().findViewById<LinearLayout>(R.id.llPoliceCar)
        )
        HideOrShowUtils.hideOrShowLinearLayout(
            addLinearLayout,
            requireView().findViewById<LinearLayout>(R.id.llBrightness),
            requireView().findViewById<LinearLayout>(R.id.llColorTemp),
            requireView().findViewById<LinearLayout>(R.id.llFrequency)
        )
    }

}
