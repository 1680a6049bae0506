package com.veldavio.newwer.module.control.lighteffect

import android.view.View
import android.widget.LinearLayout
import com.veldavio.base.extension.setGone
import com.veldavio.base.extension.setVisible
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.utils.DeviceInfoUnit
import com.veldavio.newwer.utils.HideOrShowUtils
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView

/**
 * Drives the system light effect controls. initLightEffects picks the option rows and slider
 * defaults for an effect position and stores that effect's name in lightSystemType.
 */
class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(), View.OnClickListener, LightContract.LightView {

    /**
     * Key for DeviceInfoUnit.getGroupRang and haveGm. It is only read when isGroup is true.
     */
    private var channelNo = 0
    /**
     * Chooses the lookup: true reads the colour temperature range and Gm support by channelNo,
     * false by deviceMac.
     */
    private var isGroup = false
    /**
     * Tracks the selected stvSelect choice, counted from 1. Position 13 sets 1 while selecting
     * stvSelect1, and positions 15 and 16 set 2 while selecting stvSelect2. Any change to the
     * select()/unSelect() calls must keep this value in step. The default 2 matches the selection
     * made by 15 and 16.
     */
    private var colorModel = 2
    /**
     * When this is empty, the non-group path makes no setRange call and no llGm call, so the
     * slider range and the Gm row get no device-specific setting.
     */
    private var deviceMac = ""
    /**
     * Effect name for the current position, overwritten by every branch of initLightEffects. The
     * default equals the value position 0 writes, so before the first call it reads as effect 0.
     */
    internal var lightSystemType: String = "LIGHTNING"

    /**
     * Applies the defaults of the light effect at [position]: shows only the option rows it
     * uses, limits the colour temperature sliders to the group's or device's range, sets the
     * slider values and stores the effect name.
     */
    internal fun initLightEffects(position: Int) {
        // Positions run from 0 to 17. The when has no else, so any other value leaves the rows,
        // the sliders and lightSystemType unchanged.
        when (position) {
            0 -> {
                // requireView() throws IllegalStateException when the fragment has no view, so
                // initLightEffects must only run while the view exists. Every branch calls it many
                // times.
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llColorTemp),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
                // A null group range falls back to 3200–5600, so in the group path the slider
                // always gets a range. Example: a group range with lower 2700 and upper 6500
                // becomes setRange(2700f, 6500f).
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        // Fallback range. The 5500 default set below lies inside it.
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    DeviceInfoUnit.haveGm(channelNo)
                    // For groups the Gm row is always hidden here, whatever the group's Gm
                    // support. llGm is not among the rows listed for this effect.
                    requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                } else {
                    // Unlike the group path, a null deviceInfo has no fallback. The slider keeps
                    // whatever range an earlier call gave it.
                    if (deviceMac != "") {
                        val deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac)
                        if (deviceInfo != null) {
                            requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                .setRange(
                                    deviceInfo.colorTemperatureRange.lower.toFloat(),
                                    deviceInfo.colorTemperatureRange.upper.toFloat()
                                )
                        }
                        // Runs even when deviceInfo is null, so with a non-empty deviceMac the Gm
                        // row is always hidden for this effect.
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                }
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                // Every branch above runs before this line, so 5500 is set while the range chosen
                // above is in effect.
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
                if (isGroup) {
                    val groupRang = DeviceInfoUnit.getGroupRang(channelNo)
                    if (groupRang != null) {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(groupRang.lower.toFloat(), groupRang.upper.toFloat())
                    } else {
                        requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                            .setRange(3200f, 5600f)
                    }
                    // llGm is listed among this effect's rows, and this call then shows or hides
                    // it by the group's Gm support, after the row list has been applied.
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    if (deviceMac != "") {
                        // apply on a nullable receiver runs its block even for null, which is why
                        // the block checks this != null. apply returns its receiver, so deviceInfo
                        // holds the lookup result, null included.
                        val deviceInfo =
                            DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac).apply {
                                if (this != null)
                                    requireView().findViewById<SeekBar>(R.id.seekBarColorTemp)
                                        .setRange(
                                            colorTemperatureRange.lower.toFloat(),
                                            colorTemperatureRange.upper.toFloat()
                                        )
                            }
                        // The == true comparison treats a null deviceInfo as having no Gm support,
                        // so an unknown device model hides the Gm row.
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

                // Gm starts at 0 for every effect that uses the Gm slider.
                requireView().findViewById<SeekBar>(R.id.seekBarGm).setProgress(0f)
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
                // Ember starts at 5 here and in positions 10 and 15, the only effects that list
                // llEmber.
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
                // seekBarBrightness2 takes two values. Positions 4, 13 and 14 start them at 0 and
                // 50, while position 10 uses 50 and 100.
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
                // Hue and saturation effect with no colour temperature or Gm rows, so no range
                // lookup runs and isGroup and deviceMac play no part. Position 8 matches it, down
                // to the 210 hue and 100 saturation defaults.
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
                // Only brightness, llPoliceCar and frequency rows are listed, and no lookup runs.
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llPoliceCar),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )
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
                // FLAME starts its two brightness values at 50 and 100 instead of the 0 and 50
                // used by the other seekBarBrightness2 effects.
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(50f, 100f)
                // The only effect that starts colour temperature at 3200 rather than 5500. 3200 is
                // the lower end of the group fallback range.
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
                // seekBarHue2 takes two values. 0 and 360 set them to the two ends of a hue
                // circle.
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
                // This effect uses the two-value seekBarColorTemp2 instead of seekBarColorTemp. In
                // the group path both its values go to the range ends, for example 3200 and 5600
                // with the fallback.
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
                    // llGm is not among this effect's rows, yet it is still shown or hidden by the
                    // Gm support of the group or device.
                    if (DeviceInfoUnit.haveGm(channelNo)) {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setVisible()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llGm).setGone()
                    }
                } else {
                    // In the device path only the range of seekBarColorTemp2 is set. Its two
                    // values are not set anywhere in this branch.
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

                // This effect offers only two choices, so the third is hidden. Only positions 13,
                // 15 and 16 touch its visibility, so after any other position it stays as the last
                // of those three left it.
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).visibility = View.GONE
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).text =
                    getString(R.string.light_control_cct)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).text =
                    getString(R.string.light_control_hsi)
                // 1 pairs with stvSelect1, labelled CCT, being the selected choice below.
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
                requireView().findViewById<SeekBar>(R.id.seekBarBrightness2).setProgress(0f, 50f)
                requireView().findViewById<SeekBar>(R.id.seekBarColorTemp).setProgress(5500f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                // Hue gets the 210 default used by positions 6 and 8, although llHue is not among
                // the rows listed for this effect.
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

                // stvSelect3 has to be made visible again here because position 13 hides it.
                // Without this line, choosing 15 after 13 would set the "mix" text on a choice
                // that stays hidden.
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).visibility = View.VISIBLE
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).text =
                    getString(R.string.light_control_single_color)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).text =
                    getString(R.string.light_control_colour)
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).text =
                    getString(R.string.light_control_mix)
                // 2 pairs with stvSelect2, labelled colour, being the selected choice below.
                // Position 16 repeats the same setup.
                colorModel = 2
                requireView().findViewById<SelectableTextView>(R.id.stvSelect2).select()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect1).unSelect()
                requireView().findViewById<SelectableTextView>(R.id.stvSelect3).unSelect()

                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                requireView().findViewById<SeekBar>(R.id.seekBarFrequency).setProgress(5f)
                requireView().findViewById<SeekBar>(R.id.seekBarEmber).setProgress(5f)
                lightSystemType = "FIREWORKS"
            }
            16 -> {
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness),
                    requireView().findViewById<LinearLayout>(R.id.llChange),
                    requireView().findViewById<LinearLayout>(R.id.llFrequency)
                )

                // Undoes the GONE set by position 13, as position 15 does, so the third choice
                // comes back whichever effect was shown before.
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
                // Only the brightness row is listed, so no frequency default is set for this
                // effect.
                HideOrShowUtils.hideOrShowLinearLayout(addLinearLayout,
                    requireView().findViewById<LinearLayout>(R.id.llBrightness)
                )
                requireView().findViewById<SeekBar>(R.id.seekBarBrightnessSys).setProgress(50f)
                lightSystemType = "FOLLOW_MUSIC_FLASH"
            }
        }
    }

}
