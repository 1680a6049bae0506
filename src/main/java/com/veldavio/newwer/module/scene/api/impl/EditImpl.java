/*
 * Forwards scene-editing calls to the service from getMService() and returns its Flowable
 * unchanged. These calls add light devices, groups and presets, edit a group, list devices and
 * remove a device from a group. Each method holds no state and makes one delegated call, so the
 * order of calls and any checks are left to the caller and the service. Some results come wrapped
 * in BaseResult, while group edits and device lists come back bare.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.EditService;
import com.veldavio.newwer.module.scene.api.inter.EditAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.req.ReqAddPreset;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;

import io.reactivex.Flowable;

public class EditImpl extends BaseImpl<EditService> implements EditAPI {
    @Override
    public Flowable<BaseResult<RespAddDevice>> addLightDevice(int sceneId, ReqAddLightDevice reqAddLightDevice) {
        return getMService().addLightDevice(sceneId, reqAddLightDevice);
    }

    @Override
    public Flowable<RespEditGroup> editGroup(int sceneId, int groupId, ReqEditGroup editGroup) {
        return getMService().editGroup(sceneId, groupId, editGroup);
    }

    /**
     * The public name starts with a capital A, but it delegates to the service's lowercase
     * addGroup; only sceneId is sent, with no request body.
     */
    @Override
    public Flowable<RespEditGroup> AddGroup(int sceneId) {
        return getMService().addGroup(sceneId);
    }

    /**
     * unAdd is an int passed through as-is; this class gives it no meaning and does no range
     * check.
     */
    @Override
    public Flowable<RespGetMyDeviceList> getMyDeviceList(int groupId, int unAdd) {
        return getMService().getMyDeviceList(groupId, unAdd);
    }

    /**
     * Removal reuses ReqEditGroup as the body, the same type editGroup sends, and names the device
     * and source group by the two int ids.
     */
    @Override
    public Flowable<BaseResult<RespDeleteDeviceFromGroup>> deleteDeviceFromGroup(int deviceId, int fromGroupId, ReqEditGroup reqDeleteDeviceFromGroup) {
        return getMService().deleteDeviceFromGroup(deviceId, fromGroupId, reqDeleteDeviceFromGroup);
    }

    @Override
    public Flowable<BaseResult<RespAddPreset>> addPreset(int sceneId, ReqAddPreset reqAddPreset) {
        return getMService().addPreset(sceneId, reqAddPreset);
    }

    @Override
    public Flowable<BaseResult<RespGetPresetDetail>> getPresetDetail(int sceneId, int presetId) {
        return getMService().getPresetDetail(sceneId,presetId);
    }
}
