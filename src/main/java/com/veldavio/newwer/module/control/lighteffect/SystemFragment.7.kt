package com.veldavio.newwer.module.control.lighteffect

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.db.entity.DeviceLightParam
import com.veldavio.newwer.db.impl.LightParamDaoImpl
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.device.bean.SceneParam
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.scene.BadBulbScene
import com.veldavio.newwer.scene.BoomScene
import com.veldavio.newwer.scene.ColorCycleScene
import com.veldavio.newwer.scene.ColorFlashScene
import com.veldavio.newwer.scene.ColorPulseScene
import com.veldavio.newwer.scene.ColorTemperatureCycleScene
import com.veldavio.newwer.scene.ColorTemperatureFlashScene
import com.veldavio.newwer.scene.ColorTemperaturePulseScene
import com.veldavio.newwer.scene.ElectricWeldingScene
import com.veldavio.newwer.scene.FireScene
import com.veldavio.newwer.scene.FireworksScene
import com.veldavio.newwer.scene.LightCycleScene
import com.veldavio.newwer.scene.LightningScene
import com.veldavio.newwer.scene.MusicScene
import com.veldavio.newwer.scene.PaparazziScene
import com.veldavio.newwer.scene.PartyScene
import com.veldavio.newwer.scene.PoliceCarScene
import com.veldavio.newwer.scene.Scene
import com.veldavio.newwer.scene.ScreenScene
import com.veldavio.newwer.widget.SeekBar
import java.util.HashSet

class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
        LightContract.LightView {
    /**
     * These defaults apply until something else assigns them. colorModel 2 means effect 13 starts
     * with CCT off.
     */
    private var colorModel: Int = 2
    private var policeCarLight: Int = 2
    private var deviceMac: String = ""
    private var isGroup: Boolean = false
    private var deviceMacSet: HashSet<String>? = null
    private var device: LightDevice? = null
    private var channelNo: Int = 0
    private var networkNo: Int = 0
    /**
     * This selects the branch in playLightEffect and is read there as 0..17.
     */
    private var pos: Int = 0
    /**
     * This is the scene setSwicth starts if nothing has been built or set yet.
     */
    private var sceneDeful: Scene = LightningScene()
    private var deviceLightParam: DeviceLightParam? = null

    // Builds the scene for the selected effect from the current slider values
    fun playLightEffect() {
        // This only rebuilds sceneDeful and sends nothing; setScene or setSwicth must follow to
        // reach a light. pos is 0..17, and any other value leaves the previous scene unchanged.
        // Every branch reads the fragment's view with !!, so calling this after the view is
        // destroyed throws.
        when (pos) {
            0 -> {
                val scene = LightningScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            1 -> {
                val scene = PaparazziScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            2 -> {
                val scene = BadBulbScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            3 -> {
                val scene = BoomScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                scene.ember.customValue = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
                sceneDeful = scene
            }
            4 -> {
                val scene = ElectricWeldingScene()
                // Range sliders give [start, end] as index 0 and 1. The toFloat().toInt() cast
                // truncates, so a thumb at 37.8 stores 37. Effects 4, 10, 13 and 14 take
                // brightness from seekBarBrightness2 as a range instead of the single
                // seekBarBrightnessSys value.
                scene.lightness.customStartValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toFloat().toInt()
                scene.lightness.customEndValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toFloat().toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            5 -> {
                val scene = ColorTemperatureFlashScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            6 -> {
                val scene = ColorFlashScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.hue.customValue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()
                scene.saturation.customValue = view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            7 -> {
                val scene = ColorTemperaturePulseScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            8 -> {
                val scene = ColorPulseScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.hue.customValue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()
                scene.saturation.customValue = view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            9 -> {
                val scene = PoliceCarScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                // The colour comes from policeCarLight, not from a slider, and keeps its default
                // of 2 until it is changed.
                scene.color.customValue = policeCarLight
                sceneDeful = scene
            }
            10 -> {
                val scene = FireScene()
                scene.lightness.customStartValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toFloat().toInt()
                scene.lightness.customEndValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toFloat().toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                scene.ember.customValue = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
                sceneDeful = scene
            }
            11 -> {
                val scene = ColorCycleScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                // The hue start and end come from the range slider seekBarHue2, not the single
                // seekBarHue used by effects 6, 8 and 13.
                scene.hue.customStartValue = view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[0].toFloat().toInt()
                scene.hue.customEndValue = view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toFloat().toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            12 -> {
                val scene = ColorTemperatureCycleScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                // The colour temperature range comes from seekBarColorTemp2. The other effects
                // read the single seekBarColorTemp.
                scene.colorTemperature.customStartValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[0]
                        .toFloat().toInt()
                scene.colorTemperature.customEndValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1]
                        .toFloat().toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                Log.e(
                        "shewenxh",
                        "colorTemperatureCycleScene.colorTemperature------" + scene.colorTemperature.customStartValue + "--" + scene.colorTemperature.customEndValue
                )
                sceneDeful = scene
            }
            13 -> {
                val scene = LightCycleScene()
                // CCT mode is on only when colorModel is 1. With the default of 2 it is off, but
                // both hue and colorTemperature are still filled from their sliders.
                scene.setCCT(1 == colorModel)
                scene.lightness.customStartValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toFloat().toInt()
                scene.lightness.customEndValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toFloat().toInt()
                scene.hue.customValue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            14 -> {
                val scene = ScreenScene()
                scene.lightness.customStartValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toFloat().toInt()
                scene.lightness.customEndValue =
                        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toFloat().toInt()
                scene.colorTemperature.customValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()
                scene.gm.customValue = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            15 -> {
                val scene = FireworksScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                scene.ember.customValue = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
                // The effect field reuses colorModel, so the same value that picks CCT for effect
                // 13 picks the variant here.
                scene.effect.customValue = colorModel
                sceneDeful = scene
            }
            16 -> {
                val scene = PartyScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                // This is the same colorModel value as fireworks, so switching between effects 15
                // and 16 keeps the chosen variant.
                scene.effect.customValue = colorModel
                sceneDeful = scene
            }
            17 -> {
                // Only brightness is taken from the UI for this effect.
                val scene = MusicScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                sceneDeful = scene
            }
            else -> {
            }
        }
    }

    private fun setScene(scene: Scene) {
        // This is stored before sending so that setSwicth later starts this same scene. If device
        // is null, nothing is sent but the params are still saved.
        sceneDeful = scene
        // In group mode, deviceMac is not used for sending or saving.
        if (isGroup) {
            device?.setSceneModeByChannel(channelNo, networkNo, scene)
            // A group needs deviceMacSet to be set before this runs, or the non-null assertion
            // throws. The scene is sent to the group once by channel and network, but it is saved
            // once per member mac.
            for (s in deviceMacSet!!) {
                saveDeviceLightParam(s, scene)
                saveDeviceLightControlSetting(s, scene)
            }
        } else {
            device?.setSceneModeByMac(deviceMac, scene)
            saveDeviceLightParam(deviceMac, scene)
            saveDeviceLightControlSetting(deviceMac, scene)
        }
    }

    private fun setSwicth(type: Int) {
        if (isGroup) {
            // This starts whatever sceneDeful holds: the last scene from setScene or
            // playLightEffect, or the initial LightningScene if neither has run.
            device?.openAndStartEffectForCh(channelNo, networkNo, sceneDeful,type)
        } else {
            device?.openAndStartEffectForMac(deviceMac, sceneDeful,type)
        }
    }

    private fun saveDeviceLightParam(deviceMac: String, scene: Scene) {
        // Nothing is persisted when deviceLightParam is null. When it is set, this one instance is
        // rewritten and saved for each mac, so after a group save it holds the last mac iterated
        // from deviceMacSet.
        deviceLightParam?.let {
            deviceLightParam!!.deviceMac = deviceMac
            // This marks the saved state as a light effect, replacing any mode previously stored
            // in this object.
            deviceLightParam!!.currentMode = "LIGHT_EFFECT"
            // The scene type and its full Gson JSON are stored together, so what is restored later
            // is whatever fields Gson serializes from this scene instance.
            val typeString = scene.sceneType.toString()
            val paramString = Gson().toJson(scene)
            deviceLightParam!!.sceneParam = SceneParam(typeString, paramString)
            // No callback is passed, so the result of the save is not observed here.
            LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
        }
    }

}
