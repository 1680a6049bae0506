/*
 * Fetches and deletes server-side messages and hands each outcome to a MessageView. Each of the
 * three presenter methods makes one HTTP call through the message implementation on the io
 * scheduler, observes on the Android main thread and binds to the lifecycle. Every reply first
 * sends its error code to onGetErrorCode. A true status then goes to the success callback, while a
 * false status sends the error code to the matching failed callback. A thrown error sends the
 * throwable's message to that failed callback instead.
 */
package com.veldavio.newwer.module.menu.contract;

import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteMessage;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MessageContract {

    /**
     * Each request has a success callback and a failed callback. Each failed callback takes a
     * String that is the server error code on a false status, or the exception message on a
     * network error.
     */
    public interface MessageView extends BaseView<MessagePresenter> {
        void onGetMessageListResult(RespMessageList resp);

        void onGetMessageListResultFailed(String msg);

        void onDeleteAllMessageResult(RespDeleteMessage resp);

        void onDeleteAllMessageResultFailed(String msg);

        void onDeleteMessageResult(RespDeleteMessage resp);

        void onDeleteMessageResultFailed(String msg);

        void onGetErrorCode(String errorCode);
    }

    /**
     * Holds no state of its own; it only uses mView and lifecycleProvider from BasePresenter, so a
     * view has to be attached before any call.
     */
    public static class MessagePresenter extends BasePresenter<MessageView> {

        /**
         * 获取消息列表
         *
         * @param pageNo
         */
        public void getMessageList(int pageNo) {

            // pageNo goes straight to the server and no paging state is kept here, so the caller
            // tracks which page it asked for.
            App.Companion.getHttpRepository().getSMessageImplement().getMessageList(pageNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((lifecycleProvider.bindToLifecycle()))
                    .subscribe(new Consumer<RespMessageList>() {
                        @Override
                        public void accept(RespMessageList respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.isResultStatus()) {
                                Log.e("Message", "Message---->" + respMenuMainBaseResult.getResultData().toString());
                                // Passes the whole response to the view, not only its data, unlike
                                // the two delete methods.
                                mView.onGetMessageListResult(respMenuMainBaseResult);
                            } else {
                                mView.onGetMessageListResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // getMessage() can be null for some exceptions, and in that case the
                            // view receives null.
                            mView.onGetMessageListResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 请求删除全部消息
         *
         */
        public void deleteAllMessage() {

            App.Companion.getHttpRepository().getSMessageImplement().deleteAllMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((lifecycleProvider.bindToLifecycle()))
                    .subscribe(new Consumer<BaseResult<RespDeleteMessage>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteMessage> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // Only the payload from getResultData is forwarded to the view.
                                mView.onDeleteAllMessageResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onDeleteAllMessageResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onDeleteAllMessageResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 删除指定消息
         *
         * @param messageId
         */
        public void deleteMessage(int messageId) {

            // Deletes the single message with this id on the server; no local store is touched.
            App.Companion.getHttpRepository().getSMessageImplement().deleteMessage(messageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((lifecycleProvider.bindToLifecycle()))
                    .subscribe(new Consumer<BaseResult<RespDeleteMessage>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteMessage> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                mView.onDeleteMessageResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onDeleteMessageResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network error goes to the failed callback with the exception
                            // message, not to onError.
                            mView.onDeleteMessageResultFailed(throwable.getMessage());
                        }
                    });
        }


    }
}
