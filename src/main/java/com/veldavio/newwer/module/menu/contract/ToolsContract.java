/*
 * Reports tool usage to the server and passes the untyped response back to a view. The presenter
 * runs the request on the IO scheduler, delivers on the main thread and binds the stream to the
 * presenter's lifecycle. It hands the error code to the view before the result, and sends thrown
 * errors to onError.
 */
package com.veldavio.newwer.module.menu.contract;

import android.annotation.SuppressLint;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.bean.req.ReqReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ToolsContract {

    public interface ToolsView extends BaseView<ToolsPresenter> {
        /**
         * Takes a raw BaseResult because the report response has no typed payload here.
         */
        void onResult(BaseResult result);

        void onGetErrorCode(String errorCode);
    }
    
    public static class ToolsPresenter extends BasePresenter<ToolsView> {

        @SuppressLint("CheckResult")
        public void report_tools_use(ReqReport req) {
            // req is passed to the repository as is; the chain's threading and lifecycle binding
            // match the share presenter's.
            App.Companion.getHttpRepository().getToolsImpl().report_tools_use(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            // The error code is delivered first so the view can react to it before
                            // handling the result.
                            mView.onGetErrorCode(baseResult.getErrorCode());
                            mView.onResult(baseResult);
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
