/*
 * Sends a tool-usage report by passing the ReqReport to the ToolsService from getMService() and
 * returning its Flowable.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.ToolsService;
import com.veldavio.newwer.module.menu.api.inter.ToolsAPI;
import com.veldavio.newwer.module.menu.bean.req.ReqReport;

import io.reactivex.Flowable;

/**
 *  统计上报接口
 */
public class ToolsImpl extends BaseImpl<ToolsService> implements ToolsAPI {

    /**
     * The result is a raw BaseResult with no type argument, so callers get no typed payload.
     */
    @Override
    public Flowable<BaseResult> report_tools_use(ReqReport reqReport) {
        return getMService().report_tools_use(reqReport);
    }
}
