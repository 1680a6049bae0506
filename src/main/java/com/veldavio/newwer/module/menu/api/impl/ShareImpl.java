/*
 * Passes ShareAPI calls to the ShareService from getMService(), with arguments in order. Every
 * returned Flowable is wrapped in BaseResult and is returned unchanged, and no state is kept.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.ShareService;
import com.veldavio.newwer.module.menu.api.inter.ShareAPI;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.bean.resp.RespShareDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;

import io.reactivex.Flowable;

public class ShareImpl extends BaseImpl<ShareService> implements ShareAPI {

    @Override
    public Flowable<BaseResult<RespShareList>> getShareList(int pageNo, String dataType) {
        // Both the page number and the data type string are passed on with no range or null check
        // here.
        return getMService().getShareList(pageNo,dataType);
    }

    @Override
    public Flowable<BaseResult<RespShareDetail>> getShareDetail(int shareId) {
        return getMService().getShareDetail(shareId);
    }

    @Override
    public Flowable<BaseResult<RespDeleteShare>> deleteShare(int shareId) {
        return getMService().deleteShare(shareId);
    }

    @Override
    public Flowable<BaseResult<RespRevokeShare>> revokeShare(int shareId) {
        // Revoke and delete take the same share id but reach different service methods and return
        // different response beans.
        return getMService().revokeShare(shareId);
    }
}
