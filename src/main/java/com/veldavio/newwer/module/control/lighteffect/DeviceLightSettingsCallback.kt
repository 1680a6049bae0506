/*
 * Receives one device's stored light control settings from a database query and restores them on
 * SystemFragment. Missing settings are replaced by defaults and become fragment.lightEffectParam.
 * Then, on the UI thread, the effect list is selected, scrolled and refreshed before the effect
 * plays.
 */
package com.veldavio.newwer.module.control.lighteffect

import androidx.recyclerview.widget.RecyclerView

import com.veldavio.newwer.R
import com.veldavio.newwer.db.entity.DeviceLightControlSettings
import com.veldavio.newwer.db.impl.DBCallback
import com.veldavio.newwer.module.control.bean.LightEffectParam
import com.veldavio.newwer.utils.DeviceLightControlSettingsUtil

class DeviceLightSettingsCallback(
    private val fragment: SystemFragment,
    private val deviceMac: String
) : DBCallback<DeviceLightControlSettings?>() {
    override fun onResult(result: DeviceLightControlSettings?) {
        fragment.deviceLightControlSettings = result
        if (fragment.deviceLightControlSettings == null) {
            // With no stored row, the device starts from the default light effect scene settings.
            fragment.deviceLightControlSettings = DeviceLightControlSettingsUtil.getLightEffectSceneDefaultSettings(deviceMac)
        }
        fragment.lightEffectParam = fragment.deviceLightControlSettings!!.getSettings() as LightEffectParam?
        fragment.activity?.runOnUiThread {
            // The query can finish after the fragment is detached or its view is gone; then
            // nothing is restored or played.
            if (!fragment.isAdded || fragment.view == null) return@runOnUiThread
            //恢复UI
            val lightEffectParam = fragment.lightEffectParam!!
            // pos is set first because the effect list, the scroll and the adapter highlight below
            // all read it.
            fragment.pos = fragment.getPositionByLightEffectType(lightEffectParam.type)
            fragment.initLightEffects(fragment.pos)
            fragment.resumeSceneParam(fragment.lightEffectParam!!)
            fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(fragment.pos)
            if (null != fragment.systemAdapter) {
                fragment.systemAdapter!!.setThisPosition(fragment.pos)
            }
            if (null != fragment.systemAdapter) {
                fragment.systemAdapter!!.notifyDataSetChanged()
            }

            //播放灯效
            fragment.playLightEffect()
        }
    }
}
