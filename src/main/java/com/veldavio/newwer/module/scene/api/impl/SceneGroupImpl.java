/*
 * Forwards group update, delete and list calls for a scene to the service from getMService(),
 * returning each Flowable unchanged and keeping no state.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.SceneGroupService;
import com.veldavio.newwer.module.scene.api.inter.SceneGroupAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateGroup;

import io.reactivex.Flowable;

public class SceneGroupImpl extends BaseImpl<SceneGroupService> implements SceneGroupAPI {
    /**
     * A group is addressed by the pair sceneId and groupId, both passed through in that order.
     */
    @Override
    public Flowable<BaseResult<RespUpdateGroup>> updateGroup(int sceneId, int groupId, ReqUpdateGroup updateGroup) {
        return getMService().updateGroup(sceneId, groupId, updateGroup);
    }

    @Override
    public Flowable<BaseResult<RespDeleteGroup>> deleteGroup(int sceneId, int groupId) {
        return getMService().deleteGroup(sceneId, groupId);
    }

    /**
     * showType is an int forwarded unchanged, and the list comes back as a bare RespGroupList
     * rather than inside BaseResult.
     */
    @Override
    public Flowable<RespGroupList> getGroupList(int sceneId, int showType) {
        return getMService().getGroupList(sceneId, showType);
    }
}
