package com.veldavio.newwer.module.control.lighteffect

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.db.entity.DeviceLightParam
import com.veldavio.newwer.db.impl.DBCallback
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl
import com.veldavio.newwer.db.impl.LightParamDaoImpl
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.utils.DeviceInfoUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import kotlin.math.roundToInt

class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), LightContract.LightView, View.OnClickListener {

    /**
     * Starts as an empty string but may be set to null. Null blocks the single-device music check.
     */
    private var deviceMac: String? = ""
    private var channelNo: Int = 0
    private var isGroup: Boolean = false
    /**
     * Stays null until restoreDeviceLightControlSettings gets its first answer.
     */
    private var deviceLightParam: DeviceLightParam? = null

    // Each listener updates its label and, while the effect is playing (tag "stop"), resends it.
    private fun initSeekBarListener() {
        // Every listener looks up its views through view!! when it fires, so a progress callback
        // after the view is destroyed throws instead of being ignored.
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvBrightnessSys).text = "${leftProgress.toInt()}%"
                // isFromUser is not checked, so progress set from code while the effect plays also
                // resends it, just as a drag does.
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // This bar has two thumbs, so the label shows the range as left-right, for example
                // "20-80%".
                view!!.findViewById<TextView>(R.id.tvBrightness2).text = "${leftProgress.toInt()}-${rightProgress.toInt()}%"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarSaturation).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvSaturation).text = "${leftProgress.toInt()}%"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // Rounds the shown temperature to the nearest 100 K, with halves going up: 5649
                // shows as 5600 and 5650 as 5700. A value already on a multiple of 100 is kept as
                // is, which gives the same result the rounding would.
                val initTemp = if (leftProgress.toInt() % 100 != 0) 100 * (leftProgress.toInt() / 100f).roundToInt() else leftProgress.toInt()
                view!!.findViewById<TextView>(R.id.tvColorTempSys).text = "${initTemp}K"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // Same rounding as the single temperature bar, applied to each thumb separately,
                // so 3249 to 5650 shows as "3200-5700K".
                val initTemp = if (leftProgress.toInt() % 100 != 0) 100 * (leftProgress.toInt() / 100f).roundToInt() else leftProgress.toInt()
                val endTemp = if (rightProgress.toInt() % 100 != 0) 100 * (rightProgress.toInt() / 100f).roundToInt() else rightProgress.toInt()
                view!!.findViewById<TextView>(R.id.tvColorTemp2).text = "$initTemp-${endTemp}K"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // The hue label truncates with toInt, so 359.9 shows as 359°.
                view!!.findViewById<TextView>(R.id.tvHue).text = "${leftProgress.toInt()}°"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarHue2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvHue2).text = "${leftProgress.toInt()}-${rightProgress.toInt()}°"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvSaturation2).text = "${leftProgress.toInt()}%"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // This label rounds where the others truncate: 2.7 shows as 3, not 2. For negative
                // progress, toInt would move toward zero while this moves to the nearer whole
                // number.
                view!!.findViewById<TextView>(R.id.tvGm).text = "${leftProgress.roundToInt()}"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvFrequency).text = "${leftProgress.toInt()}"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvEmber).text = "${leftProgress.toInt()}"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        // This bar reports a ready-made label string and its index instead of a number, so the
        // text is shown as given.
        view!!.findViewById<SeekBar>(R.id.seekBarColorfulLight).setValueListener(object : SeekBar.ValueListener {
            override fun onValueChanged(value: String, index: Int, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvColorfulLight).text = value
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarGlimmer).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvGlimmer).text = "${leftProgress.toInt()}"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarQuantity).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvQuantity).text = "${leftProgress.toInt()}"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })
    }

    /**
     * All of these views share this fragment's onClick, which has to tell them apart by view id.
     */
    private fun initListener() {
        view!!.findViewById<SelectableTextView>(R.id.stvSelect1).setOnClickListener(this)
        view!!.findViewById<SelectableTextView>(R.id.stvSelect2).setOnClickListener(this)
        view!!.findViewById<SelectableTextView>(R.id.stvSelect3).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.llPlay).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv1).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv2).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv3).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv4).setOnClickListener(this)
        view!!.findViewById<RadioButton>(R.id.tv5).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvEffectLib).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvFavourite).setOnClickListener(this)
    }

    /**
     * Entries are appended in the order they are shown, and initLightEffectData never clears the
     * list first.
     */
    private val list = mutableListOf<LightSourceLibBean>()

    /**
     * The seventeen fixed effects always come first; the music entry, when it is added, is always
     * last.
     */
    private fun initLightEffectData() {
        list.apply {
            add(LightSourceLibBean(getString(R.string.light_control_system_lighting), R.mipmap.gx_xt_icon_shandian_button, R.mipmap.gx_xt_icon_shandian_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_paparazzi), R.mipmap.gx_xt_icon_gouzaidui_button, R.mipmap.gx_xt_icon_gouzaidui_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_bad_bulb), R.mipmap.gx_xt_icon_huaidengpao_button, R.mipmap.gx_xt_icon_huaidengpao_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_bomb), R.mipmap.gx_xt_icon_baozha_button, R.mipmap.gx_xt_icon_baozha_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_electro_weld), R.mipmap.gx_xt_icon_dianhuan_button, R.mipmap.gx_xt_icon_dianhan_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_temperature_flicker), R.mipmap.gx_xt_icon_sewenshanshuo_button, R.mipmap.gx_xt_icon_sewenshanshuo_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_flashing), R.mipmap.gx_xt_icon_yanseshanshuo_button, R.mipmap.gx_xt_icon_yanseshanshuo_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_temperature_pulse), R.mipmap.gx_xt_icon_sewenmaichong_button, R.mipmap.gx_xt_icon_sewenmaichong_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_pulse), R.mipmap.gx_xt_icon_ansemaichong_button, R.mipmap.gx_xt_icon_ansemaichong_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_police_car), R.mipmap.gx_xt_icon_jingche_button, R.mipmap.gx_xt_icon_jingche_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_candlelight), R.mipmap.gx_xt_icon_zhuhuo_button, R.mipmap.gx_xt_icon_zhuhuo_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_cycle), R.mipmap.gx_xt_icon_yansexunhuan_button, R.mipmap.gx_xt_icon_yansexunhuan_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_color_temperature_cycle), R.mipmap.gx_xt_icon_sewenxunhuan_button, R.mipmap.gx_xt_icon_sewenxunhuan_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_luminance_cycle), R.mipmap.gx_xt_icon_liangduxunhuan_button, R.mipmap.gx_xt_icon_liangduxunhuan_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_screen), R.mipmap.gx_xt_icon_yingmu_button, R.mipmap.gx_xt_icon_yingmu_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_smoke_and_fire), R.mipmap.gx_xt_icon_yanhuo_button, R.mipmap.gx_xt_icon_yanhuo_button_click))
            add(LightSourceLibBean(getString(R.string.light_control_system_party), R.mipmap.gx_xt_icon_paidui_button, R.mipmap.gx_xt_icon_paidui_button_click))
        }

        // The music effect is only offered for scene classify / effect type 3
        if (isGroup) {
            // For a group, the check uses the channel number, not a device.
            if (DeviceInfoUnit.getEffecType(channelNo) == 3) {
                list.add(LightSourceLibBean(getString(R.string.light_control_system_music), R.mipmap.gx_xt_icon_yinyue_button, R.mipmap.gx_xt_icon_yinyue_button_click))
            }
        } else {
            // A null deviceMac skips the lookup, so no music entry is offered.
            deviceMac?.let {
                val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(it)
                // A device that is not found gets no music entry, the same as any other classify
                // value.
                if (deviceInfo != null && deviceInfo.sceneClassify == 3) {
                    list.add(LightSourceLibBean(getString(R.string.light_control_system_music), R.mipmap.gx_xt_icon_yinyue_button, R.mipmap.gx_xt_icon_yinyue_button_click))
                }
            }
        }
    }

    /**
     * Both queries report back through callbacks. deviceLightParam is only set once the first
     * query has answered.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String) {
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, object : DBCallback<DeviceLightParam>() {
            override fun onResult(result: DeviceLightParam?) {
                deviceLightParam = result
                // A device with nothing stored gets a fresh DeviceLightParam, so code that runs
                // after this callback sees a non-null value.
                if (deviceLightParam == null) {
                    deviceLightParam = DeviceLightParam()
                }
                // The settings query starts only from inside the parameter callback.
                // DeviceLightSettingsCallback therefore runs after deviceLightParam has been set;
                // moving this call outside the callback would lose that order.
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "LIGHT_EFFECT", "LIGHT_EFFECT_SCENE", DeviceLightSettingsCallback(this@SystemFragment, deviceMac))
            }
        })
    }
}
