/*
 * Retrofit declarations for the online customer-service calls. Each call returns an RxJava
 * Flowable of the parsed BaseResult, and questions are identified by an integer id.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestion;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestionThird;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>描述：在线客服功能</p>
 */
public interface CustomerService {

    /**
     * Uses the same path as getQuestionList: POST with a body submits a question, and GET with
     * pageNo lists them.
     */
    @POST("/bluetoothlight/app/v1/account/service")
    Flowable<BaseResult<RespReplyQuestion>> replyQuestion(@Body ReqReplyQuestion reqReplyQuestion);

    /**
     * Sends a follow-up reply to an existing question, with the request body in a separate request
     * type.
     */
    @POST("/bluetoothlight/app/v1/account/service/reply")
    Flowable<BaseResult<RespReplyQuestion>> replyQuestionThird(@Body ReqReplyQuestionThird reqReplyQuestionThird);

    /**
     * The id replaces {questionId} in the path.
     */
    @GET("/bluetoothlight/app/v1/account/service/{questionId}")
    Flowable<BaseResult<RespQuestionDetail>> getQuestionDetail(@Path("questionId") int questionId);

    @GET("/bluetoothlight/app/v1/account/service")
    Flowable<BaseResult<RespQuestionList>> getQuestionList(@Query("pageNo") int pageNo);
}
