/*
 * Lists, deletes and renames the presets of a scene through the app-wide HTTP repository. All
 * three requests run on the RxJava io scheduler, deliver on the Android main thread and are bound
 * to the lifecycle provider. Each server reply first passes its error code to the view. Then the
 * status flag chooses the success or failure callback. A transport error calls only the failure
 * callback, with the throwable's message. The preset list reply is a RespPresetList object rather
 * than one wrapped in BaseResult. So it is checked with isResultStatus and passed to the view
 * whole, while delete and rename pass only their result data.
 */
package com.veldavio.newwer.module.scene.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.req.ReqRenamePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScenePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetList;
import com.veldavio.newwer.module.scene.bean.resp.RespRenamePreset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ScenePresetContract {

    /**
     * Callbacks for the preset presenter, all delivered on the main thread.
     */
    public interface ScenePresetView extends BaseView<ScenePresetPresenter> {

        void onGetPresetListResult(RespPresetList respPresetList);

        void onGetPresetListResultFailed(String message);

        void onDeletePresetResult(RespDeleteScenePreset respDeleteScenePreset);

        void onDeletePresetResultFailed(String message);

        /**
         * Runs before every success or failure callback that comes from a server reply; transport
         * errors skip it.
         */
        void onGetErrorCode(String errorCode);

        void onRenamePresetResult(RespRenamePreset respRenamePreset);

        void onRenamePresetResultFailed(String message);
    }

    public static class ScenePresetPresenter extends BasePresenter<ScenePresetView> {

        /**
         * The status and error code are read straight from the list response, and on success the
         * whole object, status fields included, reaches the view.
         */
        public void getPresetList(final int sceneId) {
            App.Companion.getHttpRepository().getSScenePresetImplement()
                    .getPresetList(sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespPresetList>() {
                        @Override
                        public void accept(RespPresetList respPresetList) throws Exception {
                            mView.onGetErrorCode(respPresetList.getErrorCode());
                            if (respPresetList.isResultStatus()) {
                                mView.onGetPresetListResult(respPresetList);
                            } else {
                                // The failure callback receives the error code string, not a
                                // readable message.
                                mView.onGetPresetListResultFailed(respPresetList.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The throwable's message may be null, so the view has to handle a
                            // null failure message.
                            mView.onGetPresetListResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Success passes only the unwrapped RespDeleteScenePreset data; the BaseResult envelope
         * stays here.
         */
        public void deletePreset(final int sceneId, final int presetId) {
            App.Companion.getHttpRepository().getSScenePresetImplement()
                    .deletePreset(sceneId, presetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteScenePreset>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteScenePreset> respDeleteScenePresetBaseResult) throws Exception {
                            mView.onGetErrorCode(respDeleteScenePresetBaseResult.getErrorCode());
                            if (respDeleteScenePresetBaseResult.getResultStatus()) {
                                mView.onDeletePresetResult(respDeleteScenePresetBaseResult.getResultData());
                            } else {
                                // A rejected delete reports the server error code through the
                                // failure callback after onGetErrorCode has already given the view
                                // the same code.
                                mView.onDeletePresetResultFailed(respDeleteScenePresetBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing errors reach only this callback; onGetErrorCode
                            // is not called for them.
                            mView.onDeletePresetResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * The rename request body goes to the repository as given, together with scene and preset
         * ids; the outcome is reported the same way as for delete.
         */
        public void renamePreset(final int sceneId, final int presetId, ReqRenamePreset reqRenamePreset) {
            App.Companion.getHttpRepository().getSScenePresetImplement()
                    .renamePreset(sceneId, presetId, reqRenamePreset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRenamePreset>>() {
                        @Override
                        public void accept(BaseResult<RespRenamePreset> respRenamePresetBaseResult) throws Exception {
                            mView.onGetErrorCode(respRenamePresetBaseResult.getErrorCode());
                            if (respRenamePresetBaseResult.getResultStatus()) {
                                // The view gets the unwrapped RespRenamePreset data on success.
                                mView.onRenamePresetResult(respRenamePresetBaseResult.getResultData());
                            } else {
                                // Server rejection: the error code doubles as the failure message.
                                mView.onRenamePresetResultFailed(respRenamePresetBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport failure: the throwable's message, possibly null, goes to
                            // the rename failure callback.
                            mView.onRenamePresetResultFailed(throwable.getMessage());
                        }
                    });
        }

    }
}
