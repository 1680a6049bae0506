/*
 * Declares an empty class that holds no state or behavior.
 */
package com.veldavio.newwer.module.control.bean

class DeviceLightSettingParam {
}
