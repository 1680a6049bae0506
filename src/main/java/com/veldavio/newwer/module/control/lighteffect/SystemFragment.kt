/*
 * Drives one light or a group of lights through eighteen built-in effects, and the effect list,
 * the option rows, the slider defaults and the command all follow one index, pos, numbered 0 to
 * 17. initData reads the target device or group from MMKV, fills the effect list, wires the click
 * and slider listeners and shows the lightning defaults. Tapping an effect then runs
 * initLightEffects for the rows and defaults, and playLightEffect to rebuild the pending scene.
 * While the play button shows its stop state, every control change goes to cmdSender, whose
 * onSendData builds a scene from the sliders, sends it with setScene and writes it to the local
 * database; the play button itself starts or stops the last built scene through setSwitch. Saved
 * state returns two ways: restoreDeviceLightControlSettings reads the database after onShow, and
 * server details requested from a LightUseEvent land in onGetLightEffectDetailResult, which maps
 * the type name to pos and refills the sliders.
 */
package com.veldavio.newwer.module.control.lighteffect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.veldavio.base.extension.setGone
import com.veldavio.base.extension.setVisible
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.newwer.R
import com.veldavio.newwer.adapter.control.SystemAdapter
import com.veldavio.newwer.app.App
import com.veldavio.newwer.app.AppConstant
import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.entity.DeviceLightParam
import com.veldavio.newwer.db.entity.ReqSaveLightEffect
import com.veldavio.newwer.db.impl.DBCallback
import com.veldavio.newwer.db.impl.DeviceLightControlSettingsDaoImpl
import com.veldavio.newwer.db.impl.LightParamDaoImpl
import com.veldavio.newwer.device.LightDevice
import com.veldavio.newwer.device.bean.SceneParam
import com.veldavio.newwer.event.FinishEvent
import com.veldavio.newwer.event.LightUseEvent
import com.veldavio.newwer.module.control.LightEffectLibActivity
import com.veldavio.newwer.module.control.bean.LightEffectParam
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
import com.veldavio.newwer.module.control.bean.color.ColorDatabase
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth
import com.veldavio.newwer.module.user.view.LoginActivity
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
import com.veldavio.newwer.utils.DataPreferences
import com.veldavio.newwer.utils.DeviceInfoUnit
import com.veldavio.newwer.utils.FrequencyCmdSender
import com.veldavio.newwer.utils.HideOrShowUtils
import com.veldavio.newwer.utils.ShowToastUnit
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog
import java.util.HashSet
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen for the built-in light effects. The fields below keep the current choices so that
 * playLightEffect() can rebuild the command whenever one of them changes.
 *
 * Screen for the system light effects. pos picks the effect, and colorModel and colorama hold the
 * choices that sliders can't express. The favourite dialog reads the rest straight from the views.
 *
 * Drives the system light effect controls. initLightEffects picks the option rows and slider
 * defaults for an effect position and stores that effect's name in lightSystemType.
 */
class SystemFragment :
    BaseMvpFragment<LightContract.LightPresenter>(),
    LightContract.LightView,
    View.OnClickListener {

    /**
     * Backing list for the horizontal effect strip. SystemAdapter wraps this same instance, so
     * initData fills it through initLightEffectData before it creates the adapter. The order of
     * the entries is the pos numbering: entries 0 to 16 are always added, and entry 17, the music
     * effect, exists only when the group or device reports effect type 3.
     */
    private val list = mutableListOf<LightSourceLibBean>()

    /**
     * Index of the selected effect. The when in cmdSender maps 0..17 to scene types, so any change
     * to this numbering must be made there as well.
     *
     * Index of the current effect. It is saved under "effect_posion" on every play or stop toggle.
     * The value 13 also switches the colour-temperature and hue panels below.
     *
     * Index into list and the selector for showFavouriteDialog. Branches exist for 0..17. Any
     * other value leaves the dialog content unset and saves an effect carrying only its name.
     * list[pos] throws if list holds no more than pos entries.
     *
     * This selects the branch in playLightEffect and is read there as 0..17.
     */
    var pos: Int = 0
    /**
     * Group channel read from MMKV in initData. It selects the group's colour temperature range,
     * GM support and effect type in DeviceInfoUnit, and together with networkNo it addresses every
     * group command.
     */
    private var channelNo: Int = 0
    /**
     * Network number sent with channelNo by setSceneModeByChannel and openAndStartEffectForCh.
     * Single-device commands do not use it.
     */
    private var networkNo: Int = 0

    /**
     * Sent as the police car color value by effect 9.
     *
     * Police-car colour index from 0 to 4, set by the five colour buttons. It uses the same
     * numbering that resumeSceneParam maps back to labels: 0 red, 1 blue, 2 red/blue, 3
     * white/blue, 4 red/blue/white. The default of 2 is the red/blue choice.
     *
     * Index of the police-car colour option, 0..4, in the order set by resetPatrolWagon.
     */
    private var policeCarLight = 2
    /**
     * Read as a CCT flag by effect 13 (true only for 1) and sent as the effect value by 15 and 16.
     *
     * Tracks the selected stvSelect choice, counted from 1. Position 13 sets 1 while selecting
     * stvSelect1, and positions 15 and 16 set 2 while selecting stvSelect2. Any change to the
     * select()/unSelect() calls must keep this value in step. The default 2 matches the selection
     * made by 15 and 16.
     *
     * Mirrors which of stvSelect1, stvSelect2 and stvSelect3 is selected (1, 2 or 3). The default
     * of 2 matches stvSelect2.
     *
     * Read only for pos 13, 15 and 16. Pos 13 acts on 1 and 2 only. Pos 15 and 16 map 1, 2 and any
     * other value to three separate labels and colorEffect values.
     *
     * These defaults apply until something else assigns them. colorModel 2 means effect 13 starts
     * with CCT off.
     */
    /** 1：色温/白光；2：HSI/色相；3：混合 */
    private var colorModel = 2

    /**
     * Connected light, looked up by mainNodeMac in initData. It stays null in demo mode or when
     * BluetoothManager holds no device for that MAC. The cast to LightDevice throws if the device
     * found is of another type.
     */
    private var device: LightDevice? = null
    /**
     * MACs of the group members, read from "deviceMacList". onShow restores settings from first(),
     * which for a HashSet is whatever element iteration yields first. setScene stores the scene
     * for every member and dereferences the set with !! whenever isGroup is true.
     */
    private var deviceMacSet: HashSet<String>? = null
    /**
     * Chooses group addressing (channelNo, networkNo, deviceMacSet) over single-device addressing
     * (deviceMac) in every send, save, restore and colour temperature range lookup in this class.
     */
    private var isGroup = false
    private var isMac = false

    /**
     * MAC of the single target light. When it is empty, initLightEffects skips the device range
     * and GM lookups, so the slider range from the previous effect stays in place.
     */
    private var deviceMac = ""
    /**
     * MAC of the node the app reaches the lights through. Its only use is fetching device from
     * BluetoothManager, and that also happens in group mode.
     */
    private var mainNodeMac = ""

    // 红蓝 (red/blue)
    /**
     * Holds the label shown in tvPoliceCar. Each colour button overwrites it with the text it just
     * set.
     *
     * Copied as-is into effect.colorama when pos is 9.
     */
    private var colorama = "\u7ea2\u84dd"


    /**
     * Type name of the current effect. initLightEffects writes it, and
     * saveDeviceLightControlSetting stores it as lightEffectParam.type. Each name must match the
     * strings in getPositionByLightEffectType and resumeSceneParam, or a saved effect cannot be
     * mapped back to its position and sliders.
     */
    internal var lightSystemType: String = "LIGHTNING"

    /**
     * Starts as a LightningScene, the same scene that pos 0, the initial index, builds.
     *
     * This is the scene setSwitch starts if nothing has been built or set yet.
     */
    private var sceneDeful: Scene = LightningScene()


    /**
     * Demo flag read from "is_demo_scene". When it is set, initData skips the device lookup,
     * onShow skips the restore and cmdSender builds nothing, while the sliders, option buttons and
     * favourite dialog keep working.
     */
    var isDemo = false
    /**
     * Settings holder that saveDeviceLightControlSetting fills with the scene JSON and type name
     * before writing it. Saving is skipped while it is null.
     */
    internal var lightEffectParam: LightEffectParam? = null
    /**
     * Stored parameters of the light. restoreDeviceLightControlSettings replaces a missing record
     * with a new DeviceLightParam, so once that query returns it is never null and
     * saveDeviceLightParam starts writing; before that, saveDeviceLightParam writes nothing.
     */
    private var deviceLightParam: DeviceLightParam? = null
    /**
     * All sixteen option rows, collected once by initHideData. hideOrShowLinearLayout receives
     * this list together with the rows to keep. It must be initialised before initLightEffects or
     * any other visibility change runs, or the lateinit access throws.
     */
    lateinit var addLinearLayout: List<LinearLayout>
    /**
     * Database row that saveDeviceLightControlSetting updates with the target MAC and the effect
     * parameters. As with lightEffectParam, saving is skipped while it is null.
     */
    internal var deviceLightControlSettings: DeviceLightControlSettings? = null

    /**
     * Adapter of the effect strip. setThisPosition marks the highlighted entry and
     * notifyDataSetChanged redraws the strip; both the item click and onGetLightEffectDetailResult
     * call the two together.
     */
    var systemAdapter: SystemAdapter? = null
    /**
     * The forced-logout dialog that is currently open. It is kept so that showLoginOut can dismiss
     * an earlier instance before it opens a new one.
     */
    private var localUpdateDateLadingDialogUnit: UpdateDateLadingDialogUnit? = null

    // Builds the scene for the selected effect from the current slider values and applies it.
    private val cmdSender =
        object : FrequencyCmdSender() {
            // params is ignored. Every value comes from pos, colorModel, policeCarLight and the
            // sliders at the moment this runs, so the scene reflects the latest state. Unlike
            // playLightEffect, each branch hands its scene to setScene, which sends it to the
            // light and also writes it to the database.
            override fun onSendData(vararg params: Any) {
                if (!isDemo) {
                    // The branches mirror playLightEffect one to one, with the same scene class
                    // and the same sliders for each position. A pos outside 0..17 builds and sends
                    // nothing.
                    when (pos) {
                        0 -> {
                            val lightningScene = LightningScene() //闪电
                            // singleProgress is a Float truncated by toInt, so 49.9 becomes 49.
                            // Every single-value slider in this sender uses the same conversion.
                            lightningScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            lightningScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            lightningScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(lightningScene)
                        }
                        1 -> {
                            val paparazziScene = PaparazziScene() //狗仔队
                            paparazziScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            paparazziScene.colorTemperature.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt())
                            // GM is read from seekBarGm even when its row is hidden; the value is
                            // then whatever the slider last held, which is 0 after the defaults of
                            // initLightEffects.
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
                            // A range slider reports two values: index 0 is the lower thumb and
                            // index 1 the upper, and both are truncated the same way. With the
                            // defaults of effect 4 the scene gets start 0 and end 50.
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
                            // Colour effects read seekBarHue and seekBarSaturation2, the rows that
                            // initLightEffects keeps for positions 6 and 8, and carry no colour
                            // temperature or GM value.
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
                            // The police colour comes from policeCarLight, the index set by the
                            // five colour buttons, not from a slider.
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
                            colorCycleScene.hue.setCustomStartValue(view!!.findViewById<SeekBar>(R.id.seekBarHue2).getRangeProgress()[0].toFloat().toInt())
                            colorCycleScene.hue.setCustomEndValue(view!!.findViewById<SeekBar>(R.id.seekBarHue2).getRangeProgress()[1].toFloat().toInt())
                            colorCycleScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())
                            setScene(colorCycleScene)
                        }
                        12 -> {
                            val colorTemperatureCycleScene = ColorTemperatureCycleScene() //色温循环
                            colorTemperatureCycleScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            // The colour temperature cycle reads the two-thumb slider
                            // seekBarColorTemp2. With the group fallback range that is start 3200
                            // and end 5600.
                            colorTemperatureCycleScene.colorTemperature.setCustomStartValue(
                                view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).getRangeProgress()[0].toFloat().toInt()
                            )
                            colorTemperatureCycleScene.colorTemperature.setCustomEndValue(
                                view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).getRangeProgress()[1].toFloat().toInt()
                            )
                            colorTemperatureCycleScene.rate.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt())

                            // Logs the start and end values just set under the tag sceneDebug,
                            // before the scene is sent.
                            Log.e(
                                "sceneDebug",
                                "colorTemperatureCycleScene.colorTemperature------" + colorTemperatureCycleScene.colorTemperature.customStartValue + "--" + colorTemperatureCycleScene.colorTemperature.customEndValue
                            )
                            setScene(colorTemperatureCycleScene)
                        }
                        13 -> {
                            val lightCycleScene = LightCycleScene() //变幻灯光
                            // Only colorModel 1 turns CCT on; 2 gives the hue mode, and so would
                            // any other value. Hue and colour temperature are both filled whatever
                            // the mode.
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
                            // The effect value is colorModel itself, 1, 2 or 3 as picked with
                            // stvSelect1 to stvSelect3. resumeSceneParam maps 2 and 3 back to HUE
                            // and MIXTURE, and every other value to WHITE_LIGHT.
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
                            musicScene.lightness.setCustomValue(view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt())
                            // The music effect carries only brightness; no rate, colour or effect
                            // value is set.
                            setScene(musicScene)
                        }
                    }
                }
            }
        }

    /**
     * The EventBus subscription runs from onCreate to onDestroy, which is longer than the view
     * lives, so lightDetail can be delivered while the fragment is hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The restore runs 500 ms after the fragment is shown. isVisible and isDemo are checked when
     * the delay ends, so a fragment hidden in the meantime skips the restore. The no-argument
     * Handler is bound to the Looper of the thread that calls onShow.
     */
    override fun onShow() {
        super.onShow()
        // Restore the saved light settings shortly after the fragment becomes visible
        Handler().postDelayed({
            if (isVisible && !isDemo) {
                if (isGroup) {
                    // Group settings are read from one member only. A null set skips the restore,
                    // and an empty set makes first() throw.
                    deviceMacSet?.let {
                        restoreDeviceLightControlSettings(it.first())
                    }
                } else {
                    restoreDeviceLightControlSettings(deviceMac)
                }
            }
        }, 500)

    }

    /**
     * Unregisters before the base class tears down, which ends lightDetail deliveries for this
     * instance.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Runs on the main thread for every posted LightUseEvent. Events whose lightEffect is not
     * "SYSTEM" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun lightDetail(event: LightUseEvent) {
        if ("SYSTEM" == event.lightEffect) {
            // isCollect picks where the details come from: getSquareDetail for a collected effect,
            // getLightEffectDetail otherwise. Both take the event's lightId, and the answer comes
            // back through the LightView callbacks such as onGetLightEffectDetailResult.
            if (event.isCollect) {
                mPresenter.getSquareDetail(event.lightId)
            } else {
                mPresenter.getLightEffectDetail(event.lightId)
            }
        }
    }

    /**
     * The order here matters. The option rows must be collected before any visibility change, and
     * the effect list must be filled before the adapter wraps it. The listeners are attached
     * before the default values are set, so any callback raised by those setProgress calls finds
     * them ready.
     */
    override fun initData() {
        // Restores the last index saved by the play button. initLightEffects is not run for it
        // here, so the rows and values set further down are those of position 0.
        pos = App.application.mmkv.getInt("effect_posion", 0)
        isGroup = App.application.mmkv.getBoolean("isGroup", false)
        networkNo = App.application.mmkv.getInt("networkNo", 0)
        channelNo = App.application.mmkv.getInt("channelNo", 0)
        deviceMac = App.application.mmkv.getString("deviceMac", "")!!
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "")!!
        deviceMacSet =
            App.application.mmkv.getStringSet("deviceMacList", null) as HashSet<String>?
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false)
        // In demo mode the device is never looked up, so device stays null and every send through
        // device?. is skipped.
        if (!isDemo) {
            BluetoothManager.getInstance().getDevice(mainNodeMac)?.let {
                device = it as LightDevice
            }
        }
        initHideData()
        // Lays the effect strip out in one horizontal row.
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(linearLayoutManager)

        initLightEffectData()

        initListener()
        systemAdapter = SystemAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(systemAdapter)
        // A tap selects the effect, refreshes the play button, highlights the entry, applies that
        // effect's defaults and rebuilds the pending scene. Nothing is sent to the light by the
        // tap itself.
        systemAdapter?.setOnItemClickListener { adapter, view, position ->
            pos = position
            // This local holds the index saved by the last play or stop tap and hides the field
            // for the rest of the lambda; the field already holds the tapped position.
            var pos = App.application.mmkv.getInt("effect_posion", 0)
            // The button shows its stop state only when the saved switch is on and the tapped
            // entry is the one that was started. Example: effect 3 was started; tapping 3 shows
            // stop, tapping 5 shows play. isFound true changes only the button, so the light keeps
            // running effect 3 in both cases.
            if (App.application.mmkv.getBoolean("effect_swicth", false) && pos == position)
                setPalyOrStop(true, true)
            else setPalyOrStop(false, true)
            systemAdapter?.setThisPosition(position)
            systemAdapter?.notifyDataSetChanged()

            // initLightEffects must run first: it sets the rows, ranges and default values that
            // playLightEffect then reads into sceneDeful.
            initLightEffects(position)
            playLightEffect()
        }


        initSeekBarListener()
        // Repeats the visibility that initHideData set, showing only brightness, colour
        // temperature and frequency, the rows of effect 0.
        HideOrShowUtils.hideOrShowLinearLayout(
            addLinearLayout,
            requireView().findViewById<LinearLayout>(R.id.llBrightness),
            requireView().findViewById<LinearLayout>(R.id.llColorTemp),
            requireView().findViewById<LinearLayout>(R.id.llFrequency)
        )
        // Defaults of the lightning effect: 50 % brightness, 5500 K, frequency 5 and GM 0. The
        // label set last is the red/blue text, which matches the default policeCarLight of 2.
        requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
        requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
        requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
        requireView().findViewById<TextView>(R.id.tvPoliceCar).setText(getString(R.string.light_control_red_blue))
    }

    /**
     * isStrt true shows the stop icon and tags tvPlay "stop", which every slider listener and
     * onClick read as "the effect is playing"; false shows the play icon and tags "play". With
     * isFound false the matching start or stop command is also sent through setSwitch; with true
     * only the button changes.
     */
    private fun setPalyOrStop(isStrt: Boolean, isFound: Boolean) {
        val mImgPlay = requireView().findViewById<ImageView>(R.id.mImgPlay)
        val tvPlay = requireView().findViewById<TextView>(R.id.tvPlay)
        if (isStrt) {
            mImgPlay.setImageResource(R.mipmap.system_icon_stop)
            tvPlay.setText(getString(R.string.light_control_stop))
            tvPlay.setTag("stop")
            // Only a real play or stop tap reaches this; the log records the index being started
            // or stopped.
            if (!isFound) {
                Log.e("devuser", "setPalyOrStop------" + pos)
                setSwitch(AppConstant.OPEN_STATUS_PALY)
            }
        } else {
            mImgPlay.setImageResource(R.mipmap.system_icon_play)
            tvPlay.setText(getString(R.string.light_control_start))
            tvPlay.setTag("play")
            if (!isFound) {
                Log.e("devuser", "setPalyOrStop------" + pos)
                setSwitch(AppConstant.OPEN_STATUS_STOP)
            }
        }
    }

    /**
     * Collects the sixteen option rows into addLinearLayout and then shows only brightness, colour
     * temperature and frequency. requireView throws when no view exists, so initData runs this
     * inside its own view setup.
     */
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

    /**
     * Applies the defaults of the light effect at [position]: shows only the option rows it
     * uses, limits the colour temperature sliders to the group's or device's range, sets the
     * slider values and stores the effect name.
     */
    internal fun initLightEffects(position: Int) {
        // A position outside 0..17 changes nothing here, so the rows, slider values and
        // lightSystemType of the previous effect stay in place.
        when (position) {
            0 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // For a group the colour temperature range comes from the channel. When
                // DeviceInfoUnit has no range for it, 3200 to 5600 K is used instead.
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    // For lightning the GM row ends up hidden in group mode as well as in
                    // single-device mode below.
                    DeviceInfoUnit.haveGm(channelNo)
                    requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                } else {
                    // A single device with an empty MAC skips the lookup. The slider keeps the
                    // range of the previous effect, and the GM row keeps the state the visibility
                    // call above gave it.
                    if (deviceMac != "") {
                        // A device without a model record returns null; the colour temperature
                        // range then stays as it was.
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null) {
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        }
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                }
                // The defaults are applied after the range is set. 5500 K lies inside the 3200 to
                // 5600 K fallback range.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "LIGHTNING"
            }
            1 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // Effects 1 to 5, 7, 10 and 12 to 14 share this group and device lookup, and they
                // show the GM row only when the channel or the device reports GM support.
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        // apply updates the range from the looked-up record and still returns that
                        // record, so deviceInfo can be tested for GM support afterwards. A null
                        // record skips both.
                        val deviceInfo =
                            DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).apply {
                                if (this != null)
                                    requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                        .setRange(
                                            colorTemperatureRange.lower.toFloat(),
                                            colorTemperatureRange.upper.toFloat()
                                        )
                            }
                        // Comparing with true treats a missing device record like one without GM,
                        // so the row is hidden.
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)

                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                // Name under which this effect is saved; getPositionByLightEffectType maps it back
                // to position 1.
                lightSystemType = "DOG_PACKS"
            }
            2 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency),
                    requireView().findViewById<LinearLayout>(R.id.llGm)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "BAD_LIGHT_BULB"
            }
            3 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency),
                    requireView().findViewById<LinearLayout>(R.id.llEmber)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).apply {
                            if (this != null)
                                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                    .setRange(
                                        colorTemperatureRange.lower.toFloat(),
                                        colorTemperatureRange.upper.toFloat()
                                    )
                        }
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                requireView().findViewById<SeekBar>(R.id.seekBarEmber).setProgress(5f)
                lightSystemType = "BOMB"
            }
            4 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness2),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                // Range brightness effects take two values; effect 4 starts between 0 and 50 %.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(0f, 50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "ELECTRICWELDING"
            }
            5 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo =
                            DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).apply {
                                if (this != null)
                                    requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                        .setRange(
                                            colorTemperatureRange.lower.toFloat(),
                                            colorTemperatureRange.upper.toFloat()
                                        )
                            }
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "COLOR_TEMPER_FLASH"
            }
            6 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llHue),
                    requireView().findViewById<LinearLayout>(R.id.llSaturation2),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // Colour effects have no colour temperature, so no range lookup is done. Hue
                // starts at 210 degrees and saturation at 100.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarHue).setProgress(210f)
                requireView().findViewById<SeekBar>(R.id.seekBarSaturation2).setProgress(100f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "COLOR_FLASH"
            }
            7 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo =
                            DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).apply {
                                if (this != null)
                                    requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                        .setRange(
                                            colorTemperatureRange.lower.toFloat(),
                                            colorTemperatureRange.upper.toFloat()
                                        )
                            }
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "COLOR_TEMPER_PULSE"
            }
            8 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llHue),
                    requireView().findViewById<LinearLayout>(R.id.llSaturation2),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarHue).setProgress(210f)
                requireView().findViewById<SeekBar>(R.id.seekBarSaturation2).setProgress(100f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "COLOR_PULSE"
            }
            9 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llPoliceCar),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // Only brightness and frequency are reset. The police colour keeps the last choice
                // held in policeCarLight and shown in tvPoliceCar.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "PATROL_WAGON"
            }
            10 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness2),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency),
                    requireView().findViewById<LinearLayout>(R.id.llEmber)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                // Flame starts at 50 to 100 % brightness and at 3200 K, warmer than the 5500 K
                // used by the other colour temperature effects.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(50f, 100f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(3200f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                requireView().findViewById<SeekBar>(R.id.seekBarEmber).setProgress(5f)
                lightSystemType = "FLAME"
            }
            11 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llHue2),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                // Colour cycle starts over the full hue range, 0 to 360 degrees.
                requireView().findViewById<SeekBar>(R.id.seekBarHue2).setProgress(0f, 360f)
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                lightSystemType = "COLOR_CYCLE"
            }
            12 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp2),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // Colour temperature cycle works on seekBarColorTemp2. In group mode both thumbs
                // are moved to the ends of the range, for example 3200 and 5600 with the fallback.
                // For a single device only the range changes, and the thumbs keep their positions.
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp2)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp2)
                            .setProgress(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp2)
                            .setRange(3200f, 5600f)
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp2)
                            .setProgress(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp2)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "COLOR_TEMPER_CYCLE"
            }
            13 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness2),
                    requireView().findViewById<LinearLayout>(R.id.llChange),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )

                // Effect 13 offers two modes, so the third option is hidden and the first two are
                // relabelled CCT and HSI.
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).visibility = View.GONE
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).text =
                    getString(R.string.light_control_cct)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).text =
                    getString(R.string.light_control_hsi)
                // The mode starts at CCT, and the selection is set to match. That agrees with the
                // rows above, which show colour temperature and leave hue hidden.
                colorModel = 1
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()

                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                // Brightness 0 to 50 %, 5500 K and hue 210 are all set, so a later switch of mode
                // finds a value in both the colour temperature and the hue slider.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(0f, 50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                requireView().findViewById<SeekBar>(R.id.seekBarHue).setProgress(210f)
                lightSystemType = "BRIGHTNESS_CYCLE"
            }
            14 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness2),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llGm),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null)
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        if (deviceInfo?.isHaveGM == true) {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                        }
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(0f, 50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                lightSystemType = "SCREEN"
            }
            15 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llChange),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency),
                    requireView().findViewById<LinearLayout>(R.id.llEmber)
                )

                // Fireworks and party use all three options, relabelled single colour, colour and
                // mix, with the colour option selected.
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).visibility = View.VISIBLE
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).text =
                    getString(R.string.light_control_single_color)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).text =
                    getString(R.string.light_control_colour)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).text =
                    getString(R.string.light_control_mix)
                // colorModel 2 matches the selected stvSelect2. The scenes send it as the effect
                // value, and the favourite dialog stores it as HUE.
                colorModel = 2
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()

                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                // Among these two effects, only fireworks has the ember slider, with default 5.
                requireView().findViewById<SeekBar>(R.id.seekBarEmber).setProgress(5f)
                lightSystemType = "FIREWORKS"
            }
            16 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llChange),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )

                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).visibility = View.VISIBLE
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).text =
                    getString(R.string.light_control_single_color)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).text =
                    getString(R.string.light_control_colour)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).text =
                    getString(R.string.light_control_mix)
                colorModel = 2
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()

                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                lightSystemType = "PARTY"
            }
            17 -> {
                // The music effect shows only the brightness row, and only brightness is reset.
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness)
                )
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                lightSystemType = "FOLLOW_MUSIC_FLASH"
            }
        }
    }

    // Each listener updates its label and, while the effect is playing (tag "stop"), resends it.
    private fun initSeekBarListener() {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // Brightness is shown truncated, so 49.9 appears as 49%.
                view!!.findViewById<TextView>(R.id.tvBrightnessSys).text = "${leftProgress.toInt()}%"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    // playLightEffect runs before the call and refreshes sceneDeful, so a later
                    // play tap starts the edited values. cmdSender's onSendData ignores this
                    // argument and rebuilds its own scene from the sliders.
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // Shows both thumbs as a range, for example 0-50%.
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
                // The label is rounded to the nearest 100 K. 5549 gives 55.49, which rounds to 55
                // and shows 5500K; 5550 gives 55.5, which rounds to 56 and shows 5600K. Only the
                // label is rounded; the scenes truncate the slider, so 5549 is sent as 5549.
                val initTemp = if (leftProgress.toInt() % 100 != 0) 100 * (leftProgress.toInt() / 100f).roundToInt() else leftProgress.toInt()
                view!!.findViewById<TextView>(R.id.tvColorTempSys).text = "${initTemp}K"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                val initTemp = if (leftProgress.toInt() % 100 != 0) 100 * (leftProgress.toInt() / 100f).roundToInt() else leftProgress.toInt()
                // Both thumbs get the same rounding, so 3249 and 5551 show as 3200-5600K.
                val endTemp = if (rightProgress.toInt() % 100 != 0) 100 * (rightProgress.toInt() / 100f).roundToInt() else rightProgress.toInt()
                view!!.findViewById<TextView>(R.id.tvColorTemp2).text = "$initTemp-${endTemp}K"
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgressListener(object : SeekBar.ProgressListener {
            override fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
                // Hue is shown as whole degrees, truncated.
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
                // GM is rounded for the label, so -2.6 shows -3, while the scenes truncate the
                // same value to -2.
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

        // This bar reports a value string and its index instead of a progress; the string is shown
        // as it comes.
        view!!.findViewById<SeekBar>(R.id.seekBarColorfulLight).setValueListener(object : SeekBar.ValueListener {
            override fun onValueChanged(value: String, index: Int, isFromUser: Boolean) {
                view!!.findViewById<TextView>(R.id.tvColorfulLight).text = value
                if (view!!.findViewById<TextView>(R.id.tvPlay).tag == "stop") {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
        })

        // The glimmer and quantity bars follow the same pattern: label first, then a resend while
        // the effect plays.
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
     * The selection options, the play button, the five police colour buttons and the two
     * navigation texts all go to onClick, which tells them apart by view id.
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
     * The order of these entries is the pos numbering used by initLightEffects, playLightEffect,
     * cmdSender, showFavouriteDialog and getPositionByLightEffectType, so an entry added or moved
     * here must be moved in all of them. The list is never cleared, so a second call would append
     * a second copy.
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
            // For a group the music entry depends on the channel's effect type. It is appended
            // last, so it is position 17 only when it is present.
            if (DeviceInfoUnit.getEffecType(channelNo) == 3) {
                list.add(LightSourceLibBean(getString(R.string.light_control_system_music), R.mipmap.gx_xt_icon_yinyue_button, R.mipmap.gx_xt_icon_yinyue_button_click))
            }
        } else {
            // For a single device the check uses the model record's sceneClassify. A device
            // without a record gets no music entry.
            deviceMac?.let {
                val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(it)
                if (deviceInfo != null && deviceInfo.sceneClassify == 3) {
                    list.add(LightSourceLibBean(getString(R.string.light_control_system_music), R.mipmap.gx_xt_icon_yinyue_button, R.mipmap.gx_xt_icon_yinyue_button_click))
                }
            }
        }
    }

    /**
     * Two chained database reads: first the stored light parameters, then the LIGHT_EFFECT scene
     * settings for the same MAC. DeviceLightSettingsCallback receives the second result together
     * with this fragment and the MAC.
     */
    private fun restoreDeviceLightControlSettings(deviceMac: String) {
        LightParamDaoImpl.queryDeviceLightParam(deviceMac, object : DBCallback<DeviceLightParam>() {
            override fun onResult(result: DeviceLightParam?) {
                // A missing record is replaced with an empty one, so later saves have an object to
                // fill.
                deviceLightParam = result
                if (deviceLightParam == null) {
                    deviceLightParam = DeviceLightParam()
                }
                DeviceLightControlSettingsDaoImpl.queryLightDeviceControlSettings(deviceMac, "LIGHT_EFFECT", "LIGHT_EFFECT_SCENE", DeviceLightSettingsCallback(this@SystemFragment, deviceMac))
            }
        })
    }

    /**
     * Option and colour taps send only while tvPlay is tagged "stop"; otherwise just the stored
     * choice and the view change.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.stvSelect1 -> {
                colorModel = 1
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                // In effect 13 the mode also swaps the visible slider: CCT shows colour
                // temperature and hides hue, and stvSelect2 below does the reverse for HSI.
                if (pos == 13) {
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llHue).visibility = View.GONE
                }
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
            // Mixture exists only for fireworks and party; effect 13 hides this option.
            R.id.stvSelect3 -> {
                colorModel = 3
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).select()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }

            // The tag gives the current state: "stop" means the effect is playing, so the tap
            // stops it; any other tag starts it. The index and the new switch state are saved
            // before the command, and the item click compares against exactly these two values.
            R.id.llPlay -> {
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

            // Each colour button stores its index for the scene and copies the shown label into
            // colorama. A favourite therefore stores the localised label, which resetPatrolWagon
            // later matches back to an index.
            R.id.tv1 -> {
                policeCarLight = 0
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tv2 -> {
                policeCarLight = 1
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tv3 -> {
                policeCarLight = 2
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tv4 -> {
                policeCarLight = 3
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_white_blue)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tv5 -> {
                policeCarLight = 4
                requireView().findViewById<TextView>(R.id.tvPoliceCar).text = getString(R.string.light_control_red_blue_white)
                colorama = requireView().findViewById<TextView>(R.id.tvPoliceCar).text.toString()
                if (requireView().findViewById<TextView>(R.id.tvPlay).tag.equals("stop")) {
                    cmdSender.sendDataEffect(playLightEffect())
                }
            }
            R.id.tvFavourite -> {
                showFavouriteDialog()
            }

            R.id.tvEffectLib -> {
                goToActivity(LightEffectLibActivity::class.java)
            }

        }
    }

    /**
     * 恢复上次选中的模式
     */
    fun resumeSceneParam(lightEffectParam: LightEffectParam) {
        // Parses sceneStr with Gson into the scene class named by type and copies value,
        // startValue and endValue into the sliders. It changes neither pos nor the visible rows
        // nor lightSystemType, and an unrecognised type does nothing. Malformed JSON makes Gson
        // throw.
        when (lightEffectParam.type) {
            "PATROL_WAGON" -> {
                val patrolWagonScene = Gson().fromJson(lightEffectParam.sceneStr, PoliceCarScene::class.java)
                resetPatrolWagon(
                    patrolWagonScene.lightness.value.toFloat(),
                    patrolWagonScene.rate.value.toFloat(),
                    when (patrolWagonScene.color.value) {
                        // Colour values 1 to 4 get their own labels; 0 and any other value fall
                        // back to red, which resetPatrolWagon then turns back into policeCarLight
                        // 0.
                        1 -> getString(R.string.light_control_blue)
                        2 -> getString(R.string.light_control_red_blue)
                        3 -> getString(R.string.light_control_white_blue)
                        4 -> getString(R.string.light_control_red_blue_white)
                        else -> getString(R.string.light_control_red)
                    }
                )
            }
            "BRIGHTNESS_CYCLE" -> {
                val lightCycleScene = Gson().fromJson(lightEffectParam.sceneStr, LightCycleScene::class.java)
                // The CCT flag becomes the "CCT" or "HSI" string that
                // resetBrightnessCycleSceneParam selects on.
                resetBrightnessCycleSceneParam(
                    lightCycleScene.lightness.startValue.toFloat(), lightCycleScene.lightness.endValue.toFloat(),
                    if (lightCycleScene.isCCT) "CCT" else "HSI", lightCycleScene.colorTemperature.value.toFloat(), lightCycleScene.hue.value.toFloat(), lightCycleScene.rate.value.toFloat()
                )
            }
            "BAD_LIGHT_BULB" -> {
                val badBulbScene = Gson().fromJson(lightEffectParam.sceneStr, BadBulbScene::class.java)
                resetBadBulbSceneParam(
                    badBulbScene.lightness.value.toFloat(),
                    badBulbScene.colorTemperature.value.toFloat(), badBulbScene.rate.value.toFloat(), badBulbScene.gm.value.toFloat()
                )
            }
            "COLOR_PULSE" -> {
                val colorPulseScene = Gson().fromJson(lightEffectParam.sceneStr, ColorPulseScene::class.java)
                resetColorPulseSceneParam(
                    colorPulseScene.lightness.value.toFloat(), colorPulseScene.hue.value.toFloat(),
                    colorPulseScene.rate.value.toFloat(), colorPulseScene.saturation.value.toFloat()
                )
            }
            "COLOR_FLASH" -> {
                val colorFlashScene = Gson().fromJson(lightEffectParam.sceneStr, ColorFlashScene::class.java)
                resetColorFlashSceneParam(
                    colorFlashScene.lightness.value.toFloat(), colorFlashScene.hue.value.toFloat(),
                    colorFlashScene.rate.value.toFloat(), colorFlashScene.saturation.value.toFloat()
                )
            }
            "COLOR_CYCLE" -> {
                val colorCycleScene = Gson().fromJson(lightEffectParam.sceneStr, ColorCycleScene::class.java)
                resetColorSceneParam(
                    colorCycleScene.lightness.value.toFloat(), colorCycleScene.rate.value.toFloat(),
                    colorCycleScene.hue.startValue.toFloat(), colorCycleScene.hue.endValue.toFloat()
                )
            }
            "PARTY" -> {
                val partyScene = Gson().fromJson(lightEffectParam.sceneStr, PartyScene::class.java)
                resetPartySceneParam(
                    partyScene.lightness.value.toFloat(),
                    partyScene.rate.value.toFloat(),
                    when (partyScene.effect.value) {
                        // Effect values 2 and 3 become HUE and MIXTURE; 1 and any other value
                        // become WHITE_LIGHT, the strings that resetPartySceneParam selects on.
                        2 -> "HUE"
                        3 -> "MIXTURE"
                        else -> "WHITE_LIGHT"
                    }
                )
            }
            "FLAME" -> {
                val flameScene = Gson().fromJson(lightEffectParam.sceneStr, FireScene::class.java)
                resetFlameSceneParam(
                    flameScene.lightness.startValue.toFloat(), flameScene.lightness.endValue.toFloat(),
                    flameScene.colorTemperature.value.toFloat(), flameScene.rate.value.toFloat(),
                    flameScene.gm.value.toFloat(), flameScene.ember.value.toFloat()
                )
            }
            "BOMB" -> {
                val bombScene = Gson().fromJson(lightEffectParam.sceneStr, BoomScene::class.java)
                resetBombSceneParam(
                    bombScene.lightness.value.toFloat(), bombScene.colorTemperature.value.toFloat(),
                    bombScene.rate.value.toFloat(), bombScene.gm.value.toFloat(), bombScene.ember.value.toFloat()
                )
            }
            "FOLLOW_MUSIC_FLASH" -> {
                val musicScene = Gson().fromJson(lightEffectParam.sceneStr, MusicScene::class.java)
                resetFollowMusicSceneParam(musicScene.lightness.value.toFloat())
            }
            "COLOR_TEMPER_PULSE" -> {
                val colorTemperPulseScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperaturePulseScene::class.java)
                resetColorTemperPulseSceneParam(
                    colorTemperPulseScene.lightness.value.toFloat(), colorTemperPulseScene.colorTemperature.value.toFloat(),
                    colorTemperPulseScene.rate.value.toFloat(), colorTemperPulseScene.gm.value.toFloat()
                )
            }
            "COLOR_TEMPER_FLASH" -> {
                val colorTemperFlashScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperatureFlashScene::class.java)
                resetColorTemperFlashSceneParam(
                    colorTemperFlashScene.lightness.value.toFloat(), colorTemperFlashScene.colorTemperature.value.toFloat(),
                    colorTemperFlashScene.rate.value.toFloat(), colorTemperFlashScene.gm.value.toFloat()
                )
            }
            "COLOR_TEMPER_CYCLE" -> {
                val colorTemperCycleScene = Gson().fromJson(lightEffectParam.sceneStr, ColorTemperatureCycleScene::class.java)
                resetColorTemperCycleSceneParam(
                    colorTemperCycleScene.lightness.value.toFloat(), colorTemperCycleScene.rate.value.toFloat(),
                    colorTemperCycleScene.colorTemperature.startValue.toFloat(), colorTemperCycleScene.colorTemperature.endValue.toFloat()
                )
            }
            "LIGHTNING" -> {
                val lightningScene = Gson().fromJson(lightEffectParam.sceneStr, LightningScene::class.java)
                resetLightningSceneParam(
                    lightningScene.lightness.value.toFloat(),
                    lightningScene.colorTemperature.value.toFloat(), lightningScene.rate.value.toFloat()
                )
            }
            "DOG_PACKS" -> {
                val paparazziScene = Gson().fromJson(lightEffectParam.sceneStr, PaparazziScene::class.java)
                resetDogPacksSceneParam(
                    paparazziScene.lightness.value.toFloat(), paparazziScene.colorTemperature.value.toFloat(),
                    paparazziScene.rate.value.toFloat(), paparazziScene.gm.value.toFloat()
                )
            }
            "ELECTRICWELDING" -> {
                val electricWeldingScene = Gson().fromJson(lightEffectParam.sceneStr, ElectricWeldingScene::class.java)
                resetElectricWeldingSceneParam(
                    electricWeldingScene.lightness.startValue.toFloat(), electricWeldingScene.lightness.endValue.toFloat(),
                    electricWeldingScene.colorTemperature.value.toFloat(), electricWeldingScene.rate.value.toFloat(), electricWeldingScene.gm.value.toFloat()
                )
            }
            "FIREWORKS" -> {
                val fireworksScene = Gson().fromJson(lightEffectParam.sceneStr, FireworksScene::class.java)
                resetFireworksSceneParam(
                    fireworksScene.lightness.value.toFloat(), fireworksScene.rate.value.toFloat(),
                    fireworksScene.ember.value.toFloat(),
                    when (fireworksScene.effect.value) {
                        // Same mapping as for party: 2 is HUE, 3 is MIXTURE, anything else is
                        // WHITE_LIGHT.
                        2 -> "HUE"
                        3 -> "MIXTURE"
                        else -> "WHITE_LIGHT"
                    }
                )
            }
            "SCREEN" -> {
                val screenScene = Gson().fromJson(lightEffectParam.sceneStr, ScreenScene::class.java)
                resetScreenSceneParam(
                    screenScene.lightness.startValue.toFloat(), screenScene.lightness.endValue.toFloat(),
                    screenScene.colorTemperature.value.toFloat(), screenScene.rate.value.toFloat(), screenScene.gm.value.toFloat()
                )
            }
        }
    }

    // Builds the name dialog for saving the current effect as a favourite,
    // filling the effect's values from the controls of the selected effect.
    private fun showFavouriteDialog() {
        // The request starts empty, and only the fields used by the selected effect are filled;
        // all other fields keep ReqSaveLightEffect's defaults.
        val effect = ReqSaveLightEffect()

        val dialog = CommonSingleInputDialog(requireContext())
        dialog.setTitle(getString(R.string.light_control_favourite_set_name))

        when (pos) {
            0 -> {
                // The suggested name is "E-", the list name, brightness and colour temperature:
                // with 50 % and 5500 K it reads E-<name>-50%-5500K.
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            1 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            2 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            3 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                effect.ember = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
            }
            4 -> {
                // For range brightness the name shows the upper thumb, and intensity is stored as
                // "start-end" with both ends truncated, for example "0-50".
                // onGetLightEffectDetailResult splits it back on "-".
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.intensity =
                    view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toInt().toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            5 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            6 -> {
                // Colour effects put the hue in degrees into the name instead of a colour
                // temperature.
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()}°")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.hue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.saturation = view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt().toString()
            }
            7 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            8 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()}°")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.hue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt().toString()
                effect.saturation = view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            9 -> {
                // The police name ends with the label text currently shown in tvPoliceCar.
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<TextView>(R.id.tvPoliceCar).text}")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.colorama = colorama
            }
            10 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                // Here the ends are joined without toInt, so the text is whatever toString gives
                // for each element. split and toFloat read both this form and the truncated one
                // when the details come back.
                effect.intensity =
                    view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toString()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
                effect.ember = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
            }
            11 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toInt()}°")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                // Colour cycle stores its hue range in the hue field as "start-end".
                effect.hue =
                    view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            12 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1].toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                // Colour temperature cycle stores its range in colorTemperature as "start-end",
                // the field that the COLOR_TEMPER_CYCLE branch splits when details come back.
                effect.colorTemperature =
                    view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            13 -> {
                // intensity is built from the raw range values. The mode then decides whether
                // colour temperature or hue is stored, with brightnessCycleModel set to CCT or
                // HSI. Any other colorModel sets no dialog content and stores neither.
                effect.intensity = "${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0]}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1]}"
                when(colorModel) {
                    1 -> {
                        dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                        effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                        effect.brightnessCycleModel = "CCT"
                    }
                    2 -> {
                        dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()}°")
                        effect.hue = view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt().toString()
                        effect.brightnessCycleModel = "HSI"
                    }
                }
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            14 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.intensity =
                    view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
            }
            // Fireworks and party share this branch. The name ends with the label of the selected
            // option, and colorEffect stores the mode, so colorModel 2 gives HUE.
            15, 16 -> {
                when(colorModel) {
                    1 -> {
                        dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SelectableTextView>(R.id.stvSelect1).text}")
                    }
                    2 -> {
                        dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SelectableTextView>(R.id.stvSelect2).text}")
                    }
                    else -> {
                        dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SelectableTextView>(R.id.stvSelect3).text}")
                    }
                }
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                // Only fireworks has an ember value.
                if (pos == 15) {
                    effect.ember = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
                }
                when(colorModel) {
                    1 -> effect.colorEffect = "WHITE_LIGHT"
                    2 -> effect.colorEffect = "HUE"
                    else -> effect.colorEffect = "MIXTURE"
                }
            }
            17 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
            }
        }
        // FavouriteDialogListener receives the filled request and this fragment. The dialog text
        // entered by the user starts from the suggested name set above.
        dialog.setOnClickListener(FavouriteDialogListener(effect, this))
        // XPopup hosts the dialog and opens the soft keyboard along with it.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(dialog).show()
    }

    // Builds the scene for the selected effect from the current slider values
    fun playLightEffect() {
        // This only rebuilds sceneDeful and sends nothing; setScene or setSwitch must follow to
        // reach a light. pos is 0..17, and any other value leaves the previous scene unchanged.
        // Every branch reads the fragment's view with !!, so calling this after the view is
        // destroyed throws.
        when (pos) {
            0 -> {
                val scene = LightningScene()
                // Values go straight into customValue, the same fields that cmdSender fills
                // through setCustomValue.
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
                // Range brightness effects take start and end from the two thumbs of
                // seekBarBrightness2.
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
                // The police colour comes from policeCarLight, as in cmdSender.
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
                scene.hue.customStartValue = view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[0].toFloat().toInt()
                scene.hue.customEndValue = view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toFloat().toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                sceneDeful = scene
            }
            12 -> {
                val scene = ColorTemperatureCycleScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.colorTemperature.customStartValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[0]
                        .toFloat().toInt()
                scene.colorTemperature.customEndValue = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1]
                        .toFloat().toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                // Logs the cycle range just read, under its own tag.
                Log.e(
                        "shewenxh",
                        "colorTemperatureCycleScene.colorTemperature------" + scene.colorTemperature.customStartValue + "--" + scene.colorTemperature.customEndValue
                )
                sceneDeful = scene
            }
            13 -> {
                val scene = LightCycleScene()
                // Only colorModel 1 selects CCT, as in cmdSender; every other value leaves the
                // scene in hue mode.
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
                // The effect value is colorModel itself: 1 white, 2 hue, 3 mixture, in the order
                // resumeSceneParam maps back.
                scene.effect.customValue = colorModel
                sceneDeful = scene
            }
            16 -> {
                val scene = PartyScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                scene.rate.customValue = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                scene.effect.customValue = colorModel
                sceneDeful = scene
            }
            17 -> {
                val scene = MusicScene()
                scene.lightness.customValue = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                sceneDeful = scene
            }
            else -> {
            }
        }
    }

    private fun setScene(scene: Scene) {
        // This is stored before sending so that setSwitch later starts this same scene. If device
        // is null, nothing is sent but the params are still saved.
        sceneDeful = scene
        // A group gets one channel command, and then the same scene is stored for every member
        // MAC.
        if (isGroup) {
            device?.setSceneModeByChannel(channelNo, networkNo, scene)
            for (s in deviceMacSet!!) {
                saveDeviceLightParam(s, scene)
                saveDeviceLightControlSetting(s, scene)
            }
        } else {
            // A single device is addressed by its MAC, and the scene is stored only for that MAC.
            device?.setSceneModeByMac(deviceMac, scene)
            saveDeviceLightParam(deviceMac, scene)
            saveDeviceLightControlSetting(deviceMac, scene)
        }
    }

    /**
     * type is the OPEN_STATUS_PALY or OPEN_STATUS_STOP value that setPalyOrStop passes. Group mode
     * addresses the channel and network; single mode addresses deviceMac.
     */
    private fun setSwitch(type: Int) {
        if (isGroup) {
            device?.openAndStartEffectForCh(channelNo, networkNo, sceneDeful,type)
        } else {
            device?.openAndStartEffectForMac(deviceMac, sceneDeful,type)
        }
    }

    /**
     * Reuses the one deviceLightParam for every MAC, overwriting deviceMac, mode and scene before
     * each save. Nothing is written until restoreDeviceLightControlSettings has set it.
     */
    private fun saveDeviceLightParam(deviceMac: String, scene: Scene) {
        deviceLightParam?.let {
            deviceLightParam!!.deviceMac = deviceMac
            deviceLightParam!!.currentMode = "LIGHT_EFFECT"
            // The scene is stored as the string form of its sceneType together with its Gson JSON.
            val typeString = scene.sceneType.toString()
            val paramString = Gson().toJson(scene)
            deviceLightParam!!.sceneParam = SceneParam(typeString, paramString)
            LightParamDaoImpl.saveDeviceLightParam(deviceLightParam, null)
        }
    }

    /**
     * Both holders must be set, or nothing is saved. The scene JSON and lightSystemType go into
     * lightEffectParam, which becomes the settings' parameter; resumeSceneParam later parses that
     * JSON by the same type name.
     */
    private fun saveDeviceLightControlSetting(deviceMac: String, scene: Scene) {
        val lightEffectParam = lightEffectParam ?: return
        val deviceLightControlSettings = deviceLightControlSettings ?: return

        val result = Gson().toJson(scene)
        lightEffectParam.sceneStr = result
        lightEffectParam.type = lightSystemType
        deviceLightControlSettings.deviceMac = deviceMac
        // this.lightEffectParam is the same object as the local checked above, so the parameter
        // passed here is the one just filled.
        deviceLightControlSettings.setSettingParam(this.lightEffectParam)
        DeviceLightControlSettingsDaoImpl.saveLightDeviceControlSettings(deviceLightControlSettings, null)
    }

    /**
     * A successful favourite save shows the collect-success text.
     */
    override fun onSaveLightEffectResult(respMenuMainBaseResult: RespSaveLightEffect) {
        val string = getString(R.string.menu_collect_success)
        showToast(string)
    }

    override fun onSaveLightEffectResultFailed(errorMessage: String) {
        // The error text comes from ShowToastUnit, which turns the returned code or message into a
        // message to show.
        val string = ShowToastUnit.showToastByErrorCode(errorMessage, context)
        showToast(string)
    }

    /**
     * Reapplies an effect received from the server. The type name chooses pos, initLightEffects
     * shows its rows and defaults, the branch then overwrites those defaults with the received
     * values, and the strip scrolls to the entry. No command is sent from this method itself. A
     * null result changes nothing.
     */
    override fun onGetLightEffectDetailResult(resultData: RespLightEffectDetail?) {
        if (resultData != null) {
            val brightNess = resultData.brightness
            val intensity = resultData.intensity
            val colorTemperature = resultData.colorTemperature
            val frequency = resultData.frequency
            val gm = resultData.gm
            val ember = resultData.ember
            val colorama = resultData.colorama
            val colorEffect = resultData.colorEffect
            val hue = resultData.hue
            val saturation = resultData.saturation
            val brightnessCycleModel = resultData.brightnessCycleModel
            val lightSystemType = resultData.lightSystemType
            // An unknown type gives -1, for which initLightEffects and the branches below do
            // nothing.
            pos = getPositionByLightEffectType(lightSystemType)
            Log.e("TAG", "checkAndConnectMainNodeDevice--->${resultData}-----pos---->${pos}")

            initLightEffects(pos)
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
                    // intensity "50-100" gives 50 and 100. A value without "-" has one part, so
                    // split[1] throws, and a non-numeric part makes toFloat throw.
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
                    // colorEffect must be WHITE_LIGHT, HUE or MIXTURE for the selection to change.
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
                    // The colour temperature range arrives as "start-end" in colorTemperature, so
                    // "3200-5600" gives 3200 and 5600.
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
                    // colorama here is the stored label text; resetPatrolWagon matches it against
                    // the current strings to find the index.
                    resetPatrolWagon(brightNess.toFloat(), frequency.toFloat(), colorama)
                }

                "FOLLOW_MUSIC_FLASH" -> {
                    resetFollowMusicSceneParam(brightNess.toFloat())
                }

                "COLOR_CYCLE" -> {
                    val split = hue.split("-")
                    resetColorSceneParam(
                        brightNess.toFloat(), frequency.toFloat(), split[0].toFloat(), split[1].toFloat()
                    )
                }

                "BRIGHTNESS_CYCLE" -> {
                    val split = intensity.split("-")
                    // brightnessCycleModel CCT or HSI chooses whether colour temperature or hue is
                    // applied, but both strings are converted first, so both must parse as
                    // numbers.
                    resetBrightnessCycleSceneParam(
                        split[0].toFloat(), split[1].toFloat(), brightnessCycleModel, colorTemperature.toFloat(), hue.toFloat(), frequency.toFloat()
                    )
                }
            }
            // Scrolling and highlighting both use pos, so the strip shows the received effect as
            // selected.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(pos)
            systemAdapter?.setThisPosition(pos)
            systemAdapter?.notifyDataSetChanged()
        }
    }

    // Position of the effect in the system effect list, -1 if unknown
    internal fun getPositionByLightEffectType(lightEffectType: String): Int {
        // This is the inverse of the names that initLightEffects assigns, and the two must stay in
        // step when an effect is added.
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
     * The reset helpers only move sliders and, for the option effects, the selection state; row
     * visibility comes from initLightEffects.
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

    /**
     * Electric welding takes brightness as two values, start and end, on the range slider.
     */
    private fun resetElectricWeldingSceneParam(brightNess: Float, endBrightNess: Float, colorTemperature: Float, frequency: Float, gm: Float) {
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
        view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).setProgress(saturation)
    }

    private fun resetColorPulseSceneParam(brightNess: Float, hue: Float, frequency: Float, saturation: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgress(hue)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarSaturation2).setProgress(saturation)
    }

    /**
     * Sets the sliders and the label, then matches the label against the five localised strings to
     * restore policeCarLight. A label that matches none of them leaves the previous index, so the
     * shown label and the sent colour can differ.
     */
    private fun resetPatrolWagon(brightNess: Float, frequency: Float, colorama: String) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightNess)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        this.colorama = colorama
        view!!.findViewById<TextView>(R.id.tvPoliceCar).setText(colorama)
        when (colorama) {
            getString(R.string.light_control_red) -> policeCarLight = 0
            getString(R.string.light_control_blue) -> policeCarLight = 1
            getString(R.string.light_control_red_blue) -> policeCarLight = 2
            getString(R.string.light_control_white_blue) -> policeCarLight = 3
            getString(R.string.light_control_red_blue_white) -> policeCarLight = 4
        }
    }

    /**
     * Shows the scene parameters of a light effect on seek bars and handles LightView callbacks. Only
     * the detail failure and error code callbacks act; the others leave the screen unchanged.
     *
     * Every reset method below uses view!!, so it may only run while the fragment's view exists.
     * Otherwise it throws.
     */
    private fun resetFlameSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        colorTemperature: Float,
        frequency: Float,
        gm: Float,
        ember: Float
    ) {
        // Flame fills both brightness thumbs, then colour temperature, frequency, GM and ember.
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgress(ember)
    }

    private fun resetColorSceneParam(
        brightness: Float,
        frequency: Float,
        startHue: Float,
        endHue: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        // Colour cycle takes its hue as a start and end pair on seekBarHue2.
        view!!.findViewById<SeekBar>(R.id.seekBarHue2).setProgress(startHue, endHue)
    }

    private fun resetColorTemperCycleSceneParam(
        brightness: Float,
        frequency: Float,
        startColorTemper: Float,
        endColorTemper: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        // Colour temperature cycle takes its range on seekBarColorTemp2, not on the single colour
        // temperature slider.
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2)
            .setProgress(startColorTemper, endColorTemper)
    }

    private fun resetBrightnessCycleSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        brightnessCycleModel: String?,
        colorTemperature: Float,
        hue: Float,
        frequency: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        // The mode string also switches the selection and the rows. A null or any other string
        // leaves mode and rows as they were and applies only brightness and frequency.
        if (brightnessCycleModel == "CCT") {
            colorModel = 1
            view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
            view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
            view!!.findViewById<LinearLayout>(R.id.llHue).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.VISIBLE
            // Only the slider of the chosen mode receives its value; the other one keeps its
            // previous position.
            view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        } else if (brightnessCycleModel == "HSI") {
            colorModel = 2
            view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
            view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
            view!!.findViewById<LinearLayout>(R.id.llHue).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llColorTemp).visibility = View.GONE
            view!!.findViewById<SeekBar>(R.id.seekBarHue).setProgress(hue)
        }
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
    }

    private fun resetScreenSceneParam(
        startBrightness: Float,
        endBrightness: Float,
        colorTemperature: Float,
        frequency: Float,
        gm: Float
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightness2)
            .setProgress(startBrightness, endBrightness)
        view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(colorTemperature)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarGm).setProgress(gm)
    }

    private fun resetFireworksSceneParam(
        brightness: Float,
        frequency: Float,
        ember: Float,
        colorEffect: String
    ) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        view!!.findViewById<SeekBar>(R.id.seekBarEmber).setProgress(ember)
        // Any other string leaves colorModel and the selection as they were.
        when (colorEffect) {
            "WHITE_LIGHT" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 1
            }

            "HUE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 2
            }

            "MIXTURE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).select()
                colorModel = 3
            }
        }
    }

    private fun resetPartySceneParam(brightness: Float, frequency: Float, colorEffect: String) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
        view!!.findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(frequency)
        when (colorEffect) {
            "WHITE_LIGHT" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 1
            }

            "HUE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).select()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()
                colorModel = 2
            }

            "MIXTURE" -> {
                view!!.findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect2).unSelect()
                view!!.findViewById<SelectableTextView>(R.id.stvSelect3).select()
                colorModel = 3
            }
        }
    }

    private fun resetFollowMusicSceneParam(brightness: Float) {
        view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(brightness)
    }

    /**
     * 获取光效详情失败
     * @param errorMessage String
     */
    override fun onGetLightEffectDetailResultFailed(errorMessage: String?) {
        // Shows the message as a toast when one is given; null shows nothing.
        errorMessage?.apply {
            showToast(errorMessage)
        }
    }

    /**
     * 通过错误值判读是否需要登录
     * @param errorCode String
     */
    override fun onGetErrorCode(errorCode: String?) {
        errorCode?.let {
            // The codes "000403" and "403" lead to the forced logout; every other code is ignored.
            if (errorCode == "000403" || errorCode == "403") {
                // Posting to the main Looper puts the dialog on the UI thread whichever thread
                // reports the code.
                Handler(Looper.getMainLooper()).post {
                    showLoginOut()
                }
            }
        }
    }

    /**
     * Replaces any open logout dialog. Confirming clears stored data, keeps is_agree true, marks
     * the user logged out, deletes the colour database, opens the login screen and posts
     * FinishEvent(true). Without a context the new dialog is null, and the !! below throws.
     */
    private fun showLoginOut() {
        localUpdateDateLadingDialogUnit?.dismiss()
        localUpdateDateLadingDialogUnit = context?.let {
            UpdateDateLadingDialogUnit(
                it, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST
            ) {
                DataPreferences.removeData()
                App.application.mmkv.putBoolean("is_agree", true)
                DataPreferences.saveLoginStatus(false)
                DataPreferences.saveClickStatus(false)
                ColorDatabase.getInstance(context).deleteAll()
                goToActivity(LoginActivity::class.java)

                EventBus.getDefault()
                    .post(FinishEvent(true))
                localUpdateDateLadingDialogUnit!!.dismiss()
            }
        }
        localUpdateDateLadingDialogUnit!!.show()
    }

    /**
     * Only logs the flag; the base implementation is not called.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(tag, "isVisibleToUser--------isVisibleToUser------->$isVisibleToUser")
    }

    /**
     * Layout that holds every row, slider and button looked up by id in this class.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_system
    }

    override fun initImmersionBar() {

    }

    override fun requestData() {


    }

    /**
     * 获取光效列表成功
     *
     */
    override fun onGetLightEffectListResult(resultData: RespLightEffectList?) {

    }

    /**
     * 获取光效列表失败
     *
     */
    override fun onGetLightEffectListResultFailed(errorMessage: String?) {

    }

    /**
     * 获取OSSToken成功
     *
     */
    override fun onGetOSSUploadAuthResult(resultData: RespOSSUploadAuth?) {

    }

    /**
     * 获取OSSToken失败
     *
     */
    override fun onGetOSSUploadAuthResultFailed(errorMessage: String?) {

    }

    /**
     * 保存灯光预设成功
     *
     */
    override fun onSaveLightPresetResult(respMenuMainBaseResult: RespSaveLightPreset?) {

    }

    /**
     * 保存灯光预设失败
     *
     */
    override fun onSaveLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onDeleteLightPresetResult(resultData: RespDeleteLightPreset?) {

    }

    override fun onDeleteLightPresetResultFailed(errorMessage: String?) {

    }

    override fun onShareLightPresetResult(resultData: RespShareLightPreset?) {
    }

    override fun onShareLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onSelectLightPresetResult(resultData: RespLightEffectSelect?) {
    }

    override fun onSelectLightPresetResultFailed(errorMessage: String?) {
    }

    override fun onRenameLightEffectResult(resultData: RespRenameLightEffect?) {
    }

    override fun onRenameLightEffectResultFailed(errorMessage: String?) {
    }
}
