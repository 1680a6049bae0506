/*
 * Declares the view callbacks and the presenter for two device requests: a version check by device
 * model and update type, and a version update for a device code. Each presenter method asks the
 * app-wide HTTP repository for a request, runs it on the RxJava io scheduler, delivers the result
 * on the Android main thread and binds it to the lifecycle provider. A server reply first hands
 * its error code to the view. Then either the success callback or the matching failure callback
 * runs. Transport errors go only to the failure callback, with the throwable's message.
 */
package com.veldavio.newwer.module.scene.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespCheckDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SceneDeviceContract {

    /**
     * Presenter callbacks, all invoked on the main thread because each chain calls observeOn
     * before subscribing.
     */
    public interface SceneDeviceView extends BaseView<SceneDevicePresenter> {

        /**
         * The device model passed to checkDeviceVersion comes back here, so the view can tell
         * which device the result belongs to.
         */
        void onCheckDeviceVersionResult(RespCheckDeviceVersion respCheckDeviceVersion,String deviceModel);

        /**
         * Receives either the server error code, when the result status is false, or a throwable's
         * message, which may be null.
         */
        void onCheckDeviceVersionResultFailed(String message);

        void onUpdateDeviceVersionResult(RespUpdateDeviceVersion respUpdateDeviceVersion);

        void onUpdateDeviceVersionResultFailed(String message);

        /**
         * Called for every server reply, successful or not, and always before the success or
         * failure callback for that reply; not called on transport errors.
         */
        void onGetErrorCode(String errorCode);
    }

    public static class SceneDevicePresenter extends BasePresenter<SceneDeviceView> {

        public void checkDeviceVersion(final String deviceModel, String updateType) {
            // The request is built on the calling thread but runs on an io thread, and its
            // callbacks run on the main thread.
            App.Companion.getHttpRepository().getSSceneDeviceImplement()
                    .checkDeviceVersion(deviceModel, updateType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespCheckDeviceVersion>>() {
                        @Override
                        public void accept(BaseResult<RespCheckDeviceVersion> respCheckDeviceVersionBaseResult) throws Exception {
                            // Reporting the error code first lets the view hold it before it
                            // decides how to show the outcome.
                            mView.onGetErrorCode(respCheckDeviceVersionBaseResult.getErrorCode());
                            if (respCheckDeviceVersionBaseResult.getResultStatus()) {
                                mView.onCheckDeviceVersionResult(respCheckDeviceVersionBaseResult.getResultData(),deviceModel);
                            } else {
                                // The failure callback gets the error code string as its message,
                                // not a readable text.
                                mView.onCheckDeviceVersionResultFailed(respCheckDeviceVersionBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onCheckDeviceVersionResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Same flow as checkDeviceVersion, but the success callback gets only the response data
         * and no echo of the device code.
         */
        public void updateDeviceVersion(String deviceCode, ReqUpdateDeviceVersion reqUpdateDeviceVersion) {
            App.Companion.getHttpRepository().getSSceneDeviceImplement()
                    .updateDeviceVersion(deviceCode, reqUpdateDeviceVersion)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespUpdateDeviceVersion>>() {
                        @Override
                        public void accept(BaseResult<RespUpdateDeviceVersion> respUpdateDeviceVersionBaseResult) throws Exception {
                            mView.onGetErrorCode(respUpdateDeviceVersionBaseResult.getErrorCode());
                            if (respUpdateDeviceVersionBaseResult.getResultStatus()) {
                                mView.onUpdateDeviceVersionResult(respUpdateDeviceVersionBaseResult.getResultData());
                            } else {
                                mView.onUpdateDeviceVersionResultFailed(respUpdateDeviceVersionBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing failures end up here; onGetErrorCode is not
                            // called on this path.
                            mView.onUpdateDeviceVersionResultFailed(throwable.getMessage());
                        }
                    });
        }
    }
}
