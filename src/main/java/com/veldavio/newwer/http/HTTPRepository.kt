/*
 * Holds one process-wide set of the imported Impl objects, reached through INSTANCE, so callers
 * share the same instances instead of building their own. The holder is created lazily on the
 * first access to INSTANCE, and every field is constructed then, in declaration order. The fields
 * are var, so any caller can swap one out, and later readers through INSTANCE see the swapped
 * object.
 */
package com.veldavio.newwer.http

import com.veldavio.newwer.module.control.api.impl.LightImpl
import com.veldavio.newwer.module.control.api.impl.SquareImpl
import com.veldavio.newwer.module.control.api.impl.TutorialImpl
import com.veldavio.newwer.module.menu.api.impl.CustomerImpl
import com.veldavio.newwer.module.menu.api.impl.HelpImpl
import com.veldavio.newwer.module.menu.api.impl.LightCalculatorImpl
import com.veldavio.newwer.module.menu.api.impl.MenuImpl
import com.veldavio.newwer.module.menu.api.impl.MessageImpl
import com.veldavio.newwer.module.menu.api.impl.NumCalculatorImpl
import com.veldavio.newwer.module.menu.api.impl.ShareImpl
import com.veldavio.newwer.module.menu.api.impl.ToolsImpl
import com.veldavio.newwer.module.scene.api.impl.DeviceArrayImpl
import com.veldavio.newwer.module.scene.api.impl.EditImpl
import com.veldavio.newwer.module.scene.api.impl.GroupImpl
import com.veldavio.newwer.module.scene.api.impl.SceneDetailImpl
import com.veldavio.newwer.module.scene.api.impl.SceneDeviceImpl
import com.veldavio.newwer.module.scene.api.impl.SceneGroupImpl
import com.veldavio.newwer.module.scene.api.impl.SceneImpl
import com.veldavio.newwer.module.scene.api.impl.ScenePresetImpl
import com.veldavio.newwer.module.user.api.impl.UserImpl

class HTTPRepository private constructor() {

    companion object {
        /**
         * SYNCHRONIZED makes threads that race on the first access share a single construction.
         * The private constructor keeps this the only instance.
         */
        val INSTANCE: HTTPRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HTTPRepository()
        }
    }
    /**
     * Each field initializer runs during singleton construction, so every Impl is created on the
     * first access to INSTANCE, even if only one of them is ever used.
     */
    var sUserImplement = UserImpl()
    var sMenuImplement = MenuImpl()
    var sMessageImplement = MessageImpl()
    var sHelpImplement = HelpImpl()

    // 场景 ------------------------
    var sGroupImplement = GroupImpl()
    var sSceneImplement = SceneImpl()
    var sEditImplement = EditImpl()
    var sSceneDetailImplement = SceneDetailImpl()
    var sScenePresetImplement = ScenePresetImpl()
    var sSceneDeviceImplement = SceneDeviceImpl()
    var sSceneGroupImplement = SceneGroupImpl()
    //-------------------------------

    // 灯控 ------------------------
    var sTutorialImplement = TutorialImpl()
    var sLightImpl = LightImpl()
    var sSquareImpl = SquareImpl()
    //-------------------------------



    var sShareImpl = ShareImpl()
    /**
     * These follow the same pattern: because they are var, reassigning one changes what every
     * later caller reads through INSTANCE.
     */
    var sDeviceArrayImpl = DeviceArrayImpl()
    var sCustomerImpl = CustomerImpl()
    var sNumCalculatorImpl = NumCalculatorImpl()
    var sLightCalculatorImpl = LightCalculatorImpl()
    var toolsImpl = ToolsImpl()

}
