package com.veldavio.newwer.module.control.lighteffect

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.adapter.control.SystemAdapter
import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl
import com.veldavio.newwer.module.control.bean.LightEffectParam
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.scene.Scene
import com.veldavio.newwer.utils.ShowToastUnit
import com.veldavio.newwer.widget.SeekBar

class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener, LightContract.LightView {

    internal var lightEffectParam: LightEffectParam? = null
    internal var deviceLightControlSettings: DeviceLightControlSettings? = null
    private var pos = 0
    internal var systemAdapter: SystemAdapter? = null
    private val list: MutableList<LightSourceLibBean> = mutableListOf()
    /**
     * Index of the police-car colour option, 0..4, in the order set by resetPatrolWagon.
     */
    private var policeCarLight: Int = 2
    private var colorama = "\u7ea2\u84dd"
    internal var lightSystemType: String = "LIGHTNING"

    /**
     * Stores the current scene as JSON inside lightEffectParam and saves it under the given device
     * MAC.
     */
    private fun saveDeviceLightControlSetting(deviceMac: String, scene: Scene) {
        // The method returns without saving if either object has not been set yet.
        val lightEffectParam = lightEffectParam ?: return
        val deviceLightControlSettings = deviceLightControlSettings ?: return

        val result = Gson().toJson(scene)
        lightEffectParam.sceneStr = result
        // The type saved is whatever lightSystemType holds at call time, not a value taken from
        // the scene.
        lightEffectParam.type = lightSystemType
        deviceLightControlSettings.deviceMac = deviceMac
        // this.lightEffectParam is the same object as the local above, so it already carries
        // sceneStr and type.
        deviceLightControlSettings.settingParam = this.lightEffectParam
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null)
    }

    override fun onSaveLightEffectResult(respMenuMainBaseResult: RespSaveLightEffect) {
        val string = getString(R.string.menu_collect_success)
        showToast(string)
    }

    override fun onSaveLightEffectResultFailed(errorMessage: String) {
        // The server error text is mapped to a display message before it is shown.
        val string = ShowToastUnit.showToastByErrorCode(errorMessage, context)
        showToast(string)
    }

    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        // A null result leaves every control and the list selection as they were.
        if (resultData != null) {
            val brightNess = resultData.brightness
            val intensity = resultData.intensity
            val colorTemperature = resultData.colorTemperature
            val frequency = resultData.frequency
            val gm = resultData.gm
            val ember = resultData.ember
            // This local shadows the colorama field. The field only changes inside
            // resetPatrolWagon.
            val colorama = resultData.colorama
            val colorEffect = resultData.colorEffect
            val hue = resultData.hue
            val saturation = resultData.saturation
            val brightnessCycleModel = resultData.brightnessCycleModel
            val lightSystemType = resultData.lightSystemType
            // An unmapped type gives -1. That -1 is still passed to initLightEffects,
            // scrollToPosition and setThisPosition, and no reset branch below matches it.
            pos = getPositionByLightEffectType(lightSystemType)
            Log.e("TAG", "checkAndConnectMainNodeDevice--->${resultData}-----pos---->${pos}")

            initLightEffects(pos)
            // Types not listed here update no seek bars, though the list position is still changed
            // below.
            when (resultData.lightSystemType) {
                "LIGHTNING" -> {
                    resetLightningSceneParam(
                        brightNess.toFloat(), colorTemperature.toFloat(), frequency.toFloat()
                    )
                }

                "BOMB" -> {
                    resetBombSceneParam(
                        brightNess.toFloat(),
                        colorTemperature.toFloat(),
                        frequency.toFloat(),
                        gm.toFloat(),
                        ember.toFloat()
                    )
                }

                "FLAME" -> {
                    // "start-end" brightness range
                    val split = intensity.split("-")
                    // For ranged effects, intensity holds "start-end", e.g. "20-80" gives 20f and
                    // 80f. A value without "-" throws on split[1], and a non-numeric part throws
                    // NumberFormatException from toFloat.
                    resetFlameSceneParam(
                        split[0].toFloat(),
                        split[1].toFloat(),
                        colorTemperature.toFloat(),
                        frequency.toFloat(),
                        gm.toFloat(),
                        ember.toFloat()
                    )
                }

                "PARTY" -> {
                    resetPartySceneParam(brightNess.toFloat(), frequency.toFloat(), colorEffect)
                }

                "SCREEN" -> {
                    val split = intensity.split("-")
                    resetScreenSceneParam(
                        split[0].toFloat(), split[1].toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "FIREWORKS" -> {
                    resetFireworksSceneParam(brightNess.toFloat(), frequency.toFloat(), ember.toFloat(), colorEffect)
                }

                "DOG_PACKS" -> {
                    resetDogPacksSceneParam(
                        brightNess.toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "BAD_LIGHT_BULB" -> {
                    resetBadBulbSceneParam(
                        brightNess.toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "ELECTRICWELDING" -> {
                    val split = intensity.split("-")
                    resetElectricWeldingSceneParam(
                        split[0].toFloat(), split[1].toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "COLOR_TEMPER_CYCLE" -> {
                    // This effect keeps its colour temperature as a "start-end" range rather than
                    // a single value, e.g. "3200-5600".
                    val split = colorTemperature.split("-")
                    resetColorTemperCycleSceneParam(
                        brightNess.toFloat(), frequency.toFloat(), split[0].toFloat(), split[1].toFloat()
                    )
                }

                "COLOR_TEMPER_FLASH" -> {
                    resetColorTemperFlashSceneParam(
                        brightNess.toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "COLOR_TEMPER_PULSE" -> {
                    resetColorTemperPulseSceneParam(
                        brightNess.toFloat(), colorTemperature.toFloat(), frequency.toFloat(), gm.toFloat()
                    )
                }

                "COLOR_FLASH" -> {
                    resetColorFlashSceneParam(
                        brightNess.toFloat(), hue.toFloat(), frequency.toFloat(), saturation.toFloat()
                    )
                }

                "COLOR_PULSE" -> {
                    resetColorPulseSceneParam(
                        brightNess.toFloat(), hue.toFloat(), frequency.toFloat(), saturation.toFloat()
                    )
                }

                "PATROL_WAGON" -> {
                    resetPatrolWagon(brightNess.toFloat(), frequency.toFloat(), colorama)
                }

                "FOLLOW_MUSIC_FLASH" -> {
                    resetFollowMusicSceneParam(brightNess.toFloat())
                }

                "COLOR_CYCLE" -> {
                    // Hue is a "start-end" range here, split the same way as intensity.
                    val split = hue.split("-")
                    resetColorSceneParam(
                        brightNess.toFloat(), frequency.toFloat(), split[0].toFloat(), split[1].toFloat()
                    )
                }

                "BRIGHTNESS_CYCLE" -> {
                    val split = intensity.split("-")
                    // This effect uses the intensity range and also passes both colour temperature
                    // and hue.
                    resetBrightnessCycleSceneParam(
                        split[0].toFloat(), split[1].toFloat(), brightnessCycleModel, colorTemperature.toFloat(), hue.toFloat(), frequency.toFloat()
                    )
                }
            }
            // view!! throws if this callback arrives after the fragment's view is gone, so the
            // result must come back while the view exists. The reset helpers below have the same
            // requirement.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(pos)
            systemAdapter?.setThisPosition(pos)
            // notifyDataSetChanged rebinds every row, so the previously selected item loses its
            // mark as well as the new one gaining it.
            systemAdapter?.notifyDataSetChanged()
        }
    }

    // Position of the effect in the system effect list, -1 if unknown
    internal fun getPositionByLightEffectType(lightEffectType: String): Int {
        // These indices must follow the order in which the effect list is shown. Otherwise the
        // scroll and highlight land on the wrong item.
        when (lightEffectType) {
            "LIGHTNING" -> return 0
            "DOG_PACKS" -> return 1
            "BAD_LIGHT_BULB" -> return 2
            "BOMB" -> return 3
            "ELECTRICWELDING" -> return 4
            "COLOR_TEMPER_FLASH" -> return 5
            "COLOR_FLASH" -> return 6
            "COLOR_TEMPER_PULSE" -> return 7
            "COLOR_PULSE" -> return 8
            "PATROL_WAGON" -> return 9
            "FLAME" -> return 10
            "COLOR_CYCLE" -> return 11
            "COLOR_TEMPER_CYCLE" -> return 12
            "BRIGHTNESS_CYCLE" -> return 13
            "SCREEN" -> return 14
            "FIREWORKS" -> return 15
            "PARTY" -> return 16
            "FOLLOW_MUSIC_FLASH" -> return 17
            else -> {
                return -1
            }
        }
    }

    /**
     * Each reset helper sets the seek bars used by its effect and leaves the others untouched.
     */
    private fun resetLightningSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
    }

    private fun resetDogPacksSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetBadBulbSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetBombSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float, gm: Float, ember: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgress(ember)
    }

    private fun resetElectricWeldingSceneParam(brightNess: Float, endBrightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
        // The two-value setProgress sets both ends of a range bar to the start and end brightness.
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(brightNess, endBrightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetColorTemperFlashSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetColorTemperPulseSceneParam(brightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetColorFlashSceneParam(brightNess: Float, hue: Float, frequency: Float, saturation: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgress(hue)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarSaturation).setProgress(saturation)
    }

    private fun resetColorPulseSceneParam(brightNess: Float, hue: Float, frequency: Float, saturation: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgress(hue)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarSaturation).setProgress(saturation)
    }

    private fun resetPatrolWagon(brightNess: Float, frequency: Float, colorama: String) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        // The colorama field is updated so later reads match what is displayed.
        this.colorama = colorama
        view!!.findViewById<TextView>(R.id.tvPoliceCar).setText(colorama)
        // Matching is against localized strings, so colorama must be in the current app language.
        // A value that matches none of them leaves policeCarLight at its previous index.
        when (colorama) {
            getString(R.string.light_control_red) -> policeCarLight = 0
            getString(R.string.light_control_blue) -> policeCarLight = 1
            getString(R.string.light_control_red_blue) -> policeCarLight = 2
            getString(R.string.light_control_white_blue) -> policeCarLight = 3
            getString(R.string.light_control_red_blue_white) -> policeCarLight = 4
        }
    }
}
