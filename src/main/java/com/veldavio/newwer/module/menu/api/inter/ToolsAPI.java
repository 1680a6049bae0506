/*
 * Declares one call that reports tool use, sending a ReqReport as the request body and getting
 * back a BaseResult with no type argument, so no typed payload is read.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqReport;

import io.reactivex.Flowable;

import retrofit2.http.Body;

/**
 * 工具使用统计接口
 */

public interface ToolsAPI {
    Flowable<BaseResult>report_tools_use(@Body ReqReport reqReport);
}
