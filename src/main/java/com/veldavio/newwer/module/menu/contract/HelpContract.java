/*
 * Defines the help screen's callbacks and a presenter that loads the help list and a single help
 * entry from the repository's help service. Each request runs on the IO scheduler, delivers on the
 * main thread and is bound to lifecycleProvider. When a response arrives, its error code is
 * reported first. A true status then delivers the data, and a false one sends the error code to
 * onResultFailed, which also receives the throwable message when the stream errors.
 */
package com.veldavio.newwer.module.menu.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HelpContract {

    public interface HelpView extends BaseView<HelpPresenter> {

        void onGetHelpListResult(RespHelpList respHelpList);

        /**
         * Shared by both requests and by both failure kinds, so the view cannot tell from this
         * call which request failed or whether the string is a code or a message.
         */
        void onResultFailed(String error);

        void onGetErrorCode(String errorCode);

        void onGetHelpDetailResult(RespHelpDetail respHelpDetail);
    }

    public static class HelpPresenter extends BasePresenter<HelpView> {

        /**
         * The list response arrives as RespHelpList itself rather than wrapped in BaseResult, so
         * its status is read with isResultStatus and the whole object is handed to the view.
         */
        public void getHelpList() {

            App.Companion.getHttpRepository().getSHelpImplement().getHelpList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<RespHelpList>() {
                    @Override
                    public void accept(RespHelpList respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        if (respMenuMainBaseResult.isResultStatus()) {
                            mView.onGetHelpListResult(respMenuMainBaseResult);
                        } else {
                            mView.onResultFailed(respMenuMainBaseResult.getErrorCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onResultFailed(throwable.getMessage());
                    }
                });
        }

        /**
         * The detail response is wrapped in BaseResult, so on success only getResultData() reaches
         * the view; helpId is forwarded without any check.
         */
        public void getHelpDetail(int helpId) {

            App.Companion.getHttpRepository().getSHelpImplement().getHelpDetail(helpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespHelpDetail>>() {
                    @Override
                    public void accept(BaseResult<RespHelpDetail> respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        if(respMenuMainBaseResult.getResultStatus()) {
                            mView.onGetHelpDetailResult(respMenuMainBaseResult.getResultData());
                        } else {
                            mView.onResultFailed(respMenuMainBaseResult.getErrorCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onResultFailed(throwable.getMessage());
                    }
                });
        }
    }
}
