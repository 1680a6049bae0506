/*
 * Drives the light preset and effect screens. LightPresenter takes a request from the view and
 * usually writes the change to the local store through EffectPresetDateUnit first. Then, only
 * while AppConstant.STATUS is true, it sends the same request to the server through the HTTP
 * repository. Each server response first gives its error code to onGetErrorCode, then goes to a
 * success or failure callback on LightView, and some successes update the local row a second time.
 * With STATUS false only the local write happens and the view gets no reply, except for the list
 * read, which never uses the network.
 */
package com.veldavio.newwer.module.control.contract;

import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.module.control.bean.req.ReqRenameLightEffect;
import com.veldavio.newwer.module.control.bean.req.ReqShareLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.utils.EffectPresetDateUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LightContract {
    /**
     * Callbacks for LightPresenter. Only onGetErrorCode is abstract and the rest default to doing
     * nothing, so a view that overrides neither method of a pair silently ignores that operation's
     * outcome.
     */
    public interface LightView extends BaseView<LightPresenter> {
        /**
         * Called with the server's error code before the success or failure callback, on
         * acceptance as well as rejection, but not when the request itself throws.
         */
        void onGetErrorCode(String error);
        default void onSaveLightPresetResult(RespSaveLightPreset resultData){}
        default void onSaveLightPresetResultFailed(String error) {};
        default void onSaveLightEffectResult(RespSaveLightEffect resultData){}
        default void onSaveLightEffectResultFailed(String error) {};
        default void onGetLightEffectListResult(RespLightEffectList resultData){}
        default void onGetLightEffectListResultFailed(String error) {};
        default void onGetLightEffectDetailResult(RespLightEffectDetail resultData){}
        default void onGetLightEffectDetailResultFailed(String error) {};
        default void onRenameLightEffectResult(RespRenameLightEffect resultData){}
        default void onRenameLightEffectResultFailed(String error) {};
        default void onSelectLightPresetResult(RespLightEffectSelect resultData){}
        default void onSelectLightPresetResultFailed(String error) {};
        default void onDeleteLightPresetResult(RespDeleteLightPreset resultData){}
        default void onDeleteLightPresetResultFailed(String error) {};
        default void onShareLightPresetResult(RespShareLightPreset resultData){}
        default void onShareLightPresetResultFailed(String error) {};
        default void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData){}
        default void onGetOSSUploadAuthResultFailed(String error) {};
    }

    /**
     * Uses mView and lifecycleProvider from BasePresenter, so both must be set before any method
     * here is called.
     */
    public static class LightPresenter extends BasePresenter<LightView> {

        public void saveLightPreset(ReqSaveLightPreset reqSaveLightPreset) {
            // The local save runs before the STATUS check and returns the local id, which the
            // response handler needs to find this row again; the callbacks capture it, so it must
            // stay effectively final.
            int newLightId = EffectPresetDateUnit.savePreset(reqSaveLightPreset);

            Log.e("save" , "saveLightPreset---->" + reqSaveLightPreset.toString());
            // With STATUS false the preset is saved only locally and no view callback fires.
            if (AppConstant.STATUS) {
            // Every network method uses the same chain: subscribeOn(io) for the request,
            // observeOn(mainThread) so callbacks may touch views, and bindToLifecycle so the
            // subscription ends with the presenter's lifecycle and late results are dropped.
            App.Companion.getHttpRepository().getSLightImpl().saveLightPreset(reqSaveLightPreset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespSaveLightPreset>() {
                        @Override
                        public void accept(RespSaveLightPreset result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            // RespSaveLightPreset is checked through isResultStatus on the
                            // response itself rather than through a BaseResult wrapper, and the
                            // whole response object is handed to the view.
                            if (result.isResultStatus()) {
                                // Updates the local row found by newLightId with the server's
                                // result data under the IS_UPDATE_DEFASULT flag; saveLightEffect
                                // ends with the same call.
                                EffectPresetDateUnit.updatePreset(AppConstant.IS_UPDATE_DEFASULT, result.getResultData(), newLightId);
                                mView.onSaveLightPresetResult(result);
                            } else {
                                AppConstant.EFFECT_DATA_BASE_DAO.queryAll();
                                // A rejected save keeps the local row under its own id, flagged as
                                // new and changed, so the next sync sends it again. The view then
                                // gets null through the success callback, not
                                // onSaveLightPresetResultFailed, so implementers must treat null
                                // as a failed save.
                                EffectPresetDateUnit.updatePreset(AppConstant.IS_UPDATE_ADD, newLightId, newLightId);
                                mView.onSaveLightPresetResult(null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport errors, unlike server rejections, do reach the failure
                            // callback, and the local row is left as savePreset wrote it.
                            mView.onSaveLightPresetResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Follows saveLightPreset, except that a server rejection goes to
         * onSaveLightEffectResultFailed with the error code and leaves the local row as saveEffect
         * wrote it rather than updating it again.
         */
        public void saveLightEffect(ReqSaveLightEffect reqSaveLightEffect) {
            Log.e("save" , "saveLightEffect---->" + reqSaveLightEffect.toString());
            // Saved locally before the STATUS check, so the effect exists on the device even when
            // STATUS is false or the upload fails.
            int newLightId = EffectPresetDateUnit.saveEffect(reqSaveLightEffect);
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().saveLightEffect(reqSaveLightEffect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespSaveLightEffect>() {
                        @Override
                        public void accept(RespSaveLightEffect result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.isResultStatus()) {
                                // Uses the same updatePreset call as saveLightPreset, passing the
                                // server result data and the local id returned by saveEffect.
                                EffectPresetDateUnit.updatePreset(AppConstant.IS_UPDATE_DEFASULT, result.getResultData(), newLightId);
                                mView.onSaveLightEffectResult(result);
                            } else {
                                mView.onSaveLightEffectResultFailed(result.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onSaveLightEffectResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Reads only the local store and calls the view synchronously on the caller's thread,
         * whatever STATUS is; dataType and colorEffectPicker are passed through to choose what
         * EffectPresetDateUnit returns.
         */
        public void getLightEffectList(int pageNo, String dataType, boolean colorEffectPicker) {
            RespLightEffectList allNativeEffectPresetDate = EffectPresetDateUnit.getAllNativeEffectPresetDate(dataType, colorEffectPicker);
            mView.onGetLightEffectListResult(allNativeEffectPresetDate);
        }

        /**
         * Fetches one effect from the server; nothing is read locally first, so with STATUS false
         * the view gets no result at all.
         */
        public void getLightEffectDetail(int lightId) {
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().getLightEffectDetail(lightId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightEffectDetail>>() {
                        @Override
                        public void accept(BaseResult<RespLightEffectDetail> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                // The detail is stored locally against lightId before the view is
                                // notified, so the local copy is already written when
                                // onGetLightEffectDetailResult runs.
                                EffectPresetDateUnit.savePresetDetail(lightId, result.getResultData());
                                mView.onGetLightEffectDetailResult(result.getResultData());
                            } else {
                                mView.onGetLightEffectDetailResultFailed(result.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetLightEffectDetailResultFailed(throwable.getMessage());
                        }
                    });
            } }

        /**
         * Loads a shared square entry through the square service but reports through the
         * effect-detail callbacks, so the view cannot tell it from getLightEffectDetail; unlike
         * that method it stores nothing locally.
         */
        public void getSquareDetail(int shareId) {
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSSquareImpl().getSquareDetail(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightEffectDetail>>() {
                        @Override
                        public void accept(BaseResult<RespLightEffectDetail> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                mView.onGetLightEffectDetailResult(result.getResultData());
                            }else {
                                mView.onGetLightEffectDetailResultFailed(result.getErrorCode());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport errors go to the base view's onError instead of
                            // onGetLightEffectDetailResultFailed, so a view that only handles the
                            // failure callback never hears of them.
                            mView.onError(throwable);
                        }
                    });
            }}

        /**
         * The local rename happens first and does not depend on STATUS; the server call only
         * confirms it.
         */
        public void renameLightEffect(int lightId, String collectStatus, ReqRenameLightEffect reqRenameLightEffect) {
            Log.e("db","update---renameLightEffect--1231231>");
            EffectPresetDateUnit.reNameEffectPreset(lightId, collectStatus, reqRenameLightEffect);
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().renameLightEffect(lightId, collectStatus, reqRenameLightEffect)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRenameLightEffect>>() {
                        @Override
                        public void accept(BaseResult<RespRenameLightEffect> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                // Only after the server accepts is the row marked
                                // IS_UPDATE_DEFASULT; on rejection or a transport error it keeps
                                // whatever state reNameEffectPreset gave it.
                                EffectPresetDateUnit.updateEffectPreset(lightId, AppConstant.IS_UPDATE_DEFASULT);
                                mView.onRenameLightEffectResult(result.getResultData());
                            } else {
                                mView.onRenameLightEffectResultFailed(result.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onRenameLightEffectResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Stores collectStatus for lightId locally, then sends it. Every outcome uses
         * onSelectLightPresetResult: data on success and null on rejection or transport error.
         * Null is therefore the only failure signal, and the error code is seen only through
         * onGetErrorCode.
         */
        public void selectLightPreset(int lightId, String collectStatus) {
            EffectPresetDateUnit.savePresetDetailCollectStatus(lightId, collectStatus);
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().selectLightPreset(lightId, collectStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightEffectSelect>>() {
                        @Override
                        public void accept(BaseResult<RespLightEffectSelect> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                mView.onSelectLightPresetResult(result.getResultData());
                            } else {
                                mView.onSelectLightPresetResult(null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A transport error gives the same null as a rejection, and here
                            // onGetErrorCode is not called first.
                            mView.onSelectLightPresetResult(null);
                        }
                    });
            }
        }

        /**
         * Deleting takes two steps: the row is first marked IS_DELETE_DATE locally and is only
         * removed by deleteEffectPreset once the server confirms.
         */
        public void deleteLightPreset(int lightId, String collectStatus) {
            EffectPresetDateUnit.updateEffectPreset(lightId, AppConstant.IS_DELETE_DATE);
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().deleteLightPreset(lightId, collectStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteLightPreset>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteLightPreset> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                // The row is removed only here; after a rejection or a transport
                                // error it stays marked IS_DELETE_DATE.
                                EffectPresetDateUnit.deleteEffectPreset(lightId);
                                mView.onDeleteLightPresetResult(result.getResultData());
                            } else {
                                mView.onDeleteLightPresetResultFailed(result.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onDeleteLightPresetResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Network only, with no local write. shareLightPreset and updateShare report through the
         * same pair of callbacks, so a view that issues both cannot tell which request finished.
         */
        public void shareLightPreset(int lightId, ReqShareLightPreset reqShareLightPreset) {
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().shareLightPreset(lightId, reqShareLightPreset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespShareLightPreset>>() {
                        @Override
                        public void accept(BaseResult<RespShareLightPreset> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                mView.onShareLightPresetResult(result.getResultData());
                            } else {
                                mView.onShareLightPresetResultFailed(result.getErrorCode());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onShareLightPresetResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Same shape as shareLightPreset but calls updateShare on the server.
         */
        public void updateShare(int lightId, ReqShareLightPreset reqShareLightPreset) {
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().updateShare(lightId, reqShareLightPreset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespShareLightPreset>>() {
                        @Override
                        public void accept(BaseResult<RespShareLightPreset> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                mView.onShareLightPresetResult(result.getResultData());
                            } else {
                                mView.onShareLightPresetResultFailed(result.getErrorCode());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onShareLightPresetResultFailed(throwable.getMessage());
                        }
                    });
            }
        }

        /**
         * Requests OSS upload authorization from the server; nothing is stored locally, and with
         * STATUS false the view gets no answer.
         */
        public void getOSSUploadAuth() {
            if (AppConstant.STATUS) {
            App.Companion.getHttpRepository().getSLightImpl().getOSSUploadAuth()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespOSSUploadAuth>>() {
                        @Override
                        public void accept(BaseResult<RespOSSUploadAuth> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
                                mView.onGetOSSUploadAuthResult(result.getResultData());
                            } else {
                                mView.onGetOSSUploadAuthResultFailed(result.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetOSSUploadAuthResultFailed(throwable.getMessage());
                        }
                    });
            }
        }
    }



}
