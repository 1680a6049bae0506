/*
 * Presents one scene's devices and groups and keeps the local device store in MyDeviceDateUnitl in
 * step with the server. SceneDetailView is the screen's set of callbacks. SceneDetailPresenter
 * runs each server call on the RxJava io scheduler, delivers it on the Android main thread, and
 * stops delivering once lifecycleProvider's lifecycle ends. Each change is written locally with
 * AppConstant.IS_UPDATE_DATE first and sent only when AppConstant.STATUS is true; after a
 * confirmed success it is written again with AppConstant.IS_UPDATE_DEFASULT or, for deletes,
 * removed. Replies report their error code through onGetErrorCode before any other callback.
 */
package com.veldavio.newwer.module.scene.contract;

import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespResetDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceName;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SceneDetailContract {
    private static final String TAG = "SceneDetailContract";

    /**
     * deleteDevice signals every failure with a null result. Reset, group update and group edit
     * report failures through their Failed methods with an error code or exception message.
     */
    public interface SceneDetailView extends BaseView<SceneDetailPresenter> {
        void onGetSceneDetailResult(RespSceneDetail result);

        void onGetSceneDetailResultFailed(String s);

        /**
         * On success, on rejection and when STATUS is false, this receives a response built
         * locally from the request's new name and MAC rather than the server's body.
         */
        void onUpdateDeviceNameResult(RespUpdateDeviceName result, String deviceMac);

        void onUpdateDeviceNameResultFailed(String s);

        void onResetDeviceNameResult(RespResetDeviceName result);

        void onResetDeviceNameResultFailed(String s);

        void onDeleteDeviceResult(RespDeleteDevice result);

        void onDeleteDeviceResultFailed(String s);

        void onUpdateDeviceFromGroupResult(RespUpdateDeviceFromGroup result);

        void onUpdateDeviceFromGroupResultFailed(String s);

        void onGetErrorCode(String errCode);

        void onEditGroupResult(RespEditGroup result);

        void onEditGroupResultFailed(String s);
    }

    public static class SceneDetailPresenter extends BasePresenter<SceneDetailView> {
        /**
         * Requests a scene's detail from the server only when AppConstant.STATUS is true. The view
         * receives onGetSceneDetailResult only on a successful reply. A rejection reports just its
         * error code, and a request error or a false STATUS produces no callback at all.
         */
        public void getShareSceneDetail(int sceneId, String URI_DATA_TYPE) {
            Log.e("SceneDetailContract", "SceneDetailPresenter------>");

            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().getSceneDetail(sceneId, URI_DATA_TYPE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespSceneDetail>>() {
                            @Override
                            public void accept(BaseResult<RespSceneDetail> result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                if (result.getResultStatus()) {
                                    mView.onGetSceneDetailResult(result.getResultData());
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }

        /**
         * isShrare picks the source. True goes through getShareSceneDetail. False reads the
         * scene's devices from the local store synchronously and delivers them on the caller's
         * thread, without touching the server or STATUS.
         */
        public void getSceneDetail(int sceneId, String URI_DATA_TYPE, boolean isShrare) {
            Log.e("SceneDetailContract", "getSceneDetail-isShrare----->" + isShrare);
            if (isShrare) {
                getShareSceneDetail(sceneId, URI_DATA_TYPE);
            } else {
                mView.onGetSceneDetailResult(MyDeviceDateUnitl.getMyDeviceDete(sceneId));
            }
        }

        /**
         * The local name change comes first, so the store holds the new name before any request is
         * made. After a confirmed success the same MAC is written again with IS_UPDATE_DEFASULT.
         * reqUpdateDeviceName must not be null, because the log line calls toString on it.
         */
        public void updateDeviceName(int sceneId, String deviceMac, ReqUpdateDeviceName reqUpdateDeviceName) {
            Log.e("SceneDetailContract", "updateDeviceName------>" + deviceMac + "---------reqUpdateDeviceName--->" + reqUpdateDeviceName.toString());
            //  保存本地的控制
            MyDeviceDateUnitl.updateDeviceForMac(deviceMac, reqUpdateDeviceName.getDeviceName(), AppConstant.IS_UPDATE_DATE);
            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().updateDeviceName(sceneId, deviceMac, reqUpdateDeviceName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespUpdateDeviceName>>() {
                            @Override
                            public void accept(BaseResult<RespUpdateDeviceName> result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                // The reply object is built from the request rather than from the
                                // server data. The view therefore sees the requested name for
                                // deviceMac even when resultStatus is false.
                                RespUpdateDeviceName respUpdateDeviceName = new RespUpdateDeviceName();
                                respUpdateDeviceName.setUpdateName(reqUpdateDeviceName.getDeviceName());
                                respUpdateDeviceName.setDeviceMac(deviceMac);
                                if (result.getResultStatus()) {
                                    //保存本地的控制
                                    MyDeviceDateUnitl.updateDeviceForMac(deviceMac, reqUpdateDeviceName.getDeviceName(), AppConstant.IS_UPDATE_DEFASULT);

                                    mView.onUpdateDeviceNameResult(respUpdateDeviceName, deviceMac);
                                } else {
                                    mView.onUpdateDeviceNameResult(respUpdateDeviceName, deviceMac);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onUpdateDeviceNameResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                // With STATUS false the view gets the same locally built reply, and only the
                // IS_UPDATE_DATE write has been done.
                RespUpdateDeviceName respUpdateDeviceName = new RespUpdateDeviceName();
                respUpdateDeviceName.setUpdateName(reqUpdateDeviceName.getDeviceName());
                respUpdateDeviceName.setDeviceMac(deviceMac);
                mView.onUpdateDeviceNameResult(respUpdateDeviceName, deviceMac);
            }
        }

        /**
         * Clears the device's local name by passing null to updateDeviceForMac, then asks the
         * server to reset it. With STATUS false nothing reaches the view. A rejection passes the
         * error code to onResetDeviceNameResultFailed, and a request error passes the exception
         * message.
         */
        public void resetDeviceName(int sceneId, String deviceCode) {
            Log.e("SceneDetailContract", "resetDeviceName------>");
//                 保存本地的控制
            MyDeviceDateUnitl.updateDeviceForMac(deviceCode, null, AppConstant.IS_UPDATE_DATE);
            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().resetDeviceName(sceneId, deviceCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespResetDeviceName>() {
                            @Override
                            public void accept(RespResetDeviceName result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                if (result.isResultStatus()) {
//                                 保存本地的控制
                                    MyDeviceDateUnitl.updateDeviceForMac(deviceCode, null, AppConstant.IS_UPDATE_DEFASULT);
                                    mView.onResetDeviceNameResult(result);
                                } else {
                                    mView.onResetDeviceNameResultFailed(result.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onResetDeviceNameResultFailed(throwable.getMessage());
                            }
                        });
            }
        }

        /**
         * deviceMac may hold several MACs separated by commas. Each piece is marked locally with
         * IS_DELETE_DATE, while the server receives the whole string in one request. For example,
         * "A1,B2" splits into "A1" and "B2", giving two local marks and one call.
         */
        public void deleteDevice(int sceneId, String deviceMac) {
            Log.e("SceneDetailContract", "deleteDevice------>" + deviceMac);
//                 保存本地的控制
            String[] splits = deviceMac.split(",");
            // String.split never returns null, but "," or ",," yields an empty array because
            // trailing empty strings are dropped, so the loop is skipped. An empty deviceMac gives
            // one empty piece instead.
            if (splits != null && splits.length > 0) {
                for (String split : splits) {
                    MyDeviceDateUnitl.updateDeviceForMac(split, "", AppConstant.IS_DELETE_DATE);
                }
            }

            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().deleteDevice(sceneId, deviceMac)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteDevice>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteDevice> result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                if (result.getResultStatus()) {
//                                 保存本地的控制
                                    if (splits != null && splits.length > 0) {
                                        for (String split : splits) {
                                            MyDeviceDateUnitl.deleteDeviceForMac(split);
                                        }
                                    }
                                    mView.onDeleteDeviceResult(result.getResultData());
                                } else {
                                    mView.onDeleteDeviceResult(null);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onDeleteDeviceResult(null);
                            }
                        });
            } else {
                // With STATUS false the devices stay marked locally, and the view receives null,
                // the same as for a failed request.
                mView.onDeleteDeviceResult(null);
            }
        }

        /**
         * Adds the request's device codes to group id locally with IS_UPDATE_DATE, then sends the
         * same request. Only a confirmed success repeats the local call with IS_UPDATE_DEFASULT
         * and passes the server's result data on. With STATUS false the view receives no callback.
         */
        public void updateDeviceFromGroup(ReqUpdateDeviceGroup reqUpdateDeviceGroup, int id) {
            Log.e("SceneDetailContract", "updateDeviceFromGroup------>" + reqUpdateDeviceGroup.toString() + "----id--->" + id);
            //                 保存本地的控制
            MyDeviceDateUnitl.AddDeviceListInGroup(reqUpdateDeviceGroup.getDeviceCodes(), id, AppConstant.IS_UPDATE_DATE);
            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().updateDeviceFromGroup(reqUpdateDeviceGroup, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespUpdateDeviceFromGroup>>() {
                            @Override
                            public void accept(BaseResult<RespUpdateDeviceFromGroup> result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                if (result.getResultStatus()) {
//                                 保存本地的控制
                                    MyDeviceDateUnitl.AddDeviceListInGroup(reqUpdateDeviceGroup.getDeviceCodes(), id, AppConstant.IS_UPDATE_DEFASULT);
                                    mView.onUpdateDeviceFromGroupResult(result.getResultData());
                                } else {
                                    mView.onUpdateDeviceFromGroupResultFailed(result.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onUpdateDeviceFromGroupResultFailed(throwable.getMessage());
                            }
                        });
            }

        }

        /**
         * Goes through getSEditImplement rather than the scene-detail implementation. The local
         * store is addressed by updateListId, while id travels only to the server. The first local
         * write passes null as the reply. After a success, the second write passes the server's
         * RespEditGroup with IS_UPDATE_DEFASULT. A false STATUS leaves only the first local write
         * and no callback.
         */
        public void editGroup(int id, int updateListId, ReqEditGroup reqEditGroup) {
            Log.e("SceneDetailContract", "editGroup------>");
//                 保存本地的控制
            MyDeviceDateUnitl.uppdateDeviceListInGroup(reqEditGroup.getDeviceCodes(), updateListId, AppConstant.IS_UPDATE_DATE, null);
            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSEditImplement().editGroup(id, updateListId, reqEditGroup)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespEditGroup>() {
                            @Override
                            public void accept(RespEditGroup result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                if (result.isResultStatus()) {
//                                 保存本地的控制
                                    MyDeviceDateUnitl.uppdateDeviceListInGroup(reqEditGroup.getDeviceCodes(), updateListId, AppConstant.IS_UPDATE_DEFASULT, result);
                                    mView.onEditGroupResult(result);
                                } else {
                                    mView.onEditGroupResultFailed(result.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onEditGroupResultFailed(throwable.getMessage());
                            }
                        });
            }
        }
    }

}
