/*
 * Passes HelpAPI calls to the HelpService from getMService() and returns that Flowable unchanged.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.HelpService;
import com.veldavio.newwer.module.menu.api.inter.HelpAPI;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;

import io.reactivex.Flowable;

public class HelpImpl extends BaseImpl<HelpService> implements HelpAPI{

    /**
     * 获取帮助列表
     */
    @Override
    public Flowable<RespHelpList> getHelpList() {
        // Unlike getHelpDetail, the list comes back as a bare RespHelpList, not wrapped in
        // BaseResult, so callers read it without unwrapping.
        return getMService().getHelpList();
    }

    /**
     * 获取帮助详情
     *
     * @param questionId
     */
    @Override
    public Flowable<BaseResult<RespHelpDetail>> getHelpDetail(int questionId) {
        return getMService().getHelpDetail(questionId);
    }
}
