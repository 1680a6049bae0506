package com.veldavio.newwer.module.control.colorfullight

import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.impl.DBCallback
import com.veldavio.newwer.module.control.bean.ColorFulHSIParam
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil

class QueryControlSettingsCallback(
    private val fragment: HSIFragment,
    private val deviceMac: String?
) : DBCallback<DeviceLightControlSettings?>() {

    /**
     * Falls back to the HSI defaults for deviceMac when nothing is stored. Stored settings that
     * are not a ColorFulHSIParam throw ClassCastException.
     */
    override fun onResult(result: DeviceLightControlSettings?) {
        fragment.deviceLightControlSettings = result
        if (null == fragment.deviceLightControlSettings) {
            fragment.deviceLightControlSettings =
                DeviceLightControlSettingsUtil.getHSIDefaultSettings(deviceMac)
        }
        fragment.hsiParam = fragment.deviceLightControlSettings!!.getSettings() as ColorFulHSIParam
        // The seek bars are updated on the UI thread. The restore is skipped if the fragment is no
        // longer attached.
        fragment.activity?.runOnUiThread(RestoreSettingsUiRunnable(fragment))
    }

}
