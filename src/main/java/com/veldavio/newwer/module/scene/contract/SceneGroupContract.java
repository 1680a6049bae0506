/*
 * Handles scene groups: renaming, deleting and listing the devices in one group. Rename and delete
 * always write to the local device store through MyDeviceDateUnitl first, marked with
 * AppConstant.IS_UPDATE_DATE. They contact the server only when AppConstant.STATUS is true. A
 * confirmed rename writes the name again with IS_UPDATE_DEFASULT, and a confirmed delete calls
 * deleteGroup again with IS_DELETE_DATE. The group list is never fetched from the server: it is
 * built at once from the local store and handed to the view.
 */
package com.veldavio.newwer.module.scene.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateGroup;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SceneGroupContract {


    /**
     * Callbacks from the group presenter; server-backed ones arrive on the main thread, and the
     * list callback on the caller's thread.
     */
    public interface SceneGroupView extends BaseView<SceneGroupPresenter> {

        void onGetGroupListResult(RespGroupList respGroupList);

        void onGetGroupListResultFailed(String message);

        void onUpdateGroupResult(RespUpdateGroup respUpdateGroup);

        void onUpdateGroupResultFailed(String message);

        void onDeleteGroupResult(RespDeleteGroup respDeleteGroup);

        void onDeleteGroupResultFailed(String message);

        /**
         * Called with the server's error code before the update or delete outcome; not called for
         * local-only paths or transport errors.
         */
        void onGetErrorCode(String errorCode);
    }

    public static class SceneGroupPresenter extends BasePresenter<SceneGroupView> {


        /**
         * When AppConstant.STATUS is false only the local rename happens and the view gets no
         * callback at all.
         */
        public void updateGroup(final int sceneId, final int groupId, final ReqUpdateGroup reqUpdateGroup) {
            // The local write comes before any network call, so the new name is stored even if the
            // request later fails.
            MyDeviceDateUnitl.updateGroupName(groupId, reqUpdateGroup.getGroupName(), AppConstant.IS_UPDATE_DATE);
            if (AppConstant.STATUS){
                App.Companion.getHttpRepository().getSSceneGroupImplement()
                        .updateGroup(sceneId, groupId, reqUpdateGroup)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespUpdateGroup>>() {
                            @Override
                            public void accept(BaseResult<RespUpdateGroup> respUpdateGroupBaseResult) throws Exception {
                                mView.onGetErrorCode(respUpdateGroupBaseResult.getErrorCode());
                                if (respUpdateGroupBaseResult.getResultStatus()) {
                                    // The same name is written again with the other flag once the
                                    // server confirms, so the local record's flag shows whether it
                                    // is confirmed.
                                    MyDeviceDateUnitl.updateGroupName(groupId, reqUpdateGroup.getGroupName(), AppConstant.IS_UPDATE_DEFASULT);
                                    mView.onUpdateGroupResult(respUpdateGroupBaseResult.getResultData());
                                } else {
                                    // A rejected update leaves the local name in place with the
                                    // IS_UPDATE_DATE flag set earlier.
                                    mView.onUpdateGroupResultFailed(respUpdateGroupBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onUpdateGroupResultFailed(throwable.getMessage());
                            }
                        });
            }
        }

        /**
         * The view gets onDeleteGroupResult with an empty RespDeleteGroup in every case except a
         * transport error, whether the server accepts, rejects or is not contacted.
         */
        public void deleteGroup(final int sceneId, final int groupId) {
            // The group is first marked locally with IS_UPDATE_DATE; only a confirmed server
            // delete re-marks it with IS_DELETE_DATE.
            MyDeviceDateUnitl.deleteGroup(groupId, AppConstant.IS_UPDATE_DATE);
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSSceneGroupImplement()
                        .deleteGroup(sceneId, groupId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteGroup>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteGroup> respDeleteGroupBaseResult) throws Exception {
                                mView.onGetErrorCode(respDeleteGroupBaseResult.getErrorCode());
                                if (respDeleteGroupBaseResult.getResultStatus()) {
                                    MyDeviceDateUnitl.deleteGroup(groupId, AppConstant.IS_DELETE_DATE);
                                    RespDeleteGroup respDeleteGroup = new RespDeleteGroup();
                                    mView.onDeleteGroupResult(respDeleteGroup);
                                } else {
                                    // A rejected delete still reports a result to the view, but
                                    // the local group keeps the IS_UPDATE_DATE mark from the first
                                    // call.
                                    RespDeleteGroup respDeleteGroup = new RespDeleteGroup();
                                    mView.onDeleteGroupResult(respDeleteGroup);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onDeleteGroupResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                // Offline path: nothing is sent, and the view is told the delete went through, so
                // the locally marked group counts as deleted.
                RespDeleteGroup respDeleteGroup = new RespDeleteGroup();
                mView.onDeleteGroupResult(respDeleteGroup);
            }
        }

        /**
         * Runs synchronously on the caller's thread. For example, groupId 7 looks up devices under
         * the key "7", and the view always gets a success result, possibly with an empty list.
         */
        public void getGroupList(final int sceneId, final int groupId) {
            // Group devices are read from the locally stored device data
            RespGroupList respGroupList = new RespGroupList();
            List<RespGroupList.ResultDataBean> resultDataBeans = changeDeviceToResultDataBean(
                    MyDeviceDateUnitl.getGroupDevicesForGroupId(String.valueOf(groupId)));
            respGroupList.setResultData(resultDataBeans);
            respGroupList.setResultStatus(true);
            mView.onGetGroupListResult(respGroupList);
        }

        /**
         * Maps each stored device to a list entry, copying name, model, type and code and keeping
         * the input order; three devices give three entries.
         */
        private List<RespGroupList.ResultDataBean> changeDeviceToResultDataBean(List<DevicesBean> dateList) {
            List<RespGroupList.ResultDataBean>  resultDataBeans = new ArrayList<>();
            // A null or empty input gives a new empty list rather than null, so getGroupList never
            // passes null data to the view.
            if (dateList == null || dateList.size() <= 0){
                return resultDataBeans;
            }
            for (DevicesBean deviceBean:dateList){
                RespGroupList.ResultDataBean  resultDataBean = new RespGroupList.ResultDataBean();
                resultDataBean.setDeviceName(deviceBean.getDeviceName());
                resultDataBean.setDeviceModel(deviceBean.getDeviceModel());
                resultDataBean.setDeviceType(deviceBean.getDeviceType());
                resultDataBean.setDeviceCode(deviceBean.getDeviceCode());
                resultDataBeans.add(resultDataBean);
            }
            return resultDataBeans;
        }
    }
}
