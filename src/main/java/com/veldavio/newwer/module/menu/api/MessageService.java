/*
 * Retrofit declarations for the user's messages: a paged list, the unread count, and deleting one
 * message or all of them.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteMessage;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageUnreadCount;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageService {
    @GET("/bluetoothlight/app/v1/account/messages")
    Flowable<RespMessageList> getMessageList(@Query("pageNo") int pageNo);

    @GET("/bluetoothlight/app/v1/account/messages/unread/count")
    Flowable<RespMessageUnreadCount> getMessageUnreadCount();

    /**
     * The message id replaces {messageId}. deleteAllMessage uses the fixed segment "all" on the
     * same prefix instead of an id.
     */
    @DELETE("/bluetoothlight/app/v1/account/messages/{messageId}")
    Flowable<BaseResult<RespDeleteMessage>> deleteMessage(@Path("messageId") int messageId);

    @DELETE("/bluetoothlight/app/v1/account/messages/all")
    Flowable<BaseResult<RespDeleteMessage>> deleteAllMessage();
}
