/*
 * Defines the screen contract for share management: a view interface that receives results, and a
 * presenter that lists, inspects, deletes or revokes shares through the app-wide HTTP repository.
 * Each presenter method builds the same chain: it subscribes on the IO scheduler, delivers on the
 * Android main thread and ends with the lifecycle held by the presenter. On a response, the view
 * first gets the raw error code and then the full typed result. A thrown error goes only to
 * onError, so in that case neither onGetErrorCode nor the result callback runs.
 */
package com.veldavio.newwer.module.menu.contract;

import android.annotation.SuppressLint;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.bean.resp.RespShareDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareContract {

    public interface ShareView extends BaseView<SharePresenter> {
        /**
         * Receives the whole BaseResult, including responses that carry a non-success error code,
         * so the view must check the code itself before using the payload.
         */
        void onGetShareListResult(BaseResult<RespShareList> result);

        void onGetShareDetailResult(BaseResult<RespShareDetail> result);

        void onDeleteShareResult(BaseResult<RespDeleteShare> result);

        void onRevokeShareResult(BaseResult<RespRevokeShare> result);

        /**
         * Called with the response's error code just before each result callback, on the main
         * thread.
         */
        void onGetErrorCode(String errorCode);
    }

    public static class SharePresenter extends BasePresenter<ShareView> {

        /**
         * The Disposable returned by subscribe is discarded, hence the suppression; teardown
         * relies on the lifecycle binding below rather than on manual disposal.
         */
        @SuppressLint("CheckResult")
        public void getShareList(int page, String dataType) {
            // page and dataType go to the repository unchanged; no range or null check happens
            // here.
            App.Companion.getHttpRepository().getSShareImpl().getShareList(page, dataType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespShareList>>() {
                        @Override
                        public void accept(BaseResult<RespShareList> baseResult) throws Exception {
                            // Order matters: the error code reaches the view before the result, so
                            // code-based handling can run first.
                            mView.onGetErrorCode(baseResult.getErrorCode());
                            mView.onGetShareListResult(baseResult);
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport or parsing failures arrive here instead of as a
                            // BaseResult, so no error code is reported for them.
                            mView.onError(throwable);
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void getShareDetail(int shareId) {
            // Same chain as getShareList; shareId is forwarded unchanged.
            App.Companion.getHttpRepository().getSShareImpl().getShareDetail(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespShareDetail>>() {
                        @Override
                        public void accept(BaseResult<RespShareDetail> baseResult) throws Exception {
                            mView.onGetErrorCode(baseResult.getErrorCode());
                            mView.onGetShareDetailResult(baseResult);
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void deleteShare(int shareId) {
            // Same chain as getShareList; the view learns the outcome only through
            // onDeleteShareResult and the preceding error code.
            App.Companion.getHttpRepository().getSShareImpl().deleteShare(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteShare>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteShare> baseResult) throws Exception {
                            mView.onGetErrorCode(baseResult.getErrorCode());
                            mView.onDeleteShareResult(baseResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void revokeShare(int shareId) {
            // Same chain as the other calls; the revoke outcome reaches the view through
            // onRevokeShareResult.
            App.Companion.getHttpRepository().getSShareImpl().revokeShare(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRevokeShare>>() {
                        @Override
                        public void accept(BaseResult<RespRevokeShare> baseResult) throws Exception {
                            mView.onGetErrorCode(baseResult.getErrorCode());
                            mView.onRevokeShareResult(baseResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }
    }
}
