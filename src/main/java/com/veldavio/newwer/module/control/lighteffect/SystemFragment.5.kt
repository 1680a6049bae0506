package com.veldavio.newwer.module.control.lighteffect

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.app.App
import com.veldavio.newwer.module.control.LightEffectLibActivity
import com.veldavio.newwer.module.control.bean.LightEffectParam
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
import com.veldavio.newwer.scene.ScreenScene
import com.veldavio.newwer.widget.SelectableTextView

/**
 * Screen for the built-in light effects. The fields below keep the current choices so that
 * playLightEffect() can rebuild the command whenever one of them changes.
 */
class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener,
        LightContract.LightView {

    /**
     * Index of the current effect. It is saved under "effect_posion" on every play or stop toggle.
     * The value 13 also switches the colour-temperature and hue panels below.
     */
    private var pos = 0
    /**
     * Mirrors which of stvSelect1, stvSelect2 and stvSelect3 is selected (1, 2 or 3). The default
     * of 2 matches stvSelect2.
     */
    private var colorModel = 2
    /**
     * Police-car colour index from 0 to 4, set by the five colour buttons. It uses the same
     * numbering that resumeSceneParam maps back to labels: 0 red, 1 blue, 2 red/blue, 3
     * white/blue, 4 red/blue/white. The default of 2 is the red/blue choice.
     */
    private var policeCarLight = 2
    /**
     * Holds the label shown in tvPoliceCar. Each colour button overwrites it with the text it just
     * set.
     */
    private var colorama = "\u7ea2\u84dd"

    /**
     * Every setting handler resends the effect only while tvPlay carries the "stop" tag, meaning
     * the effect is running. Otherwise the new choice is just kept until play is pressed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stvSelect1 -> {
                colorModel = 1
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                // Only effect 13 swaps panels here: choice 1 shows the colour-temperature row, and
                // choice 2 shows the hue row. Choice 3 leaves both as they are.
                if (pos == 13) {
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llHue).visibility = View.GONE
                }
                // Changes are pushed to the light at once only while an effect is playing.
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.stvSelect2 -> {
                colorModel = 2
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                if (pos == 13) {
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llHue).visibility = View.VISIBLE
                }
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.stvSelect3 -> {
                colorModel = 3
                // Choice 3 changes no panel, even for effect 13. It only updates the selection and
                // resends the effect.
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).select()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }

            // The tag tells which way to toggle. "stop" means the effect is running, so this press
            // stops it. Both branches save the position first, then store the new on/off state,
            // false when stopping and true when starting.
            R.id.tvPlay -> {
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    App.application.mmkv.putInt("effect_posion",pos)
                    App.application.mmkv.putBoolean("effect_swicth",false)
                    setPalyOrStop(false, false)
                } else {
                    App.application.mmkv.putInt("effect_posion",pos)
                    App.application.mmkv.putBoolean("effect_swicth",true)
                    setPalyOrStop(true, false)
                }
            }

            R.id.tvRed_Blue -> {
                policeCarLight = 0
                // The label is set first and then read back into colorama. This keeps the two in
                // step with the localized string.
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tvBlack_Blue -> {
                policeCarLight = 1
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tvPurple_Blue -> {
                policeCarLight = 2
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tbBlue_White -> {
                policeCarLight = 3
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_white_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tbWhite_Red -> {
                policeCarLight = 4
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red_blue_white)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.ivCustomization -> {
                showFavouriteDialog()
            }

            R.id.gotoEffectLibrary -> {
                goToActivity(LightEffectLibActivity::class.java)
            }

        }
    }

    /**
     * 恢复上次选中的模式
     */
    fun resumeSceneParam(lightEffectParam: LightEffectParam) {
        when (lightEffectParam.type) {
            "PATROL_WAGON" -> {
                // Colour 0 and any value outside 1 to 4 fall back to the red label. This matches
                // the numbering of policeCarLight.
                val patrolWagonScene = Gson().fromJson(lightEffectParam.sceneStr, PoliceCarScene::class.java)
                resetPatrolWagon(
                    patrolWagonScene.lightness.value,
                    patrolWagonScene.rate.value,
                    when (patrolWagonScene.color.value) {
                        1 -> getString(R.string.light_control_blue)
                        2 -> getString(R.string.light_control_red_blue)
                        3 -> getString(R.string.light_control_white_blue)
                        4 -> getString(R.string.light_control_red_blue_white)
                        else -> getString(R.string.light_control_red)
                    }
                )
            }
            "BRIGHTNESS_CYCLE" -> {
                // The cycle passes lightness as a start and end pair. isCCT picks the "CCT" or
                // "HSI" mode, and both the colour temperature and the hue are passed whichever
                // mode is picked.
                val lightCycleScene = Gson().fromJson(lightEffectParam.sceneStr, LightCycleScene::class.java)
                resetBrightnessCycleSceneParam(
                    lightCycleScene.lightness.startValue, lightCycleScene.lightness.endValue,
                    if (lightCycleScene.isCCT) "CCT" else "HSI", lightCycleScene.colorTemperature.value, lightCycleScene.hue.value, lightCycleScene.rate.value
                )
            }
            "BAD_LIGHT_BULB" -> {
                val badBulbScene = Gson().fromJson(lightEffectParam.sceneStr, BadBulbScene::class.java)
                resetBadBulbSceneParam(
                    badBulbScene.lightness.value,
                    badBulbScene.colorTemperature.value, badBulbScene.rate.value, badBulbScene.gm.value
                )
            }
            "COLOR_PULSE" -> {
                val colorPulseScene = Gson().fromJson(lightEffectParam.sceneStr, ColorPulseScene::class.java)
                resetColorPulseSceneParam(
                    colorPulseScene.lightness.value, colorPulseScene.hue.value,
                    colorPulseScene.rate.value, colorPulseScene.saturation.value
                )
            }
            "COLOR_FLASH" -> {
                val colorFlashScene = Gson().fromJson(lightEffectParam.sceneStr, ColorFlashScene::class.java)
                resetColorFlashSceneParam(
                    colorFlashScene.lightness.value, colorFlashScene.hue.value,
                    colorFlashScene.rate.value, colorFlashScene.saturation.value
                )
            }
            "COLOR_CYCLE" -> {
                val colorCycleScene = Gson().fromJson(lightEffectParam.sceneStr, ColorCycleScene::class.java)
                // Unlike the other colour scenes, the hue here is a start and end range rather
                // than a single value.
                resetColorSceneParam(
                    colorCycleScene.lightness.value, colorCycleScene.rate.value,
                    colorCycleScene.hue.startValue, colorCycleScene.hue.endValue
                )
            }
            "PARTY" -> {
                val partyScene = Gson().fromJson(lightEffectParam.sceneStr, PartyScene::class.java)
                // Effect 2 maps to "HUE" and 3 to "MIXTURE". Every other value, including 1,
                // becomes "WHITE_LIGHT". Fireworks uses the same mapping.
                resetPartySceneParam(
                    partyScene.lightness.value,
                    partyScene.rate.value,
                    when (partyScene.effect.value) {
                        2 -> "HUE"
                        3 -> "MIXTURE"
                        else -> "WHITE_LIGHT"
                    }
                )
            }
            "FLAME" -> {
                val flameScene = Gson().fromJson(lightEffectParam.sceneStr, FireScene::class.java)
                // Flame, electric welding and screen all restore lightness as a start and end
                // range. The other colour-temperature scenes take a single lightness value.
                resetFlameSceneParam(
                    flameScene.lightness.startValue, flameScene.lightness.endValue,
                    flameScene.colorTemperature.value, flameScene.rate.value,
                    flameScene.gm.value, flameScene.ember.value
                )
            }
            "BOMB" -> {
                val bombScene = Gson().fromJson(lightEffectParam.sceneStr, BoomScene::class.java)
                resetBombSceneParam(
                    bombScene.lightness.value, bombScene.colorTemperature.value,
                    bombScene.rate.value, bombScene.gm.value, bombScene.ember.value
                )
            }
            "FOLLOW_MUSIC_FLASH" -> {
                val musicScene = Gson().fromJson(lightEffectParam.sceneStr, MusicScene::class.java)
                // Only the lightness is restored for the music-driven effect.
                resetFollowMusicSceneParam(musicScene.lightness.value)
            }
            "COLOR_TEMPER_PULSE" -> {
                val colorTemperPulseScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperaturePulseScene::class.java)
                resetColorTemperPulseSceneParam(
                    colorTemperPulseScene.lightness.value, colorTemperPulseScene.colorTemperature.value,
                    colorTemperPulseScene.rate.value, colorTemperPulseScene.gm.value
                )
            }
            "COLOR_TEMPER_FLASH" -> {
                val colorTemperFlashScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperatureFlashScene::class.java)
                resetColorTemperFlashSceneParam(
                    colorTemperFlashScene.lightness.value, colorTemperFlashScene.colorTemperature.value,
                    colorTemperFlashScene.rate.value, colorTemperFlashScene.gm.value
                )
            }
            "COLOR_TEMPER_CYCLE" -> {
                val colorTemperCycleScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperatureCycleScene::class.java)
                // The colour temperature is restored as a start and end range. The lightness stays
                // a single value.
                resetColorTemperCycleSceneParam(
                    colorTemperCycleScene.lightness.value, colorTemperCycleScene.rate.value,
                    colorTemperCycleScene.colorTemperature.startValue, colorTemperCycleScene.colorTemperature.endValue
                )
            }
            "LIGHTNING" -> {
                val lightningScene = Gson().fromJson(lightEffectParam.sceneStr, LightningScene::class.java)
                resetLightningSceneParam(
                    lightningScene.lightness.value,
                    lightningScene.colorTemperature.value, lightningScene.rate.value
                )
            }
            "DOG_PACKS" -> {
                val paparazziScene = Gson().fromJson(lightEffectParam.sceneStr, PaparazziScene::class.java)
                resetDogPacksSceneParam(
                    paparazziScene.lightness.value, paparazziScene.colorTemperature.value,
                    paparazziScene.rate.value, paparazziScene.gm.value
                )
            }
            "ELECTRICWELDING" -> {
                val electricWeldingScene = Gson().fromJson(lightEffectParam.sceneStr, ElectricWeldingScene::class.java)
                resetElectricWeldingSceneParam(
                    electricWeldingScene.lightness.startValue, electricWeldingScene.lightness.endValue,
                    electricWeldingScene.colorTemperature.value, electricWeldingScene.rate.value, electricWeldingScene.gm.value
                )
            }
            "FIREWORKS" -> {
                val fireworksScene = Gson().fromJson(lightEffectParam.sceneStr, FireworksScene::class.java)
                resetFireworksSceneParam(
                    fireworksScene.lightness.value, fireworksScene.rate.value,
                    fireworksScene.ember.value,
                    when (fireworksScene.effect.value) {
                        2 -> "HUE"
                        3 -> "MIXTURE"
                        else -> "WHITE_LIGHT"
                    }
                )
            }
            "SCREEN" -> {
                val screenScene = Gson().fromJson(lightEffectParam.sceneStr, ScreenScene::class.java)
                resetScreenSceneParam(
                    screenScene.lightness.startValue, screenScene.lightness.endValue,
                    screenScene.colorTemperature.value, screenScene.rate.value, screenScene.gm.value
                )
            }
        }
    }
}
