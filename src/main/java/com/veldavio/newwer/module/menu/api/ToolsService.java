/*
 * Retrofit declaration that posts a tool-usage report and receives a BaseResult with no payload
 * type.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqReport;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ToolsService {


    @POST("/bluetoothlight/app/v1/common/tool/report")
    Flowable<BaseResult> report_tools_use(@Body ReqReport user);



}
