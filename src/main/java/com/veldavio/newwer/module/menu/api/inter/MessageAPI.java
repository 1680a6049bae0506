/*
 * Declares the message calls: a paged list returned bare as RespMessageList, deletion of one
 * message by its int id, and deletion of all messages. The two delete calls share
 * RespDeleteMessage inside BaseResult.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteMessage;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;

import io.reactivex.Flowable;

/**
 * 消息列表接口
 */

public interface MessageAPI {

    Flowable<RespMessageList> getMessageList(int pageIndex);

    Flowable<BaseResult<RespDeleteMessage>> deleteMessage(int messageId);

    Flowable<BaseResult<RespDeleteMessage>> deleteAllMessage();

}
