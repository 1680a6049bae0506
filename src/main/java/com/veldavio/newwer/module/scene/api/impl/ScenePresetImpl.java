/*
 * Forwards preset list, delete and rename calls for a scene to the service from getMService(),
 * returning each Flowable unchanged.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.ScenePresetService;
import com.veldavio.newwer.module.scene.api.inter.ScenePresetAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqRenamePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScenePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetList;
import com.veldavio.newwer.module.scene.bean.resp.RespRenamePreset;

import io.reactivex.Flowable;

public class ScenePresetImpl extends BaseImpl<ScenePresetService> implements ScenePresetAPI {
    /**
     * The list comes back as a bare RespPresetList, while delete and rename below wrap their
     * results in BaseResult.
     */
    @Override
    public Flowable<RespPresetList> getPresetList(int sceneId) {
        return getMService().getPresetList(sceneId);
    }

    @Override
    public Flowable<BaseResult<RespDeleteScenePreset>> deletePreset(int sceneId, int presetId) {
        return getMService().deletePreset(sceneId, presetId);
    }

    /**
     * The preset is addressed by sceneId and presetId, and the new name travels in ReqRenamePreset
     * rather than as a plain String as in the device-array rename.
     */
    @Override
    public Flowable<BaseResult<RespRenamePreset>> renamePreset(int sceneId, int presetId, ReqRenamePreset reqRenamePreset) {
        return getMService().renamePreset(sceneId, presetId, reqRenamePreset);
    }
}
