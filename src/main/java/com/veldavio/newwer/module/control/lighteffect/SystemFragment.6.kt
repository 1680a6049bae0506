package com.veldavio.newwer.module.control.lighteffect

import android.view.View
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.veldavio.base.ui.fragment.BaseMvpFragment
import com.veldavio.newwer.R
import com.veldavio.newwer.db.entity.ReqSaveLightEffect
import com.veldavio.newwer.module.control.bean.LightSourceLibBean
import com.veldavio.newwer.module.control.contract.LightContract
import com.veldavio.newwer.widget.SeekBar
import com.veldavio.newwer.widget.SelectableTextView
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog

/**
 * Screen for the system light effects. pos picks the effect, and colorModel and colorama hold the
 * choices that sliders can't express. The favourite dialog reads the rest straight from the views.
 */
class SystemFragment : BaseMvpFragment<LightContract.LightPresenter>(),
    View.OnClickListener,
    LightContract.LightView {

    /**
     * Index into list and the selector for showFavouriteDialog. Branches exist for 0..17. Any
     * other value leaves the dialog content unset and saves an effect carrying only its name.
     * list[pos] throws if list holds no more than pos entries.
     */
    private var pos = 0

    private val list = mutableListOf<LightSourceLibBean>()

    /**
     * Read only for pos 13, 15 and 16. Pos 13 acts on 1 and 2 only. Pos 15 and 16 map 1, 2 and any
     * other value to three separate labels and colorEffect values.
     */
    private var colorModel = 2

    /**
     * Copied as-is into effect.colorama when pos is 9.
     */
    private var colorama = "\u7ea2\u84dd"

    // Builds the name dialog for saving the current effect as a favourite,
    // filling the effect's values from the controls of the selected effect.
    private fun showFavouriteDialog() {
        // The listener captures this object, so the saved values are those read when the dialog
        // opens. Slider moves made while it is open are not saved.
        val effect = ReqSaveLightEffect()

        val dialog = CommonSingleInputDialog(requireContext())
        dialog.setTitle(getString(R.string.light_control_favourite_set_name))

        when (pos) {
            0 -> {
                // Label format is E-name-brightness%-temperatureK. For example, name Strobe,
                // brightness 80 and 5600 gives "E-Strobe-80%-5600K". Every view!! here throws if
                // the fragment's view is gone, so call this only while the view exists.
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
                // Range-bar effects label with the upper bound, rangeProgress[1], and store both
                // bounds in effect.intensity.
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                // Stored as "low-high". Bounds 20 and 80 give "20-80".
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
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue).singleProgress.toInt()}°")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature = view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt().toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.gm = view!!.findViewById<SeekBar>(R.id.seekBarGm).singleProgress.toInt()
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
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<TextView>(R.id.tvPoliceCar).text}")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
                effect.colorama = colorama
            }
            10 -> {
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp).singleProgress.toInt()}K")
                // Both bounds go through toString without toInt, so their text follows the element
                // type of rangeProgress. That differs from pos 4, which writes them as whole
                // numbers.
                effect.intensity =
                    view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            11 -> {
                // Hue is a range here, from seekBarHue2. The label shows its upper bound in
                // degrees, and effect.hue stores "low-high".
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toInt()}°")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.hue =
                    view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarHue2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            12 -> {
                // Colour temperature is a range from seekBarColorTemp2. The label shows the upper
                // bound, and effect.colorTemperature stores "low-high".
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%-${view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1].toInt()}K")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
                effect.colorTemperature =
                    view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[0].toString() + "-" + view!!.findViewById<SeekBar>(R.id.seekBarColorTemp2).rangeProgress[1].toString()
                effect.frequency = view!!.findViewById<SeekBar>(R.id.seekBarFrequency).singleProgress.toInt()
            }
            13 -> {
                // Set before the colorModel branch, so intensity is saved whatever colorModel
                // holds.
                effect.intensity = "${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[0]}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightness2).rangeProgress[1]}"
                // 1 saves a colour temperature under "CCT", and 2 saves a hue under "HSI". Any
                // other value sets no label, no temperature, no hue and no cycle model. Only
                // intensity and frequency are saved then.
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
            // 15 and 16 share this branch. The only difference is that pos 15 also saves ember.
            15, 16 -> {
                // The label's last part is the text of the selectable view matching colorModel.
                // Values other than 1 and 2 use stvSelect3.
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
                if (pos == 15) {
                    effect.ember = view!!.findViewById<SeekBar>(R.id.seekBarEmber).singleProgress.toInt()
                }
                // Must stay in step with the label choice above. Values other than 1 and 2 both
                // show stvSelect3 and save "MIXTURE".
                when(colorModel) {
                    1 -> effect.colorEffect = "WHITE_LIGHT"
                    2 -> effect.colorEffect = "HUE"
                    else -> effect.colorEffect = "MIXTURE"
                }
            }
            17 -> {
                // Only brightness is saved for this effect, with no frequency or colour value.
                dialog.setContent("E-${list[pos].name}-${view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()}%")
                effect.brightness = view!!.findViewById<SeekBar>(R.id.seekBarBrightnessSys).singleProgress.toInt()
            }
        }
        // The saved name is whatever onConfirm passes in. It replaces any name and is not rebuilt
        // from the label set above.
        dialog.setOnClickListener(object : CommonSingleInputDialog.OnClickListener {
            override fun onConfirm(content: String) {
                effect.effectName = content
                presenter.saveLightEffect(effect)
            }
        })
        // Opens the keyboard on show so the name can be typed at once.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(dialog).show()
    }
}
