/*
 * Loads the tutorial list, loads a page of tutorial detail and posts a comment, and hands each
 * result to a view through callbacks. Each presenter method builds one request from the app's HTTP
 * repository. The request runs on the io scheduler, and its result is delivered on the Android
 * main thread. The subscription is bound to the lifecycle provider inherited from BasePresenter.
 * Every response first reports its error code to the view, then branches on its status flag to a
 * success or failure callback. Stream errors go to the same failure callback, carrying the
 * throwable's message.
 */
package com.veldavio.newwer.module.control.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.control.bean.req.ReqComment;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 教程的合约类
 */
public class TutorialContract {
    /**
     * Each method starts its own independent subscription, and the methods need no call order.
     * Calling one twice runs two requests, whose callbacks can arrive in any order.
     */
    public static class TutorialPresenter extends BasePresenter<TutorialView> {
        public void getTutorialList(final String tutorialType) {
            // subscribeOn keeps the network call off the main thread, and observeOn returns to it
            // because the callbacks touch the view. Binding to the lifecycle ends the subscription
            // with the lifecycle, so results that arrive later reach no callback.
            App.Companion.getHttpRepository().getSTutorialImplement().getTutorialList(tutorialType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.<RespGetTutorialList>bindToLifecycle())
                    .subscribe(new Consumer<RespGetTutorialList>() {
                        @Override
                        public void accept(RespGetTutorialList respMenuMainBaseResult) throws Exception {
                            // The error code goes to the view before the status check, so the view
                            // gets it on success as well as on failure.
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.isResultStatus()) {
                                mView.onGetTutorialListResult(respMenuMainBaseResult);
                            } else {
                                // The failure callback gets the response's error code here, while
                                // the throwable branch below passes a free-text message.
                                mView.onGetTutorialListResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing errors land here instead of in the branch above,
                            // and getMessage() may be null.
                            mView.onGetTutorialListResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * The id and page number go to the repository unchanged, with no range check in the
         * presenter.
         */
        public void getTutorialDetail(final int tutorialId, final int pageNo) {
            App.Companion.getHttpRepository().getSTutorialImplement().getTutorialDetail(tutorialId, pageNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.<RespTutorialDetail>bindToLifecycle())
                    .subscribe(new Consumer<RespTutorialDetail>() {
                        @Override
                        public void accept(RespTutorialDetail respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.isResultStatus()) {
                                mView.onGetTutorialDetailResult(respMenuMainBaseResult);
                            } else {
                                mView.onGetTutorialDetailResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetTutorialDetailResultFailed(throwable.getMessage());
                        }
                    });
        }

        public void commentTutorial(final int tutorialId, ReqComment reqComment) {
            // The response type is the generic BaseResult wrapper rather than a dedicated response
            // class, hence the explicit BaseResult<RespComment> type witness on bindToLifecycle.
            App.Companion.getHttpRepository().getSTutorialImplement().commentTutorial(tutorialId, reqComment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.<BaseResult<RespComment>>bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespComment>>() {
                        @Override
                        public void accept(BaseResult<RespComment> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            // BaseResult exposes its flag as getResultStatus rather than
                            // isResultStatus. On success only the unwrapped getResultData()
                            // reaches the view, not the wrapper.
                            if (respMenuMainBaseResult.getResultStatus()) {
                                mView.onCommentTutorialResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onCommentTutorialResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onCommentTutorialResultFailed(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * All of these callbacks are called from the presenter on the main thread.
     */
    public interface TutorialView extends BaseView<TutorialPresenter> {
        void onGetErrorCode(String errorCode);

        void onGetTutorialListResult(RespGetTutorialList respMenuMainBaseResult);

        void onGetTutorialListResultFailed(String error);

        void onGetTutorialDetailResult(RespTutorialDetail respMenuMainBaseResult);

        void onGetTutorialDetailResultFailed(String error);

        void onCommentTutorialResult(RespComment respMenuMainBaseResult);

        /**
         * Despite the parameter name, this also receives a throwable message when the request
         * itself fails.
         */
        void onCommentTutorialResultFailed(String errorCode);
    }
}
