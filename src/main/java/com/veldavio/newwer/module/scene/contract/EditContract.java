/*
 * Handles a scene-editing screen, covering adding light devices, creating or editing groups,
 * listing or removing a group's devices, and adding or reading presets. The EditView interface
 * receives results, and EditPresenter produces them. Device and group operations first write the
 * change to the local database through the AppConstant DAOs and MyDeviceDateUnitl. Only then, when
 * the STATUS flag is set, do they send the same request through the HTTP repository's edit
 * implementation. Remote calls run on the io scheduler, deliver on the Android main thread and are
 * bound to the lifecycle provider. Each server reply reports its error code to the view before the
 * paired success or failure callback.
 */
package com.veldavio.newwer.module.scene.contract;

import android.annotation.SuppressLint;
import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.groupdb.GroupEntity;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.req.ReqAddPreset;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static com.veldavio.newwer.app.AppConstant.GROUP_DATA_BASE_DAO;
import static com.veldavio.newwer.app.AppConstant.IS_UPDATE_DATE;
import static com.veldavio.newwer.app.AppConstant.IS_UPDATE_DEFASULT;
import static com.veldavio.newwer.app.AppConstant.STATUS;

/**
 * Holds no state; it only pairs the view interface with its presenter, so a screen and its
 * presenter share one contract.
 */
public class EditContract {

    /**
     * Each operation has a success and failure callback; failure receives either the server's
     * error code or a throwable's message, so the string's format depends on which path failed.
     */
    public interface EditView extends BaseView<EditPresenter> {

        void onAddLightDeviceResult(RespAddDevice respAddDevice);

        void onAddLightDeviceResultFailed(String message);

        void onEditGroupResult(RespEditGroup respEditGroup);

        void onEditGroupResultFailed(String message);

        void onGetMyDeviceListResult(RespGetMyDeviceList respGetMyDeviceList);

        void onGetMyDeviceListResultFailed(String message);

        void onDeleteDeviceFromGroupResult(RespDeleteDeviceFromGroup respDeleteDeviceFromGroup);

        void onDeleteDeviceFromGroupResultFailed(String message);

        void onAddPresetResult(RespAddPreset respAddPreset);

        void onAddPresetResultFailed(String message);

        void onGetPresetDetailResult(RespGetPresetDetail respGetPresetDetail);

        void onGetPresetDetailResultFailed(String message);

        /**
         * Called for every server reply before the success or failure callback, including
         * successful ones, so implementations must not treat it as an error signal alone.
         */
        void onGetErrorCode(String errorCode);
    }

    /**
     * Uses mView and lifecycleProvider inherited from BasePresenter; both must be set before any
     * method runs, because every callback reads mView and every remote chain composes
     * bindToLifecycle.
     */
    public static class EditPresenter extends BasePresenter<EditView> {

        /**
         * CheckResult is suppressed because the Disposable returned by subscribe is dropped; the
         * bindToLifecycle step is what ties the subscription to the screen.
         */
        @SuppressLint("CheckResult")
        public void addLightDevice(int sceneId, ReqAddLightDevice req) {
            // The devices are saved locally before and regardless of the network result, so a
            // server failure still leaves them stored under this scene.
            MyDeviceDateUnitl.addDevices(req.getDevices(), sceneId);
            // With STATUS unset no request is sent and the view receives a null RespAddDevice, so
            // onAddLightDeviceResult must accept null.
            if (STATUS) {
                App.Companion.getHttpRepository().getSEditImplement().addLightDevice(sceneId, req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespAddDevice>>() {
                            @Override
                            public void accept(BaseResult<RespAddDevice> respAddDeviceBaseResult) throws Exception {
                                mView.onGetErrorCode(respAddDeviceBaseResult.getErrorCode());
                                if (respAddDeviceBaseResult.getResultStatus()) {
                                    mView.onAddLightDeviceResult(respAddDeviceBaseResult.getResultData());
                                } else {
                                    // The server's error code, not a message, is passed as the
                                    // failure text here.
                                    mView.onAddLightDeviceResultFailed(respAddDeviceBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Transport failures (network or parsing) arrive here instead of
                                // the first consumer, carrying the throwable's message.
                                mView.onAddLightDeviceResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                this.mView.onAddLightDeviceResult(null);
            }

        }

        /**
         * Creates a new group row locally and moves the requested devices into it, returning a
         * two-element list of the new group id and channel number that editGroup reads by index.
         */
        private List<Integer> setGroupDate(int sceneId, int groupId, ReqEditGroup req) {
            GroupEntity.ResultDataDTO.GroupsDTO groupsDTO = new GroupEntity.ResultDataDTO.GroupsDTO();
            List<Integer> integerList = new ArrayList<>();
            // Id and channel are used exactly as the DAO returns them; the group name counts
            // existing groups in the scene, so a scene holding 2 groups yields the name "group-3".
            int id = AppConstant.GROUP_DATA_BASE_DAO.queryMaxIdFromId();
            int channelId = AppConstant.GROUP_DATA_BASE_DAO.queryMaxChannelFromId();
            int sizeFromId = AppConstant.GROUP_DATA_BASE_DAO.queryGroupSizeFromId(sceneId + "");

            groupsDTO.setGroupId(id);
            groupsDTO.setGroupName("group-" + (sizeFromId + 1));
            groupsDTO.setAccountId(DataPreferences.getAccoutId());
            groupsDTO.setSceneId(sceneId);
            groupsDTO.setChannelNo(channelId);
            // Every new group starts with the same fixed color temperature range, 3200 to 5600.
            groupsDTO.setMinColorTemperature(3200);
            groupsDTO.setMaxColorTemperature(5600);
            groupsDTO.setLightEffectStatus("");
            groupsDTO.setCreateTime("");
            groupsDTO.setUpdateTime("");

            // The add marker is stored as a string, because the DTO holds isUpdate as text.
            groupsDTO.setIsUpdate(AppConstant.IS_UPDATE_ADD + "");

            // Null or empty deviceCodes creates an empty group. Each code must match at least one
            // stored device, since only the first match is read, given the new group id and
            // written back.
            if (req.getDeviceCodes() != null && req.getDeviceCodes().size() > 0) {
                for (String deviceCode : req.getDeviceCodes()) {
                    List<SceneEntity.DevicesDTO> query = AppConstant.DEVICE_DATA_BASE_DAO.query(deviceCode);
                    query.get(0).setGroupId(id);
                    AppConstant.DEVICE_DATA_BASE_DAO.update(deviceCode, query.get(0));
                }
            }
            // The group row is inserted after its devices are repointed, and both writes happen
            // before any server call.
            AppConstant.GROUP_DATA_BASE_DAO.insert(groupsDTO);
            integerList.add(id);
            integerList.add(channelId);
            return integerList;
        }

        /**
         * A groupId of 0 means a new group, created locally by setGroupDate; any other id edits
         * that existing group's device list in place.
         */
        @SuppressLint("CheckResult")
        public void editGroup(int sceneId, int groupId, ReqEditGroup req) {
            List<Integer> integerList = new ArrayList<>();
            if (groupId == 0) {
                integerList = setGroupDate(sceneId, groupId, req);
            } else {
                // Existing groups get their device list rewritten locally and marked
                // IS_UPDATE_DATE before the request, so the local data reflects the edit even if
                // the server later fails.
                MyDeviceDateUnitl.uppdateDeviceListInGroup(req.getDeviceCodes(), groupId, IS_UPDATE_DATE, null);
            }

            Log.e("editGroup", "AppConstant.STATUS---->11111" + AppConstant.STATUS);
            if (AppConstant.STATUS) {
                // A copy is needed because integerList is reassigned above and the anonymous
                // consumer can capture only effectively final locals.
                List<Integer> finalIntegerList = integerList;
                App.Companion.getHttpRepository().getSEditImplement().editGroup(sceneId, groupId, req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespEditGroup>() {
                            @Override
                            public void accept(RespEditGroup respEditGroupBaseResult) throws Exception {
                                mView.onGetErrorCode(respEditGroupBaseResult.getErrorCode());
                                if (respEditGroupBaseResult.isResultStatus()) {
                                    Log.e("editGroup", "editGroup---->11111" + respEditGroupBaseResult.getResultData().toString());
                                    // If the server echoes the same group id, local rows are
                                    // reconciled with IS_UPDATE_DEFASULT using the response.
                                    // Otherwise, if a group was created locally, changeGroup maps
                                    // the server's group onto the local id. For example, groupId
                                    // 0, local id 7 and server id 12 lead to changeGroup(resp, 7,
                                    // req).
                                    if (groupId == respEditGroupBaseResult.getResultData().getGroupId()) {
                                        MyDeviceDateUnitl.uppdateDeviceListInGroup(req.getDeviceCodes(), groupId, IS_UPDATE_DEFASULT, respEditGroupBaseResult);

                                    } else if (finalIntegerList.size() > 0) {
                                        Log.e("editGroup", "editGroup---->22222" + respEditGroupBaseResult.getResultData().toString());
                                        MyDeviceDateUnitl.changeGroup(respEditGroupBaseResult, finalIntegerList.get(0), req);
                                    }
                                    mView.onEditGroupResult(respEditGroupBaseResult);
                                } else {
                                    mView.onEditGroupResultFailed(respEditGroupBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onEditGroupResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                // The offline reply is synthesized from the group setGroupDate just inserted: the
                // name is read back from the database by id, and the id and channel come from its
                // returned list, so this path relies on that list being filled.
                List<GroupEntity.ResultDataDTO.GroupsDTO> query = GROUP_DATA_BASE_DAO.query(String.valueOf(integerList.get(0)));
                RespEditGroup respEditGroup = new RespEditGroup();
                RespEditGroup.ResultDataBean resultDataBean = new RespEditGroup.ResultDataBean();
                resultDataBean.setGroupName(query.get(0).getGroupName());
                resultDataBean.setGroupId(integerList.get(0));
                resultDataBean.setChannelNo(integerList.get(1));
                // The status is forced to true so the view takes its normal success path, with no
                // error code reported.
                respEditGroup.setResultStatus(true);
                respEditGroup.setResultData(resultDataBean);
                this.mView.onEditGroupResult(respEditGroup);


            }

        }

        /**
         * Shared scenes are fetched from the server, and all others are answered from the local
         * database. A shared scene with STATUS unset triggers no callback.
         */
        @SuppressLint("CheckResult")
        public void getMyDeviceList(int sceneId, int groupId, boolean sceneIsShare) {
            //获取灯分组列表
            Log.e("getMyDeviceList", "getMyDeviceList--->" + groupId + "---scene" + sceneId);
            if (sceneIsShare) {
                if (STATUS) {
                    App.Companion.getHttpRepository().getSEditImplement().getMyDeviceList(sceneId, groupId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(lifecycleProvider.bindToLifecycle())
                            .subscribe(new Consumer<RespGetMyDeviceList>() {
                                @Override
                                public void accept(RespGetMyDeviceList respGetMyDeviceListBaseResult) throws Exception {
                                    mView.onGetErrorCode(respGetMyDeviceListBaseResult.getErrorCode());
                                    if (respGetMyDeviceListBaseResult.isResultStatus()) {
                                        // The whole response is passed on, unlike the
                                        // BaseResult-wrapped calls, which pass only getResultData.
                                        mView.onGetMyDeviceListResult(respGetMyDeviceListBaseResult);
                                    } else {
                                        mView.onGetMyDeviceListResultFailed(respGetMyDeviceListBaseResult.getErrorCode());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.onGetMyDeviceListResultFailed(throwable.getMessage());
                                }
                            });

                }
            } else {
                // A local reply is built with status true and the scene's devices for this group
                // taken from MyDeviceDateUnitl, so the view sees the same shape as a server reply.
                RespGetMyDeviceList respGetMyDeviceList = new RespGetMyDeviceList();
                respGetMyDeviceList.setResultStatus(true);
                respGetMyDeviceList.setResultData(MyDeviceDateUnitl.getGroupDevicesForSceneAndGroupId(sceneId, groupId));
                this.mView.onGetMyDeviceListResult(respGetMyDeviceList);
            }

        }

        /**
         * Follows the same local-first pattern as addLightDevice: the database is updated, then
         * the server is asked only if STATUS is set.
         */
        @SuppressLint("CheckResult")
        public void deleteDeviceFromGroup(int sceneId, int groupId, ReqEditGroup req) {

            // The local group assignment for the requested devices is updated and marked
            // IS_UPDATE_DATE before the request, so it stays changed even if the server call
            // fails.
            MyDeviceDateUnitl.updateMoreDeviceGroupIdForMac(req, groupId, IS_UPDATE_DATE);

            if (STATUS) {
                App.Companion.getHttpRepository().getSEditImplement().deleteDeviceFromGroup(sceneId, groupId, req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteDeviceFromGroup>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteDeviceFromGroup> respDeleteDeviceFromGroupBaseResult) throws Exception {
                                mView.onGetErrorCode(respDeleteDeviceFromGroupBaseResult.getErrorCode());
                                if (respDeleteDeviceFromGroupBaseResult.getResultStatus()) {
                                    Log.e("TAG", "MANAGER_LIGHT--->99999" + respDeleteDeviceFromGroupBaseResult.getResultData().toString());
                                    mView.onDeleteDeviceFromGroupResult(respDeleteDeviceFromGroupBaseResult.getResultData());
                                } else {
                                    mView.onDeleteDeviceFromGroupResultFailed(respDeleteDeviceFromGroupBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onDeleteDeviceFromGroupResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                // In offline mode the view receives null instead of a server result, so
                // onDeleteDeviceFromGroupResult must accept null.
                mView.onDeleteDeviceFromGroupResult(null);
            }

        }

        /**
         * Unlike the device and group methods, this always calls the server, with no STATUS check
         * and no local write, so it fails through onAddPresetResultFailed when offline.
         */
        @SuppressLint("CheckResult")
        public void addPreset(int sceneId, ReqAddPreset req) {
            App.Companion.getHttpRepository().getSEditImplement().addPreset(sceneId, req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespAddPreset>>() {
                        @Override
                        public void accept(BaseResult<RespAddPreset> respAddPresetBaseResult) throws Exception {
                            mView.onGetErrorCode(respAddPresetBaseResult.getErrorCode());
                            // A reply with a false status routes its error code to the failure
                            // callback; only a true status delivers the unwrapped RespAddPreset.
                            if (respAddPresetBaseResult.getResultStatus()) {
                                mView.onAddPresetResult(respAddPresetBaseResult.getResultData());
                            } else {
                                mView.onAddPresetResultFailed(respAddPresetBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onAddPresetResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Remote-only like addPreset: there is no offline fallback, and nothing is cached locally
         * from the result.
         */
        @SuppressLint("CheckResult")
        public void getPresetDetail(int sceneId, int presetId) {
            App.Companion.getHttpRepository().getSEditImplement().getPresetDetail(sceneId, presetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespGetPresetDetail>>() {
                        @Override
                        public void accept(BaseResult<RespGetPresetDetail> respGetPresetDetailBaseResult) throws Exception {
                            mView.onGetErrorCode(respGetPresetDetailBaseResult.getErrorCode());
                            // Only getResultData reaches the success callback; the surrounding
                            // BaseResult contributes just its status and error code.
                            if (respGetPresetDetailBaseResult.getResultStatus()) {
                                mView.onGetPresetDetailResult(respGetPresetDetailBaseResult.getResultData());
                            } else {
                                mView.onGetPresetDetailResultFailed(respGetPresetDetailBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetPresetDetailResultFailed(throwable.getMessage());
                        }
                    });
        }
    }
}
