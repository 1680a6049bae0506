/*
 * Retrofit endpoints for a scene's presets: renaming one with a ReqRenamePreset body, deleting
 * one, and listing all of them; creating and reading a single preset go through EditAPI.
 */
package com.veldavio.newwer.module.scene.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqRenamePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScenePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetList;
import com.veldavio.newwer.module.scene.bean.resp.RespRenamePreset;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * getPresetList returns RespPresetList directly while the single-preset calls wrap their results
 * in BaseResult, so callers unwrap the two shapes differently.
 */
public interface ScenePresetAPI {
    //修改场景预置
    @PUT("v1/preset/{sceneId}/{presetId}")
    Flowable<BaseResult<RespRenamePreset>> renamePreset(@Path("sceneId") int sceneId,@Path("presetId") int presetId, @Body ReqRenamePreset req);

    //删除场景预置
    @DELETE("v1/preset/{sceneId}/{presetId}")
    Flowable<BaseResult<RespDeleteScenePreset>> deletePreset(@Path("sceneId") int sceneId, @Path("presetId") int presetId);

    //获取预置列表
    @GET("v1/preset/{sceneId}")
    Flowable<RespPresetList> getPresetList(@Path("sceneId") int sceneId);

}
