/*
 * Forwards scene list, edit and delete calls to the service from getMService(), returning each
 * Flowable unchanged with no caching or checks.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.SceneService;
import com.veldavio.newwer.module.scene.api.inter.SceneAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;

import io.reactivex.Flowable;

public class SceneImpl extends BaseImpl<SceneService> implements SceneAPI {
    /**
     * keyword is a String passed as-is, so a null or empty keyword reaches the service unchanged;
     * this class does not decide what comes back for one.
     */
    @Override
    public Flowable<RespSceneList> getSceneList(String keyword) {
        return getMService().getSceneList(keyword);
    }

    @Override
    public Flowable<RespEditScene> editScene(int sceneId, ReqEditScene reqEditScene) {
        return getMService().editScene(sceneId, reqEditScene);
    }

    /**
     * Only deletion wraps its result in BaseResult; the list and edit calls above return bare
     * response types.
     */
    @Override
    public Flowable<BaseResult<RespDeleteScene>> deleteScene(int sceneId) {
        return getMService().deleteScene(sceneId);
    }
}
