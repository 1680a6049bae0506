/*
 * Retrofit declarations for the help center: a list of questions, and the detail of one question
 * by id.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * <p>描述：帮助中心</p>
 */
public interface HelpService {

    /**
     * Unlike getHelpDetail, the list response is parsed straight into RespHelpList and is not
     * wrapped in BaseResult.
     */
    @GET("/bluetoothlight/app/v1/common/helpquestions")
    Flowable<RespHelpList> getHelpList();

    @GET("/bluetoothlight/app/v1/common/helpquestions/{questionId}")
    Flowable<BaseResult<RespHelpDetail>> getHelpDetail(@Path("questionId") int questionId);
}
