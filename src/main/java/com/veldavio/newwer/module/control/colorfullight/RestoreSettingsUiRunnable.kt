/*
 * Copies the HSIFragment's hsiParam brightness, hue and saturation back into its seek bars, with
 * brightness going to both brightness bars. It touches views, so it must run on the UI thread, and
 * it needs non-null view and hsiParam, or !! throws.
 */
package com.veldavio.newwer.module.control.colorfullight

import com.veldavio.newwer.R
import com.veldavio.newwer.widget.SeekBar
import timber.log.Timber

class RestoreSettingsUiRunnable(private val fragment: HSIFragment) : Runnable {

    override fun run() {
        Timber.e("init runOnUiThread")
        fragment.view!!.findViewById<SeekBar>(R.id.sbBrightness)
            .setProgress(fragment.hsiParam!!.brightness, false)
        fragment.view!!.findViewById<SeekBar>(R.id.sbBrightness1)
            .setProgress(fragment.hsiParam!!.brightness, false)
        fragment.view!!.findViewById<SeekBar>(R.id.sbHue)
            .setProgress(fragment.hsiParam!!.hue, false)
        fragment.view!!.findViewById<SeekBar>(R.id.sbSaturation)
            .setProgress(fragment.hsiParam!!.saturation)
    }

}
