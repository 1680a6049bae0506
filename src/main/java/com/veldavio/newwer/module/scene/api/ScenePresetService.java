package com.veldavio.newwer.module.scene.api;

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

//场景预设接口
public interface ScenePresetService {

    //删除预设
    @DELETE("/bluetoothlight/app/v1/home/scenes/{sceneId}/presets/{presetId}")
    Flowable<BaseResult<RespDeleteScenePreset>>
    deletePreset(@Path("sceneId") int sceneId, @Path("presetId") int presetId);

    //修改预设名称
    @PUT("/bluetoothlight/app/v1/home/scenes/{sceneId}/presets/{presetId}")
    Flowable<BaseResult<RespRenamePreset>>
    renamePreset(@Path("sceneId") int sceneId,
                 @Path("presetId") int presetId,
                 @Body ReqRenamePreset body);

    //查询场景预设列表
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/presets")
    Flowable<RespPresetList>
    getPresetList(@Path("sceneId") int sceneId);

}
