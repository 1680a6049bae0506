/*
 * Retrofit endpoints for listing an account's scenes and for editing or deleting one scene by id;
 * each returns a lazy Flowable, and only the delete result is wrapped in BaseResult.
 */
package com.veldavio.newwer.module.scene.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getSceneList sends accountId as a query parameter, which Retrofit omits when it is null.
 */
public interface SceneAPI {

    //获取场景列表
    @GET("v1/light/scene/")
    Flowable<RespSceneList> getSceneList(@Query("accountId") String accountId);

    //编辑和新建情景
    @PUT("v1/light/scene/{sceneId}")
    Flowable<RespEditScene> editScene(@Path("sceneId") int sceneId, @Body ReqEditScene req);

    //删除情景
    @DELETE("v1/light/scene/{sceneId}")
    Flowable<BaseResult<RespDeleteScene>> deleteScene(@Path("sceneId") int sceneId);
}
