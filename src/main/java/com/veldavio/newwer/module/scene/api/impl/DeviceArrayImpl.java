/*
 * Forwards each device-array call for a scene to the service object that BaseImpl returns from
 * getMService(), and returns that service's Flowable unchanged. The class keeps no state and adds
 * no validation or threading of its own. sceneId and arrayId pass straight through in the order
 * received, and callers subscribe to the result.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.DeviceArrayService;
import com.veldavio.newwer.module.scene.api.inter.DeviceArrayAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteSceneLightArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeviceArrayDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;
import com.veldavio.newwer.module.scene.bean.resp.RespSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceArrayName;

import io.reactivex.Flowable;

public class DeviceArrayImpl extends BaseImpl<DeviceArrayService> implements DeviceArrayAPI {
    /**
     * The request body goes to the service untouched, so a null reqSaveDeviceArray reaches it as
     * null; the result comes back wrapped in BaseResult.
     */
    @Override
    public Flowable<BaseResult<RespSaveDeviceArray>> saveDeviceArray(int sceneId, ReqSaveDeviceArray reqSaveDeviceArray) {
        return getMService().saveDeviceArray(sceneId, reqSaveDeviceArray);
    }

    /**
     * Unlike the other calls here, the list comes back as a bare RespGetDeviceArrayList rather
     * than inside BaseResult, so callers read it without unwrapping.
     */
    @Override
    public Flowable<RespGetDeviceArrayList> getDeviceArrayList(int sceneId) {
        return getMService().getDeviceArrayList(sceneId);
    }

    @Override
    public Flowable<BaseResult<RespDeviceArrayDetail>> getDeviceArrayDetail(int sceneId, int arrayId) {
        return getMService().getDeviceArrayDetail(sceneId,arrayId);
    }

    /**
     * The new name is forwarded as a plain String argument rather than a request object, and no
     * trimming or empty check is done here.
     */
    @Override
    public Flowable<BaseResult<RespUpdateDeviceArrayName>> updateSceneLightArrayName(int sceneId, int arrayId, String name) {
        return getMService().updateSceneLightArrayName(sceneId,arrayId,name);
    }

    @Override
    public Flowable<BaseResult<RespDeleteSceneLightArray>> deleteSceneLightArray(int sceneId, int arrayId) {
        return getMService().deleteSceneLightArray(sceneId,arrayId);
    }
}
