/*
 * Declares the Retrofit endpoints for tutorials: a list filtered by type, a paged detail and
 * posting a comment. The list and detail calls return their response types directly, while the
 * comment call wraps RespComment in BaseResult.
 */
package com.veldavio.newwer.module.control.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.control.bean.req.ReqComment;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TutorialService {


    @GET("/bluetoothlight/app/v1/home/tutorials")
    Flowable<RespGetTutorialList> getTutorialList(
            @Query("tutorialType") String tutorialType);

    /**
     * The tutorial id fills the path, and pageNo is sent as a query parameter.
     */
    @GET("/bluetoothlight/app/v1/home/tutorials/{tutorialId}")
    Flowable<RespTutorialDetail> getTutorialDetail(
            @Path("tutorialId") int tutorialId,
            @Query("pageNo") int pageNo
    );

    /**
     * The comment text travels as the JSON body, and the tutorial id fills the path.
     */
    @POST("/bluetoothlight/app/v1/home/tutorials/{tutorialId}/comment")
    Flowable<BaseResult<RespComment>> commentTutorial(
            @Path("tutorialId") int tutorialId,
            @Body ReqComment  reqComment
    );



}
