/*
 * Declares the share calls: a paged list filtered by a type string, then detail, revoke and delete
 * for one share by its int id. Each result is wrapped in BaseResult. Revoke and delete are
 * separate calls with separate result types.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.bean.resp.RespShareDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;

import io.reactivex.Flowable;

/**
 * 分享接口
 */

public interface ShareAPI {

    Flowable<BaseResult<RespShareList>> getShareList(int pageIndex, String type);

    Flowable<BaseResult<RespShareDetail>> getShareDetail(int shareId);

    Flowable<BaseResult<RespRevokeShare>> revokeShare(int shareId);

    Flowable<BaseResult<RespDeleteShare>> deleteShare(int shareId);
}
