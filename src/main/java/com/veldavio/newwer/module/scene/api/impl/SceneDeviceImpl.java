/*
 * Forwards a device-version check and a device-version update to the service from getMService(),
 * returning each Flowable unchanged.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.SceneDeviceService;
import com.veldavio.newwer.module.scene.api.inter.SceneDeviceAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespCheckDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceVersion;

import io.reactivex.Flowable;

public class SceneDeviceImpl extends BaseImpl<SceneDeviceService> implements SceneDeviceAPI {
    /**
     * Both name and ota are Strings passed through in that order, with no null or empty check.
     */
    @Override
    public Flowable<BaseResult<RespCheckDeviceVersion>> checkDeviceVersion(String name, String ota) {
        return getMService().checkDeviceVersion(name,ota);
    }

    /**
     * The device is picked by its String code and the update details travel in
     * ReqUpdateDeviceVersion; the result is wrapped in BaseResult.
     */
    @Override
    public Flowable<BaseResult<RespUpdateDeviceVersion>> updateDeviceVersion(String deviceCode, ReqUpdateDeviceVersion deviceVersion) {
        return getMService().updateDeviceVersion(deviceCode,deviceVersion);
    }
}
