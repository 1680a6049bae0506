/*
 * Passes MessageAPI calls to the MessageService from getMService(), returns each Flowable
 * untouched and keeps no state.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.MessageService;
import com.veldavio.newwer.module.menu.api.inter.MessageAPI;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteMessage;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;

import io.reactivex.Flowable;

public class MessageImpl extends BaseImpl<MessageService> implements MessageAPI{


    @Override
    public Flowable<RespMessageList> getMessageList(int pageNo) {
        // The page of messages comes back as a bare RespMessageList, while both delete calls wrap
        // RespDeleteMessage in BaseResult.
        return getMService().getMessageList(pageNo);
    }

    @Override
    public Flowable<BaseResult<RespDeleteMessage>> deleteMessage(int messageId) {
        return getMService().deleteMessage(messageId);
    }

    @Override
    public Flowable<BaseResult<RespDeleteMessage>> deleteAllMessage() {
        // Unlike deleteMessage, this call takes no id, so nothing here limits which messages are
        // affected.
        return getMService().deleteAllMessage();
    }
}
