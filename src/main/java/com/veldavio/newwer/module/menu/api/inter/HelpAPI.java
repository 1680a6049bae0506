/*
 * Declares the help-centre calls. The list call returns RespHelpList bare. The detail call, keyed
 * by an int id, wraps its result in BaseResult.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;

import io.reactivex.Flowable;

/**
 * 帮助中心接口
 */

public interface HelpAPI {

    Flowable<RespHelpList> getHelpList();


    Flowable<BaseResult<RespHelpDetail>> getHelpDetail(int HelpId);
}
