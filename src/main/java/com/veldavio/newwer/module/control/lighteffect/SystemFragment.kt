package com.veldavio.newwer.module.control.lighteffect

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.adapter.control.SystemAdapter
import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.entity.DeviceLightParam
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.module.control.bean.LightEffectParam
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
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
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar

class SystemFragment :
    BaseMvpFragment<LightContract.LightPresenter>(),
    LightContract.LightView,
    View.OnClickListener {

    private val list: List<LightSourceLibBean> = ArrayList()

    /**
     * Index of the selected effect. The when in cmdSender maps 0..17 to scene types, so any change
     * to this numbering must be made there as well.
     */
    private var pos: Int = 0
    private var channelNo: Int = 0
    private var networkNo: Int = 0

    /**
     * Sent as the police car color value by effect 9.
     */
    private var policeCarLight = 2
    /**
     * Read as a CCT flag by effect 13 (true only for 1) and sent as the effect value by 15 and 16.
     */
    private var colorModel = 2

    private var device: LightDevice? = null
    private var deviceMacSet: HashSet<String>? = null
    private var isGroup = false
    private var isMac = false

    private var deviceMac = ""
    private var mainNodeMac = ""

    // 红蓝 (red/blue)
    private var colorama = "\u7ea2\u84dd"


    var lightSystemType = "LIGHTNING"
        set(value) { field = value }

    /**
     * Starts as a LightningScene, the same scene that pos 0, the initial index, builds.
     */
    private var sceneDeful: Scene = LightningScene()


    var isDemo = false
    var lightEffectParam: LightEffectParam? = null
    private var deviceLightParam: DeviceLightParam? = null
    var addLinearLayout: List<LinearLayout>? = null
    var deviceLightControlSettings: DeviceLightControlSettings? = null

    var systemAdapter: SystemAdapter? = null
    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    // Builds the scene for the selected effect from the current slider values and applies it.
    private val cmdSender =
        object : FrequencyCmdSender() {
            // Runs only outside demo mode; when isDemo is true nothing is built or applied. Every
            // call reads the sliders again, so the scene carries the values shown at send time,
            // not those from when the send was requested. A pos outside 0..17 matches no branch
            // and nothing is applied.
            override fun onSendData(vararg params: Any) {
                if (!isDemo) {
                    when (pos) {
                        0 -> {
                            val lightningScene = LightningScene() //闪电
                            // view!! throws if this runs after the fragment's view is gone. Each
                            // findViewById must also find a SeekBar in the current layout: an id
                            // missing for the selected effect fails on the null result instead of
                            // skipping that field.
                            lightningScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            lightningScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            lightningScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(lightningScene)
                        }
                        1 -> {
                            val paparazziScene = PaparazziScene() //狗仔队
                            paparazziScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            paparazziScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            paparazziScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            paparazziScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(paparazziScene)
                        }
                        2 -> {
                            val badBulbScene = BadBulbScene() //接触不良灯泡
                            badBulbScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            badBulbScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            badBulbScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            badBulbScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(badBulbScene)
                        }
                        3 -> {
                            val boomScene = BoomScene() //爆灯
                            boomScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            boomScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            boomScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            boomScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            boomScene.ember.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt())
                            setScene(boomScene)
                        }
                        4 -> {
                            val electricWeldingScene = ElectricWeldingScene() //电焊
                            // Index 0 of the range is the start and index 1 the end of the
                            // brightness span. toFloat().toInt() truncates toward zero, so a
                            // progress of 37.9 becomes 37. Effects 4, 10, 13 and 14 read this
                            // range slider instead of seekBarBrightnessSys.
                            electricWeldingScene.lightness.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[0].toFloat().toInt())
                            electricWeldingScene.lightness.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[1].toFloat().toInt())
                            electricWeldingScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            electricWeldingScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            electricWeldingScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(electricWeldingScene)
                        }
                        5 -> {
                            val colorTemperatureFlashScene = ColorTemperatureFlashScene() //色温闪
                            colorTemperatureFlashScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            colorTemperatureFlashScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            colorTemperatureFlashScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            colorTemperatureFlashScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorTemperatureFlashScene)
                        }
                        6 -> {
                            val colorFlashScene = ColorFlashScene() //彩闪
                            colorFlashScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            colorFlashScene.hue.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt())
                            colorFlashScene.saturation.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt())
                            colorFlashScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorFlashScene)
                        }
                        7 -> {
                            val colorTemperaturePulseScene = ColorTemperaturePulseScene() //色温脉冲
                            colorTemperaturePulseScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            colorTemperaturePulseScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            colorTemperaturePulseScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            colorTemperaturePulseScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorTemperaturePulseScene)
                        }
                        8 -> {
                            val colorPulseScene = ColorPulseScene() //彩色脉冲
                            colorPulseScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            colorPulseScene.hue.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt())
                            colorPulseScene.saturation.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt())
                            colorPulseScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorPulseScene)
                        }
                        9 -> {
                            val policeCarScene = PoliceCarScene() //警车
                            policeCarScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            policeCarScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            // The color comes from policeCarLight, not from a slider, so it stays
                            // at its default of 2 until that field is changed.
                            policeCarScene.color.setCustomValue(policeCarLight)
                            setScene(policeCarScene)
                        }
                        10 -> {
                            val fireScene = FireScene() //炉火
                            fireScene.lightness.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[0].toFloat().toInt())
                            fireScene.lightness.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[1].toFloat().toInt())
                            fireScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            fireScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            fireScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            fireScene.ember.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt())
                            setScene(fireScene)
                        }
                        11 -> {
                            val colorCycleScene = ColorCycleScene() //彩色循环
                            colorCycleScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            // The hue span comes from the range slider seekBarHue2; effects 6, 8
                            // and 13 read the single-value seekBarHue instead.
                            colorCycleScene.hue.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarHue2).getRangeProgress()[0].toFloat().toInt())
                            colorCycleScene.hue.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarHue2).getRangeProgress()[1].toFloat().toInt())
                            colorCycleScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorCycleScene)
                        }
                        12 -> {
                            val colorTemperatureCycleScene = ColorTemperatureCycleScene() //色温循环
                            colorTemperatureCycleScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            // The color temperature span comes from the range slider
                            // seekBarColorTemp2; every other effect reads the single-value
                            // seekBarColorTemp.
                            colorTemperatureCycleScene.colorTemperature.setCustomStartValue(
                                view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).getRangeProgress()[0].toFloat().toInt()
                            )
                            colorTemperatureCycleScene.colorTemperature.setCustomEndValue(
                                view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).getRangeProgress()[1].toFloat().toInt()
                            )
                            colorTemperatureCycleScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())

                            // Runs after both ends are set, so it prints the values the scene
                            // actually holds.
                            Log.e(
                                "sceneDebug",
                                "colorTemperatureCycleScene.colorTemperature------" + colorTemperatureCycleScene.colorTemperature.customStartValue + "--" + colorTemperatureCycleScene.colorTemperature.customEndValue
                            )
                            setScene(colorTemperatureCycleScene)
                        }
                        13 -> {
                            val lightCycleScene = LightCycleScene() //变幻灯光
                            // CCT mode is chosen only when colorModel is exactly 1; the default of
                            // 2, or any other value, turns it off. Hue and colorTemperature are
                            // both filled whichever mode is set.
                            lightCycleScene.setCCT(1 == colorModel)
                            lightCycleScene.lightness.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[0].toFloat().toInt())
                            lightCycleScene.lightness.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[1].toFloat().toInt())
                            lightCycleScene.hue.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt())
                            lightCycleScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()) //色温
                            lightCycleScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(lightCycleScene)
                        }
                        14 -> {
                            val screenScene = ScreenScene() //投屏
                            screenScene.lightness.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[0].toFloat().toInt())
                            screenScene.lightness.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).getRangeProgress()[1].toFloat().toInt())
                            screenScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            screenScene.gm.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt())
                            screenScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(screenScene)
                        }
                        15 -> {
                            val fireworksScene = FireworksScene() //烟花
                            fireworksScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            fireworksScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            fireworksScene.ember.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt())
                            // colorModel is passed on unchanged as the effect value, here and for
                            // the party effect. The same field therefore drives the CCT switch of
                            // effect 13 and the effect choice of 15 and 16.
                            fireworksScene.effect.setCustomValue(colorModel)
                            setScene(fireworksScene)
                        }
                        16 -> {
                            val partyScene = PartyScene() //派对
                            partyScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            partyScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            partyScene.effect.setCustomValue(colorModel)
                            setScene(partyScene)
                        }
                        17 -> {
                            val musicScene = MusicScene() //声控
                            // Only brightness is set; no rate, color or effect value is read for
                            // this effect.
                            musicScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            setScene(musicScene)
                        }
                    }
                }
            }
        }
}
