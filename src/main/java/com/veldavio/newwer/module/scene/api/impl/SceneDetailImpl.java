/*
 * Forwards calls that read a scene's detail, and that rename, delete, regroup or reset the name of
 * its devices, to the service from getMService(); each returns the service's Flowable unchanged.
 * Devices are addressed by an int scene id and a String device code, both passed through as given.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.SceneDetailService;
import com.veldavio.newwer.module.scene.api.inter.SceneDetailAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespResetDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceName;

import io.reactivex.Flowable;

public class SceneDetailImpl extends BaseImpl<SceneDetailService> implements SceneDetailAPI {
    /**
     * showType is a String forwarded unchanged, unlike the int showType that
     * SceneGroupImpl.getGroupList takes.
     */
    @Override
    public Flowable<BaseResult<RespSceneDetail>> getSceneDetail(int sceneId, String showType) {
        return getMService().getSceneDetail(sceneId, showType);
    }

    @Override
    public Flowable<BaseResult<RespUpdateDeviceName>> updateDeviceName(int sceneId, String deviceCode, ReqUpdateDeviceName updateDeviceName) {
        return getMService().updateDeviceName(sceneId, deviceCode, updateDeviceName);
    }

    @Override
    public Flowable<BaseResult<RespDeleteDevice>> deleteDevice(int sceneId, String deviceCode) {
        return getMService().deleteDevice(sceneId, deviceCode);
    }

    /**
     * The parameter order is reversed on delegation: this method takes the request first and the
     * id second, while the service call receives id first.
     */
    @Override
    public Flowable<BaseResult<RespUpdateDeviceFromGroup>> updateDeviceFromGroup(ReqUpdateDeviceGroup reqUpdateDeviceGroup, int id) {
        return getMService().updateDeviceFromGroup(id, reqUpdateDeviceGroup);
    }

    /**
     * Only the scene id and device code are sent, with no body, and the result comes back bare
     * rather than inside BaseResult.
     */
    @Override
    public Flowable<RespResetDeviceName> resetDeviceName(int sceneId, String deviceCode) {
        return getMService().resetDeviceName(sceneId, deviceCode);
    }
}
