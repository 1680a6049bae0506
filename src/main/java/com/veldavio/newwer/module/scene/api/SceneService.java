package com.veldavio.newwer.module.scene.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

//场景接口
public interface SceneService {

    //删除场景
    @DELETE("/bluetoothlight/app/v1/home/scenes/{sceneId}")
    Flowable<BaseResult<RespDeleteScene>>
                deleteScene(@Path("sceneId") int sceneId);

    //编辑场景
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}")
    Flowable<RespEditScene>
                editScene(@Path("sceneId") int sceneId,
                                         @Body ReqEditScene req);

    //获取场景列表
    @GET("/bluetoothlight/app/v1/home/scenes")
    Flowable<RespSceneList> getSceneList(@Query("dataType") String dataType);

}
