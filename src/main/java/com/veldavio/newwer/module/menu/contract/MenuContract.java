/*
 * Connects a menu screen's view callbacks to remote requests and to on-device stores for scenes,
 * groups, devices, light presets and two kinds of calculator. MenuPresenter runs most requests on
 * an IO scheduler and delivers results on the Android main thread, bound to the view's lifecycle.
 * It reports each result to a MenuView callback, usually after first passing the server error code
 * to onGetErrorCode. A second path, started by synchronizeAllDate, walks local records that carry
 * pending add, rename or delete flags and sends one request per record. It counts queued and
 * successful requests in static counters on AppConstant, and after eight seconds it compares them
 * to produce one synchronize result, so each success callback must raise its matching counter.
 * Many requests are sent only while AppConstant.STATUS is true, and the view hears a fixed result
 * instead when it is false.
 */
package com.veldavio.newwer.module.menu.contract;

import android.os.Handler;
import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.calculatordb.CalculatorEntity;
import com.veldavio.newwer.db.effectdb.EffectEntity;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.db.groupdb.GroupEntity;
import com.veldavio.newwer.db.numbercctdb.NumberTemperEntity;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.module.control.bean.req.ReqRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.menu.bean.req.ReqFeedback;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindThird;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuEdit;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespCheckPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespContent;
import com.veldavio.newwer.module.menu.bean.resp.RespCountryList;
import com.veldavio.newwer.module.menu.bean.resp.RespFeedback;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoffStatus;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuAccountSetting;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindThird;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuEdit;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuMain;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuVersionUpdate;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageUnreadCount;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceName;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.req.ReqThirdLogin;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.utils.CalculatorDateUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.EffectPresetDateUnit;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;
import com.veldavio.newwer.utils.NumberTemperDateUnit;
import com.veldavio.newwer.utils.SaveSceneDateUnitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the view contract and its presenter. Its only own member is TAG, which the nested
 * presenter reads directly because a nested class can see the outer class's private static fields.
 */
public class MenuContract {

    /**
     * Log tag shared by most Log.e calls in the presenter. A few calls pass the literal "TAG"
     * instead, so reading the full log trail means filtering on both tags.
     */
    private static final String TAG = "AllSceneList";
    /**
     * Callbacks the presenter uses to report results. Most requests have a success method that
     * takes the unpacked result data and a failure method whose String parameter holds either a
     * server error code or, after a thrown error, the exception message. Most handlers call
     * onGetErrorCode with the raw code before choosing a branch. onVerifyCodeResult and
     * onVerifyCodeResultFailed have empty default bodies, so a view can ignore verify-code results
     * without overriding them.
     */
    public interface MenuView extends BaseView<MenuPresenter> {
        /**
         * Reached from getSceneList with data read only from local storage, never from a network
         * reply in this class.
         */
        void onGetSceneListResult( RespSceneList respMenuMainBaseResult);

        void onGetSceneListResultFailed(String errorCode, String errorMessage);

        void onGetErrorCode(String errorCode);

        void onGetCooperStatus(boolean status);

        void onGetOrdinaryStatus(boolean status);

        /**
         * Receives the whole wrapped result, status included, so the view decides success or
         * failure itself.
         */
        void onLogoffResult(BaseResult<RespLogoff> data);

        void onLogoffStatusResult(BaseResult<RespLogoffStatus> data);

        /**
         * Declared for scene details, but getSceneDetail below stores details locally and reports
         * through onSynchronizeResult instead.
         */
        void onGetSceneDetailResult(RespSceneDetail data);

        void onGetSceneDetailResultFailed(String errorMessage);

        /**
         * Reported by the scene, scene-detail, light-effect and full synchronize paths. The
         * meaning of each flag pair depends on the caller: for example a false STATUS gives
         * (false, true) from getAllSceneList and getSceneDetail but (false, false) from
         * getLightEffectList and synchronizeAllDate.
         */
        void onSynchronizeResult(boolean status, boolean isDate);


        /**
         * Gets only the unpacked data. The raw error code has already gone to onGetErrorCode by
         * the time this runs.
         */
        void onMenuMainResult(RespMenuMain t);

        void onMenuMainResultFailed(String errorCode, String errorMessage);

        void onMenuEditResult(RespMenuEdit t);

        void onMenuEditResultFailed(String errorCode);

        void onUpdateVersionResult(RespMenuVersionUpdate t);

        void onUpdateVersionResultFailed(String errorCode);

        void onAccountSettingResult(RespMenuAccountSetting t);

        void onAccountSettingResultFailed(String errorCode);

        void onBindThirdResult(RespMenuBindThird t);

        void onBindThirdResultFailed(String errorCode);

        void onThirdLoginResult(RespThirdLogin t);

        void onThirdLoginResultFailed(String errorCode);

        void onBindPhoneResult(RespMenuBindPhone t);

        void onBindPhoneResultFailed(String errorCode);

        void onBindEmailResult(RespMenuBindEmail t);

        void onBindEmailResultFailed(String errorCode);

        void onFeedbackResult(RespFeedback t);

        void onFeedbackResultFailed(String errorCode);

        default void onVerifyCodeResult(RespGetVerifyCode t) {
        }

        default void onVerifyCodeResultFailed(String errorCode) {
        }

        void onCheckVerifyCodeResult(RespCheckVerifyCode t);

        void onCheckVerifyCodeResultFailed(String errorCode);

        void onGetCountryListResult(RespCountryList respCountryList);

        void onGetCountryListResultFailed(String filed);

        void onGetJobListResult(RespCountryList respCountryList);

        void onGetJobListResultFailed(String filed);

        void onGetOSSAuthResult(RespOSSUploadAuth t);

        void onGetOSSAuthResultFailed(String errorCode);

        void onGetMessageUnreadResult(RespMessageUnreadCount t);

        void onGetMessageUnreadResultFailed(String errorCode, String errorMessage);

        void onLogoutResult(RespLogout t);

        void onLogoutResultFailed(String errorCode);

        /**
         * Only logoffStatus calls this, with the thrown error's message.
         */
        void onResultFailed(String errorCode);

        void onGetContentResult(RespContent respContent);

        void onCheckPhoneResult(RespCheckPhone respCheckPhone);
    }

    /**
     * Presenter whose network methods read mView and lifecycleProvider from BasePresenter. Each
     * call builds a new subscription that only the lifecycle binding ends. Requests started in a
     * loop run at the same time, so their callbacks can arrive in any order. Success callbacks for
     * the synchronize requests change the shared AppConstant counters and local stores on the main
     * thread.
     */
    public static class MenuPresenter extends BasePresenter<MenuView> {
        /**
         * 获取本地场景
         */
        public void getSceneList(String s) {
            // mine starts at 0, so any text other than "SHARE" selects 0: "MINE" and "OTHER" both
            // give 0, and only "SHARE" gives 1. s must not be null, because equals is called on
            // it.
            int mine=0;

            if (s.equals("MINE")) {
                mine = 0;
            }
            if (s.equals("SHARE")) {
                mine = 1;
            }

            Log.e("TAG", "getSceneList---?fals");
            // Builds the same RespSceneList shape a server reply would have, using local rows only
            // and no request. Because nothing is asynchronous, onGetSceneListResult fires on the
            // caller's thread before getSceneList returns.
            RespSceneList respSceneList = new RespSceneList();
            RespSceneList.ResultDataBean data = new RespSceneList.ResultDataBean();
            List<RespSceneList.ResultDataBean.SceneListBean> allSceneForDb = SaveSceneDateUnitl.getAllSceneForDb(mine);
            data.setSceneList(allSceneForDb);
            respSceneList.setResultData(data);
            mView.onGetSceneListResult(respSceneList);

        }


        /**
         * 主菜单
         **/
        public void menuMain() {
            // Pattern shared by each network method below. subscribeOn(Schedulers.io()) runs the
            // request off the main thread. observeOn(AndroidSchedulers.mainThread()) delivers both
            // consumers on the main thread, where they may touch the view. bindToLifecycle ends
            // the stream when the bound lifecycle ends, after which neither consumer runs.
            App.Companion.getHttpRepository().getSMenuImplement().menuMain()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuMain>>() {
                        @Override
                        public void accept(BaseResult<RespMenuMain> t) throws Exception {
                            // Sent before the status check, so the view sees every server code,
                            // including success codes, before the result or failure callback.
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onMenuMainResult(t.getResultData());
                            } else {
                                // The server error code fills both parameters. Only the
                                // thrown-error path below puts a message in the second slot.
                                mView.onMenuMainResultFailed(t.getErrorCode(), t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A thrown error, meaning no usable response, is reported with the
                            // fixed code "000500" and the exception message, so the view handles
                            // it through the same failure method.
                            mView.onMenuMainResultFailed("000500", throwable.getMessage());
                        }
                    });
        }

        /**
         * 主菜单编辑接口
         **/
        public void menuEdit(ReqMenuEdit reqMenuEdit) {
            // The request object is forwarded unchanged. The success callback receives only the
            // unpacked RespMenuEdit.
            App.Companion.getHttpRepository().getSMenuImplement().menuEdit(reqMenuEdit)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuEdit>>() {
                        @Override
                        public void accept(BaseResult<RespMenuEdit> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onMenuEditResult(t.getResultData());
                            } else {
                                // A server failure passes its error code here, while the
                                // thrown-error path passes the exception message through the same
                                // parameter, so the view cannot tell the two apart by type.
                                mView.onMenuEditResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onMenuEditResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 版本更新接口
         */

        public void updateVersion(String curVersionCode) {
            // Only curVersionCode comes from the caller. The fixed texts "ANDROID" and "1" are
            // sent with it on every call.
            App.Companion.getHttpRepository().getSMenuImplement().updateVersion(curVersionCode, "ANDROID", "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuVersionUpdate>>() {
                        @Override
                        public void accept(BaseResult<RespMenuVersionUpdate> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onUpdateVersionResult(t.getResultData());
                            } else {
                                mView.onUpdateVersionResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onUpdateVersionResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 账户设置
         */

        public void accountSetting() {
            // Takes no arguments. The reply is unpacked the same way as menuMain, but a failure
            // passes only one String.
            App.Companion.getHttpRepository().getSMenuImplement().accountSetting()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuAccountSetting>>() {
                        @Override
                        public void accept(BaseResult<RespMenuAccountSetting> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onAccountSettingResult(t.getResultData());
                            } else {
                                mView.onAccountSettingResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onAccountSettingResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 第三方账号关联
         *
         * @param reqMenuBindThird
         */
        public void bindThird(ReqMenuBindThird reqMenuBindThird) {
            // Same flow as accountSetting, with the caller's request object sent as is.
            App.Companion.getHttpRepository().getSMenuImplement().bindThird(reqMenuBindThird)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuBindThird>>() {
                        @Override
                        public void accept(BaseResult<RespMenuBindThird> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onBindThirdResult(t.getResultData());
                            } else {
                                mView.onBindThirdResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onBindThirdResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 第三方登录
         */

        public void thirdLogin(ReqThirdLogin reqThirdLogin) {
            // Sent through the user service rather than the menu service, though its outcome still
            // reaches this MenuView.
            App.Companion.getHttpRepository().getSUserImplement().thirdLogin(reqThirdLogin)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespThirdLogin>>() {
                        @Override
                        public void accept(BaseResult<RespThirdLogin> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onThirdLoginResult(t.getResultData());
                            } else {
                                mView.onThirdLoginResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onThirdLoginResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 绑定手机号
         */

        public void bindPhone(ReqMenuBindPhone reqMenuBindPhone) {
            // The phone-binding request is forwarded unchanged. The outcome reaches the view
            // through the bind-phone callbacks only.
            App.Companion.getHttpRepository().getSMenuImplement().bindPhone(reqMenuBindPhone)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuBindPhone>>() {
                        @Override
                        public void accept(BaseResult<RespMenuBindPhone> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onBindPhoneResult(t.getResultData());
                            } else {
                                mView.onBindPhoneResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onBindPhoneResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 绑定邮箱
         */

        public void bindEmail(ReqMenuBindEmail reqMenuBindEmail) {
            // Same shape as bindPhone, for the email-binding request and callbacks.
            App.Companion.getHttpRepository().getSMenuImplement().bindEmail(reqMenuBindEmail)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespMenuBindEmail>>() {
                        @Override
                        public void accept(BaseResult<RespMenuBindEmail> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onBindEmailResult(t.getResultData());
                            } else {
                                mView.onBindEmailResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onBindEmailResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 用户反馈
         */
        public void feedback(ReqFeedback reqFeedback) {
            // The feedback reply type carries its own status and error code, so the whole reply,
            // not an unpacked data field, goes to onFeedbackResult. checkVerifyCode and
            // getMessageUnreadCount use the same shape.
            App.Companion.getHttpRepository().getSMenuImplement().feedback(reqFeedback)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespFeedback>() {
                        @Override
                        public void accept(RespFeedback t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.isResultStatus()) {
                                mView.onFeedbackResult(t);
                            } else {
                                mView.onFeedbackResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onFeedbackResultFailed(throwable.getMessage());
                        }
                    });
        }

        public void getVerifyCode(String method, String account, String type, boolean checkAccount) {
            // The four arguments are passed through in order. A view that keeps the default empty
            // callbacks ignores both outcomes, but onGetErrorCode still fires.
            App.Companion.getHttpRepository().getSMenuImplement().getVerifyCode(method, account, type, checkAccount)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespGetVerifyCode>>() {
                        @Override
                        public void accept(BaseResult<RespGetVerifyCode> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onVerifyCodeResult(t.getResultData());
                            } else {
                                mView.onVerifyCodeResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onVerifyCodeResultFailed(throwable.getMessage());
                        }
                    });
        }

        public void checkVerifyCode(ReqCheckVerifyCode reqCheckVerifyCode) {
            // The reply is not wrapped in BaseResult, so status is read with isResultStatus and
            // the full reply goes to the view on success.
            App.Companion.getHttpRepository().getSMenuImplement().checkVerifyCode(reqCheckVerifyCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespCheckVerifyCode>() {
                        @Override
                        public void accept(RespCheckVerifyCode t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.isResultStatus()) {
                                mView.onCheckVerifyCodeResult(t);
                            } else {
                                mView.onCheckVerifyCodeResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onCheckVerifyCodeResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * 获取国家列表
         */
        public void getCountryList(RespCountryList respCountryList) {
            // No request is made: the list passed in goes straight back to the view, on the
            // caller's thread.
            mView.onGetCountryListResult(respCountryList);
        }

        /**
         * 获取职业列表
         */
        public void getJobList(RespCountryList respCountryList) {
            // Same pass-through as getCountryList, routed to the job-list callback.
            mView.onGetJobListResult(respCountryList);
        }

        public void getOSSUploadAuth() {
            // On success only the unpacked upload authorisation reaches the view. A thrown error
            // passes its message as the failure code.
            App.Companion.getHttpRepository().getSMenuImplement().getOSSUploadAuth()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespOSSUploadAuth>>() {
                        @Override
                        public void accept(BaseResult<RespOSSUploadAuth> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                mView.onGetOSSAuthResult(t.getResultData());
                            } else {
                                mView.onGetOSSAuthResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetOSSAuthResultFailed(throwable.getMessage());
                        }
                    });
        }

        public void getMessageUnreadCount() {
            // The unread-count reply carries its own status, so the full object goes to the view
            // on success.
            App.Companion.getHttpRepository().getSMenuImplement().getMessageUnreadCount()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespMessageUnreadCount>() {
                        @Override
                        public void accept(RespMessageUnreadCount t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.isResultStatus()) {
                                mView.onGetMessageUnreadResult(t);
                            } else {
                                // As in menuMain, the error code fills both slots, and a thrown
                                // error uses "000500" with the exception message.
                                mView.onGetMessageUnreadResultFailed(t.getErrorCode(), t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetMessageUnreadResultFailed("000500", throwable.getMessage());
                        }
                    });
        }

        public void logout() {
            // Unlike most handlers here, this one never calls onGetErrorCode, so a view that
            // relies on that callback hears nothing from logout.
            App.Companion.getHttpRepository().getSMenuImplement().logout()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLogout>>() {
                        @Override
                        public void accept(BaseResult<RespLogout> t) throws Exception {
                            if (t.getResultStatus()) {
                                mView.onLogoutResult(t.getResultData());
                            } else {
                                mView.onLogoutResultFailed(t.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onLogoutResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Picks a page address from constants without any request. type chooses the page and local
         * chooses the language variant: 0 gives the CH constant and any other value, such as 1,
         * gives the US constant. A type other than "PROTOCOL" or "PRIVACY_POLICY" matches no case
         * and no callback fires. A null type throws NullPointerException from the string switch.
         */
        public void getContent(String type, int local) {
            RespContent respContent = new RespContent();
            String english_url;
            switch (type) {
                case "PROTOCOL":
                    // Echoes the requested type so a view that handles both pages through one
                    // callback can tell them apart.
                    respContent.setContentType(type);
                    if (local == 0) {
                        english_url = AppConstant.NEEWER_MASTER_UG_CH;
                    } else {
                        english_url = AppConstant.NEEWER_MASTER_UG_US;
                    }
                    respContent.setContent(english_url);
                    mView.onGetContentResult(respContent);
                    break;
                case "PRIVACY_POLICY":
                    respContent.setContentType(type);
                    if (local == 0) {
                        english_url = AppConstant.NEEWER_MASTER_PP_CH;
                    } else {
                        english_url = AppConstant.NEEWER_MASTER_PP_US;
                    }
                    respContent.setContent(english_url);
                    mView.onGetContentResult(respContent);
                    break;
            }
        }

        public void checkPhone(String validateMethod, String validateParam, String msgType) {
            // The whole RespCheckPhone goes to the view without a status check, so the view must
            // read the status itself. A thrown error goes to the view's onError instead of a
            // result method.
            App.Companion.getHttpRepository().getSMenuImplement().checkPhone(validateMethod, validateParam, msgType)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespCheckPhone>() {
                        @Override
                        public void accept(RespCheckPhone t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            mView.onCheckPhoneResult(t);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }


        public void logoff() {
            // Sent with a null argument. As in checkPhone, the full wrapped result reaches the
            // view whatever its status, and thrown errors go to onError.
            App.Companion.getHttpRepository().getSMenuImplement().logoff(null)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLogoff>>() {
                        @Override
                        public void accept(BaseResult<RespLogoff> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            mView.onLogoffResult(t);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        public void logoffStatus() {
            // The whole wrapped status result is forwarded, and the view reads its status.
            App.Companion.getHttpRepository().getSMenuImplement().logoffStatus()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLogoffStatus>>() {
                        @Override
                        public void accept(BaseResult<RespLogoffStatus> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            mView.onLogoffStatusResult(t);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The only handler that reports a thrown error through onResultFailed,
                            // passing the exception message.
                            mView.onResultFailed(throwable.getMessage());
                        }
                    });
        }


        /**
         * 获取云端所有场景
         * SceneType         场景类型 MINE 我的场景， SHARE 共享场景
         */
        public void getAllSceneList(String SceneType) {
            if (SceneType.equals("MINE")) {

            }
            if (SceneType.equals("SHARE")) {

            }

            // With STATUS false no request is sent and the view receives (false, true) at once.
            if (AppConstant.STATUS) {
                // SceneType is sent as the list filter; the callbacks below also compare it
                // against "MINE" and "SHARE".
                App.Companion.getHttpRepository().getSSceneImplement().getSceneList(SceneType)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespSceneList>() {
                            @Override
                            public void accept(RespSceneList t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                Log.e("TAG", "getSceneList---?accept");
                                if (t.isResultStatus()) {
                                    // Local storage is filled from the server only on the first
                                    // successful "MINE" fetch, and the flag saved afterwards makes
                                    // later fetches skip this save. For "SHARE" the first fetch
                                    // only sets its own flag and stores nothing. Any other type
                                    // skips both branches.
                                    if (!DataPreferences.getFirstLoginStatus() && SceneType.equals("MINE")) {
                                        SaveSceneDateUnitl.saveAllSceneToDb(t.getResultData().getSceneList(), SceneType);
                                        DataPreferences.saveFirstLoginStatus(true);
                                    } else if (!DataPreferences.getShareFirstLoginStatus() && SceneType.equals("SHARE")) {

                                        DataPreferences.saveShareFirstLoginStatus(true);
                                    }
                                    // Reached on every successful reply, whether or not this was a
                                    // first fetch.
                                    mView.onSynchronizeResult(true, true);
                                }
                                // This check sits outside the status check, so once the
                                // first-login flag is set even a failed list reply starts one
                                // detail request per locally stored scene id. Three stored ids
                                // start three concurrent requests, and each one that succeeds
                                // reports (true, true), so the view can hear that result several
                                // times.
                                if (DataPreferences.getFirstLoginStatus()) {
                                    List<Integer> allSceneId = SaveSceneDateUnitl.getAllSceneId();
                                    Log.e("TAG", "getSceneDetail---?accept");
                                    if (allSceneId != null && allSceneId.size() > 0) {
                                        for (int i = 0; i < allSceneId.size(); i++) {
                                            getSceneDetail(allSceneId.get(i), "NO_GROUP", i, allSceneId.size());
                                        }
                                    }


                                }

                            }
                        }, new Consumer<Throwable>() {
                            // Failures are logged and reported to the view as (true, false).
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.e("TAG", "getSceneList---?Throwable");
                                mView.onSynchronizeResult(true, false);
                            }
                        });
            } else {
                // Offline: no request is sent, and the view receives (false, true).
                mView.onSynchronizeResult(false, true);
            }
        }


        /**
         * 获取云端场景详情
         */
        public void getSceneDetail(int schemeId, String groupType, int index, int dateSize) {
            // Fetches one scene's groups, forwarding groupType with the scene id. A failed status
            // or a thrown error produces no view callback at all.
            Log.e(TAG, "getSceneDetail------>");
            if (AppConstant.STATUS) {

                App.Companion.getHttpRepository().getSSceneDetailImplement().getSceneDetail(schemeId, groupType)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespSceneDetail>>() {
                            @Override
                            public void accept(BaseResult<RespSceneDetail> t) throws Exception {
                                // The raw code is reported even when the detail is then discarded
                                // because of a false status.
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    Log.e(TAG, "getSceneDetail-----qweqw->");
                                    // The view is told before the insert runs. Both happen in
                                    // sequence on the main thread, so a view that reads local
                                    // groups inside onSynchronizeResult does not yet see this
                                    // scene's groups.
                                    mView.onSynchronizeResult(true, true);
                                    MyDeviceDateUnitl.insertGroup(t.getResultData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            } else {
                // Offline: (false, true), matching getAllSceneList rather than getLightEffectList.
                mView.onSynchronizeResult(false, true);
            }
        }


        /**
         * Both the numeric type and the name are sent. On success every returned item is stored
         * under LightEffectName before a first-time flag is set. For example ("LIGHT_EFFECT",
         * false) sets saveLightEffectFirst, ("LIGHT_EFFECT", true) sets
         * saveLightEffectPickertFirst instead, and ("WHITE_LIGHT", true) sets no flag but still
         * stores the data.
         */
        public void getLightEffectList(int LightEffectType, String LightEffectName, boolean colorEffectPicker) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightImpl().getNewLightEffectList(LightEffectType, LightEffectName)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLightEffectList>>() {
                            @Override
                            public void accept(BaseResult<RespLightEffectList> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                Log.e(TAG, "getLightEffectList--》" + t.getResultStatus() + "------" + t.getResultData());
                                if (t.getResultStatus()) {
                                    // Storing comes first, so when a first-time flag is saved the
                                    // data it marks is already in local storage.
                                    EffectPresetDateUnit.saveAllEffectPresetDate(t.getResultData(), LightEffectName);
                                    // colorEffectPicker decides which first-time flag is set. The
                                    // picker path records only LIGHT_EFFECT.
                                    if (!colorEffectPicker) {
                                        if (LightEffectName.equals("WHITE_LIGHT")) {
                                            DataPreferences.savePreseetWhiteFirst(true);
                                        } else if (LightEffectName.equals("COLORAMA")) {
                                            DataPreferences.savePreseetColoramaFirst(true);
                                        } else if (LightEffectName.equals("LIGHT_EFFECT")) {
                                            DataPreferences.saveLightEffectFirst(true);
                                        }
                                    } else {
                                        if (LightEffectName.equals("LIGHT_EFFECT")) {
                                            DataPreferences.saveLightEffectPickertFirst(true);
                                        }
                                    }
                                    mView.onSynchronizeResult(true, true);
                                } else {
                                    // A server-reported failure or a thrown error gives
                                    // (true, false).
                                    mView.onSynchronizeResult(true, false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onSynchronizeResult(true, false);
                            }
                        });
            } else {
                // Offline: (false, false), unlike the (false, true) used by getAllSceneList.
                mView.onSynchronizeResult(false, false);
            }
        }


        /**
         * Deletes one scene on the server. On success it raises SYNCHRONIZE_SCENE_SUCCESS_NUM and
         * removes the local row. There is no STATUS check here; within synchronizeAllDate the
         * caller has already checked it. A thrown error is dropped, so the count stays one short
         * and the eight-second check in synchronizeAllDate reports (true, false).
         */
        public void synchronizeDeleteScene(int sceneId) {
            App.Companion.getHttpRepository().getSSceneImplement().deleteScene(sceneId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteScene>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteScene> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultStatus()) {
                                // Raised before the local delete, so a delete that throws still
                                // counts as synchronized for the combined result.
                                AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM++;
                                SaveSceneDateUnitl.deleteScene(sceneId);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }

        /**
         * Edits or creates one scene on the server. A thrown error is dropped without a counter
         * change, which makes the combined check report (true, false).
         */
        public void synchronizeEditScene(int sceneId, ReqEditScene reqEditScene, SceneEntity sceneEntity) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSSceneImplement().editScene(sceneId, reqEditScene)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespEditScene>() {
                            @Override
                            public void accept(RespEditScene t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM++;
                                    // sceneId 0 is how synchronizeNativeSceneDate marks a scene
                                    // flagged IS_ADD_SCENE: the reply data and the local entity go
                                    // to synchronizeSceneDate. Any other id is an existing scene,
                                    // and its new name from reqEditScene is written through
                                    // updateDate. Both branches pass IS_UPDATE_DEFASULT as the
                                    // flag to store.
                                    if (sceneId == 0) {
                                        SaveSceneDateUnitl.synchronizeSceneDate(t.getResultData(), sceneEntity, AppConstant.IS_UPDATE_DEFASULT);
                                    } else {
                                        SaveSceneDateUnitl.updateDate(sceneId, reqEditScene, AppConstant.IS_UPDATE_DEFASULT);
                                    }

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
         * Starts six upload passes in a fixed order and reports one combined result later. Each
         * pass resets its own counter pair, then raises the queued counter once per record it
         * sends. Success callbacks raise the matching success counter later, on the main thread.
         * An exception inside one pass, such as a failed parseInt, leaves this method before the
         * later passes run and before the delayed check is posted.
         */
        public void synchronizeAllDate() {
            if (AppConstant.STATUS) {
                synchronizeNativeSceneDate();
                synchronizeNativeGroupDate();
                synchronizeNativeDeviceDate();
                synchronizePreseetDate();
                synchronizeNativeCalucatorDate();
                synchronizeNativeNumCalucatorDate();
                // If this runs on the main thread, each success count here is still zero, because
                // callbacks are delivered on that thread only after this method returns. The two
                // calculator counter pairs are not included in this line.
                Log.e(TAG, "AppConstant.SYNCHRONIZE_GROUP_NUM--->" + AppConstant.SYNCHRONIZE_GROUP_NUM + "    AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM--->" + AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM + "    AppConstant.SYNCHRONIZE_SCENE_NUM--->" + AppConstant.SYNCHRONIZE_SCENE_NUM + "    AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM--->" + AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM + "    AppConstant.SYNCHRONIZE_DEVICE_NUM--->" + AppConstant.SYNCHRONIZE_DEVICE_NUM + "    AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM--->" + AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM + "    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM--->" + AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM + "    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM--->" + AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM);
                // new Handler() binds to the calling thread's Looper, so synchronizeAllDate must
                // run on a thread that has one, normally the main thread. The Runnable then runs
                // on that thread after 8000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // STATUS is read again: if it became false during the wait, the view gets
                        // (false, false) whatever the counters show.
                        if (AppConstant.STATUS) {
                            // All six queued and success pairs must match. Two scenes queued with
                            // one success in time gives 2 != 1 and (true, false). Replies that
                            // arrive after the delay still update local data and counters but
                            // cannot change a result already reported. With no pending records
                            // every pair is 0 == 0, so the result is (true, true).
                            if (AppConstant.SYNCHRONIZE_GROUP_NUM == AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM && AppConstant.SYNCHRONIZE_SCENE_NUM == AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM && AppConstant.SYNCHRONIZE_DEVICE_NUM == AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM && AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM == AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM && AppConstant.SYNCHRONIZE_CALUCATOR_NUM == AppConstant.SYNCHRONIZE_CALUCATOR_SUCCESS_NUM && AppConstant.SYNCHRONIZE_NUMCALUCATOR_NUM == AppConstant.SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM) {
                                mView.onSynchronizeResult(true, true);
                            } else {
                                mView.onSynchronizeResult(true, false);
                            }
                        } else {
                            mView.onSynchronizeResult(false, false);
                        }
                    }
                }, 8000);

            } else {
                // Offline: no pass runs, no counter is reset, and the view receives (false, false)
                // at once.
                mView.onSynchronizeResult(false, false);
            }

        }

        private void synchronizeNativeCalucatorDate() {
            AppConstant.SYNCHRONIZE_CALUCATOR_NUM = 0;
            AppConstant.SYNCHRONIZE_CALUCATOR_SUCCESS_NUM = 0;
            // Every stored calculator row is read. The flags are numeric text parsed with
            // Integer.parseInt, so a null or non-numeric flag throws NumberFormatException and
            // stops synchronizeAllDate at this pass.
            List<CalculatorEntity> allCalculatorEntitys = AppConstant.CALCULATOR_DATA_BASE_DAO.queryAll();
            for (CalculatorEntity calculatorEntity : allCalculatorEntitys) {
                // A row marked IS_UPDATE_ADD is uploaded as new whatever its isUpdate flag. Rows
                // marked IS_UPDATE_DEFASULT are renamed or deleted according to isUpdate. A row
                // matching no branch is neither counted nor sent.
                if (Integer.parseInt(calculatorEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_ADD) {
                    AppConstant.SYNCHRONIZE_CALUCATOR_NUM++;
                    saveLightCalculator(calculatorEntity.getLightCalculatorId(), CalculatorDateUnit.changeEntityToBean(calculatorEntity));
                } else if (Integer.parseInt(calculatorEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_DEFASULT && Integer.parseInt(calculatorEntity.getIsUpdate()) == AppConstant.IS_UPDATE_DATE) {
                    AppConstant.SYNCHRONIZE_CALUCATOR_NUM++;
                    ReqLightCalculatorRename reqLightCalculatorRename = new ReqLightCalculatorRename();
                    reqLightCalculatorRename.setLightCalculateName(calculatorEntity.getLightCalculateName());
                    // The stored id text is parsed as the server id for rename and delete, so
                    // these two branches require rows whose id is numeric text.
                    renameLightCalculator(Integer.parseInt(calculatorEntity.getLightCalculatorId()), reqLightCalculatorRename);
                } else if (Integer.parseInt(calculatorEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_DEFASULT && Integer.parseInt(calculatorEntity.getIsUpdate()) == AppConstant.IS_DELETE_DATE) {
                    AppConstant.SYNCHRONIZE_CALUCATOR_NUM++;
                    deleteLightCalculator(Integer.parseInt(calculatorEntity.getLightCalculatorId()));
                }
            }
        }


        /**
         * The entity is built from the request before the STATUS check and captured for the
         * success callback. The save is sent with id 0, and on success saveNativeDate receives the
         * local oldId, the returned id as text, and that entity. A thrown error is dropped without
         * changing the counter.
         */
        public void saveLightCalculator(String oldId, ReqSaveLightCalculator reqSaveLightCalculator) {
            CalculatorEntity localNumberTemper = CalculatorDateUnit.changeBeanToEntity(reqSaveLightCalculator);
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightCalculatorImpl().saveLightCalculator(0, reqSaveLightCalculator)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespLightCalculator>() {
                            @Override
                            public void accept(RespLightCalculator t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                Log.e("saveLightCalculator", "saveLightCalculator---->" + t.getResultData());
                                // The success counter and the local write follow only a true
                                // status. t.getResultData() + "" turns a null result
                                // into the text "null".
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_CALUCATOR_SUCCESS_NUM++;
                                    CalculatorDateUnit.saveNativeDate(oldId, t.getResultData() + "", localNumberTemper);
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
         * Sends the new name for an existing light calculator. Nothing is sent while STATUS is
         * false.
         */
        public void renameLightCalculator(int id, ReqLightCalculatorRename reqLightCalculatorRename) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightCalculatorImpl().renameLightCalculator(id, reqLightCalculatorRename)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                // Counted and written back locally only when the status is true.
                                // A thrown error leaves the counter unchanged and goes to onError.
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_CALUCATOR_SUCCESS_NUM++;
                                    // The int id becomes text again with id + "" to match the text
                                    // ids kept in local rows. IS_UPDATE_DEFASULT is the flag
                                    // written back on the local row.
                                    CalculatorDateUnit.reNameNativeDate(id + "", reqLightCalculatorRename, AppConstant.IS_UPDATE_DEFASULT);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        });
            }
        }


        public void deleteLightCalculator(int id) {
            if (AppConstant.STATUS) {
                // Deletes by server id. The local row stays in place until the server confirms.
                App.Companion.getHttpRepository().getSLightCalculatorImpl().deleteLightCalculator(id)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                // Counted, and the local row removed, only when the status is
                                // true.
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_CALUCATOR_SUCCESS_NUM++;
                                    // Converts the id to text the same way as the rename path
                                    // before removing the local row.
                                    CalculatorDateUnit.deleteNumberTemperDateById(id + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        });
            }
        }


        /**
         * Same three-way pass as the light calculators with one difference: a row marked
         * IS_UPDATE_ADD is uploaded only when its isUpdate is not IS_DELETE_DATE. As there, each
         * flag is parsed from text, and a row matching no branch is skipped and not counted.
         */
        private void synchronizeNativeNumCalucatorDate() {
            AppConstant.SYNCHRONIZE_NUMCALUCATOR_NUM = 0;
            AppConstant.SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM = 0;
            List<NumberTemperEntity> allNumberTemperEntitys = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.queryAll();
            for (NumberTemperEntity numberTemperEntity : allNumberTemperEntitys) {
                if (Integer.parseInt(numberTemperEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_ADD && Integer.parseInt(numberTemperEntity.getIsUpdate()) != AppConstant.IS_DELETE_DATE) {
                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_NUM++;
                    saveNumCalculator(numberTemperEntity.getColorTempIlluminanceId(), NumberTemperDateUnit.changeEntityToBean(numberTemperEntity));
                } else if (Integer.parseInt(numberTemperEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_DEFASULT && Integer.parseInt(numberTemperEntity.getIsUpdate()) == AppConstant.IS_UPDATE_DATE) {
                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_NUM++;
                    ReqNumCalculatorRename reqNumCalculatorRename = new ReqNumCalculatorRename();
                    reqNumCalculatorRename.setColorTempilluminanceName(numberTemperEntity.getColorTempilluminanceName());
                    renameNumCalculator(Integer.parseInt(numberTemperEntity.getColorTempIlluminanceId()), reqNumCalculatorRename);
                } else if (Integer.parseInt(numberTemperEntity.getIsNewAdd()) == AppConstant.IS_UPDATE_DEFASULT && Integer.parseInt(numberTemperEntity.getIsUpdate()) == AppConstant.IS_DELETE_DATE) {
                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_NUM++;
                    deleteNumCalculator(Integer.parseInt(numberTemperEntity.getColorTempIlluminanceId()));
                }
            }
        }


        /**
         * Mirrors saveLightCalculator for the number calculator: the local entity is built first,
         * the request is sent with id 0, and on success the old id and the returned id as text go
         * to saveNativeDate. A thrown error is dropped without changing the counter.
         */
        public void saveNumCalculator(String oldId, ReqSaveNumCalculator reqSaveNumCalculator) {
            NumberTemperEntity localNumberTemper = NumberTemperDateUnit.changeBeanToEntity(reqSaveNumCalculator);
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSNumCalculatorImpl().saveNumCalculator(0, reqSaveNumCalculator)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespLightCalculator>() {
                            @Override
                            public void accept(RespLightCalculator t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                Log.e("saveNumCalculator", "saveNumCalculator---->" + t.getResultData());
                                // Counted and stored only when the status is true. The returned id
                                // is passed as text together with oldId.
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM++;
                                    NumberTemperDateUnit.saveNativeDate(oldId, t.getResultData() + "", localNumberTemper);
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
         * Thrown errors are dropped here, while deleteNumCalculator sends them to the view's
         * onError. Either way the success counter does not rise.
         */
        public void renameNumCalculator(int id, ReqNumCalculatorRename reqNumCalculatorRename) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSNumCalculatorImpl().renameNumCalculator(id, reqNumCalculatorRename)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                // The counter rises, and the local rename flag is reset, only when
                                // the status is true.
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM++;
                                    // The name in the request, the id as text and
                                    // IS_UPDATE_DEFASULT are passed to
                                    // NumberTemperDateUnit.reNameNativeDate.
                                    NumberTemperDateUnit.reNameNativeDate(id + "", reqNumCalculatorRename, AppConstant.IS_UPDATE_DEFASULT);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }


        public void deleteNumCalculator(int id) {
            if (AppConstant.STATUS) {
                // Sent only while STATUS is true. The local row is removed only after a successful
                // reply.
                App.Companion.getHttpRepository().getSNumCalculatorImpl().deleteNumCalculator(id)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                // Counted, and the local row removed, only when the status is
                                // true.
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_NUMCALUCATOR_SUCCESS_NUM++;
                                    NumberTemperDateUnit.deleteNumberTemperDateById(id + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onError(throwable);
                            }
                        });
            }
        }

        /**
         * Scene flags are read as ints directly, with no text parsing. A row flagged
         * IS_UPDATE_DATE is sent as an edit, one flagged IS_DELETE_DATE as a delete, and any other
         * row is skipped without being counted.
         */
        private void synchronizeNativeSceneDate() {
            AppConstant.SYNCHRONIZE_SCENE_NUM = 0;
            AppConstant.SYNCHRONIZE_SCENE_SUCCESS_NUM = 0;
            List<SceneEntity> allSceneList = AppConstant.SCENE_DATA_BASE_DAO.queryAll();
            Log.e(TAG, "allSceneList---->" + allSceneList.toString());
            for (SceneEntity sceneEntity : allSceneList) {
                if (sceneEntity.getIsUpdate() == AppConstant.IS_UPDATE_DATE) {
                    AppConstant.SYNCHRONIZE_SCENE_NUM++;
                    ReqEditScene reqEditScene = new ReqEditScene();
                    reqEditScene.setSceneName(sceneEntity.getSceneName());
                    // A row also flagged IS_ADD_SCENE is sent with id 0, which makes
                    // synchronizeEditScene take its create branch. Every other edited row sends
                    // its own scene id.
                    if (sceneEntity.getIsAddScene() == AppConstant.IS_ADD_SCENE) {
                        synchronizeEditScene(0, reqEditScene, sceneEntity);
                    } else {
                        synchronizeEditScene(sceneEntity.getSceneId(), reqEditScene, sceneEntity);
                    }
                } else if (sceneEntity.getIsUpdate() == AppConstant.IS_DELETE_DATE) {
                    AppConstant.SYNCHRONIZE_SCENE_NUM++;
                    synchronizeDeleteScene(sceneEntity.getSceneId());
                }


            }
        }

        /**
         * Sends a group's device code list. On success it raises the group success counter and
         * then compares the group id in the reply with the local GroupId. The same id updates the
         * device list in place with IS_UPDATE_DEFASULT. A different id hands the reply, the local
         * group id and the request to changeGroup. Thrown errors are dropped.
         */
        private void synchronizeEditGroup(int SceneId, int GroupId, ReqEditGroup reqEditGroup, GroupEntity.ResultDataDTO.GroupsDTO groupsDTO) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSEditImplement().editGroup(SceneId, GroupId, reqEditGroup)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespEditGroup>() {
                            @Override
                            public void accept(RespEditGroup t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM++;
                                    if (GroupId == t.getResultData().getGroupId()) {
                                        MyDeviceDateUnitl.uppdateDeviceListInGroup(reqEditGroup.getDeviceCodes(), GroupId, AppConstant.IS_UPDATE_DEFASULT, t);
                                    } else {
                                        MyDeviceDateUnitl.changeGroup(t, groupsDTO.getGroupId(), reqEditGroup);
                                    }


                                }


                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });

            }


        }


        public void synchronizeDeleteGroup(int SceneId, int GroupId) {
            // The local group is flagged IS_DELETE_DATE (its devices IS_UPDATE_DATE) before the
            // STATUS check, so this write happens even when no request is sent. Only a successful
            // response removes the group's row.
            MyDeviceDateUnitl.deleteGroup(GroupId, AppConstant.IS_UPDATE_DATE);
            if (AppConstant.STATUS) {
                // Sent with both the scene id and the group id. The success handler passes
                // IS_DELETE_DATE to deleteGroup, while the earlier call passed IS_UPDATE_DATE.
                App.Companion.getHttpRepository().getSSceneGroupImplement().deleteGroup(SceneId, GroupId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteGroup>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteGroup> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM++;
                                    MyDeviceDateUnitl.deleteGroup(GroupId, AppConstant.IS_DELETE_DATE);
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
         * Group flags are stored as text and parsed, so a non-numeric flag stops
         * synchronizeAllDate here. Rows flagged IS_UPDATE_DATE are sent as edits and rows flagged
         * IS_DELETE_DATE as deletes. Any other row is skipped and not counted.
         */
        private void synchronizeNativeGroupDate() {
            AppConstant.SYNCHRONIZE_GROUP_NUM = 0;
            AppConstant.SYNCHRONIZE_GROUP_USCCESS_NUM = 0;
            List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTOS = AppConstant.GROUP_DATA_BASE_DAO.queryAll();
            for (GroupEntity.ResultDataDTO.GroupsDTO groupsDTO : groupsDTOS) {
                if (Integer.parseInt(groupsDTO.getIsUpdate()) == (AppConstant.IS_UPDATE_DATE)) {
                    AppConstant.SYNCHRONIZE_GROUP_NUM++;
                    ReqEditGroup reqEditGroup = new ReqEditGroup();
                    List<String> listDeviceCode = new ArrayList<>();
                    // A group with a null or empty device list still sends an edit, carrying an
                    // empty code list.
                    if (groupsDTO.getDevices() != null && groupsDTO.getDevices().size() > 0) {
                        for (GroupEntity.ResultDataDTO.GroupsDTO.DevicesDTO devicesDTO : groupsDTO.getDevices()) {
                            listDeviceCode.add(devicesDTO.getDeviceCode());
                        }
                    }
                    reqEditGroup.setDeviceCodes(listDeviceCode);
                    // The whole local group is passed along so the success callback can read its
                    // local id if the reply carries a different one.
                    synchronizeEditGroup(groupsDTO.getSceneId(), groupsDTO.getGroupId(), reqEditGroup, groupsDTO);
                } else if (Integer.parseInt(groupsDTO.getIsUpdate()) == (AppConstant.IS_DELETE_DATE)) {
                    AppConstant.SYNCHRONIZE_GROUP_NUM++;
                    synchronizeDeleteGroup(groupsDTO.getSceneId(), groupsDTO.getGroupId());
                }
            }

        }

        /**
         * 删除设备，DeviceCode 可为逗号分隔的多个设备
         */
        public void deleteDevice(int SceneId, String DeviceCode) {
            // DeviceCode can list several devices separated by commas, and the whole text is sent
            // in one request. For "A,B" one request goes out, and on success the device success
            // counter rises once before A and then B are deleted locally through
            // deleteDeviceForMac.
            Log.e(TAG, "deleteDevice------>");
            // The split happens before the request so the success callback has the individual
            // codes ready.
            String[] split = DeviceCode.split(",");
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSSceneDetailImplement().deleteDevice(SceneId, DeviceCode)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteDevice>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteDevice> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM++;
                                    if (split != null && split.length > 0) {
                                        for (String s : split) {
                                            MyDeviceDateUnitl.deleteDeviceForMac(s);
                                        }
                                    }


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
         * Uploads one device. On success it raises the device success counter and overwrites the
         * local row with devicesDTO only when a lookup by device code returns rows. If the lookup
         * returns nothing, the success still counts but nothing local is written. Thrown errors
         * are dropped.
         */
        public void addLightDevice(int SceneId, ReqAddLightDevice reqAddLightDevice, SceneEntity.DevicesDTO devicesDTO) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSEditImplement().addLightDevice(SceneId, reqAddLightDevice)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespAddDevice>>() {
                            @Override
                            public void accept(BaseResult<RespAddDevice> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM++;
                                    if (AppConstant.DEVICE_DATA_BASE_DAO.query(devicesDTO.getDeviceCode()) != null && AppConstant.DEVICE_DATA_BASE_DAO.query(devicesDTO.getDeviceCode()).size() > 0) {
                                        AppConstant.DEVICE_DATA_BASE_DAO.update(devicesDTO.getDeviceCode(), devicesDTO);
                                    }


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
         * Sends a device's new name. On success the local device matched by DeviceCode gets that
         * name and the IS_UPDATE_DEFASULT flag. Thrown errors are dropped.
         */
        public void updateDeviceName(int SceneId, String DeviceCode, ReqUpdateDeviceName reqUpdateDeviceName) {
            if (AppConstant.STATUS) {
                Log.e(TAG, "updateDeviceName---->" + DeviceCode + "---" + reqUpdateDeviceName.toString() + "-----" + reqUpdateDeviceName.getDeviceName());
                App.Companion.getHttpRepository().getSSceneDetailImplement().updateDeviceName(SceneId, DeviceCode, reqUpdateDeviceName)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespUpdateDeviceName>>() {
                            @Override
                            public void accept(BaseResult<RespUpdateDeviceName> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                Log.e(TAG, "updateDeviceName---->" + DeviceCode + t.getResultStatus());
                                // Counted, and the local name flag reset, only when the status
                                // is true.
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM++;
                                    MyDeviceDateUnitl.updateDeviceForMac(DeviceCode, reqUpdateDeviceName.getDeviceName(), AppConstant.IS_UPDATE_DEFASULT);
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
         * Both device counters are reset before the empty check, so an empty or null list leaves
         * the pair at 0 == 0, and the device part of the combined check passes.
         */
        private void synchronizeNativeDeviceDate() {
            AppConstant.SYNCHRONIZE_DEVICE_NUM = 0;
            AppConstant.SYNCHRONIZE_DEVICE_SUCCESS_NUM = 0;
            List<SceneEntity.DevicesDTO> allDeviceList = AppConstant.DEVICE_DATA_BASE_DAO.queryAll();
            if (allDeviceList == null || allDeviceList.size() <= 0) {
                return;
            }
            for (SceneEntity.DevicesDTO deviceEntity : allDeviceList) {
                // Branch order matters: the new-add flag is tested first, so an added device that
                // is also flagged for delete or rename is uploaded as an add, and delete is tested
                // before rename. Each branch sends one request and counts one.
                if (deviceEntity.getIsNewAdd() == (AppConstant.IS_UPDATE_ADD)) {
                    Log.e(TAG, "device-----222>" + deviceEntity.toString());
                    AppConstant.SYNCHRONIZE_DEVICE_NUM++;
                    // Each add request wraps a list holding exactly one device, built field by
                    // field from the local row.
                    ReqAddLightDevice reqAddLightDevice = new ReqAddLightDevice();
                    List<ReqAddLightDevice.DevicesBean> devices = new ArrayList<>();
                    ReqAddLightDevice.DevicesBean addLightDevice = new ReqAddLightDevice.DevicesBean();
                    addLightDevice.setDeviceCode(deviceEntity.getDeviceCode());
                    addLightDevice.setDeviceName(deviceEntity.getDeviceName());
                    addLightDevice.setDeviceModel(deviceEntity.getDeviceModel());
                    addLightDevice.setFirmwareVersion(deviceEntity.getFirmwareVersion());
                    addLightDevice.setProtocolVersion(deviceEntity.getDeviceDefaultName());
                    devices.add(addLightDevice);
                    reqAddLightDevice.setDevices(devices);
                    addLightDevice(deviceEntity.getSceneId(), reqAddLightDevice, deviceEntity);
                } else if (deviceEntity.getIsUpdate() == AppConstant.IS_DELETE_DATE) {
                    Log.e(TAG, "device-----333>" + deviceEntity.toString());
                    AppConstant.SYNCHRONIZE_DEVICE_NUM++;
                    deleteDevice(deviceEntity.getSceneId(), deviceEntity.getDeviceCode());
                } else if (deviceEntity.getIsUpdate() == AppConstant.IS_UPDATE_DATE) {
                    Log.e(TAG, "device----4444>" + deviceEntity.toString());
                    AppConstant.SYNCHRONIZE_DEVICE_NUM++;
                    ReqUpdateDeviceName reqUpdateDeviceName = new ReqUpdateDeviceName();
                    reqUpdateDeviceName.setDeviceName(deviceEntity.getDeviceName());
                    updateDeviceName(deviceEntity.getSceneId(), deviceEntity.getDeviceCode(), reqUpdateDeviceName);
                }
            }
        }

        /**
         * Effect and preset flags are stored as text and parsed, so a non-numeric flag stops
         * synchronizeAllDate in this pass. Counters are reset before the query, so an empty table
         * leaves the pair at 0 == 0.
         */
        private void synchronizePreseetDate() {
            AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM = 0;
            AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM = 0;
            List<EffectEntity> allEffectPreset = AppConstant.EFFECT_DATA_BASE_DAO.queryAll();
            Log.e(TAG, "synchronizePreseetDate--->" + allEffectPreset.size() + "----->" + allEffectPreset.toString());
            if (allEffectPreset == null || allEffectPreset.size() <= 0) {
                return;
            }
            for (EffectEntity effectEntity : allEffectPreset) {
                // A newly added row not flagged for deletion is uploaded according to its light
                // type. "WHITE_LIGHT" and "COLORAMA" go through saveLightPreset and "LIGHT_EFFECT"
                // through saveLightEffect. getLightType must not be null, since equals is called
                // on it.
                if (Integer.parseInt(effectEntity.getIsNewAdd()) == (AppConstant.IS_UPDATE_ADD) && Integer.parseInt(effectEntity.getIsUpdate()) != (AppConstant.IS_DELETE_DATE)) {
                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM++;
                    if (effectEntity.getLightType().equals("WHITE_LIGHT") || effectEntity.getLightType().equals("COLORAMA")) {
                        ReqSaveLightPreset reqSaveLightPreset = EffectPresetDateUnit.changEffectEntityToRespLightEffect(effectEntity);
                        // A converted request whose lightEffect is null is not sent.
                        if (reqSaveLightPreset.getLightEffect() != null) {
                            saveLightPreset(reqSaveLightPreset);
                        }
                    }
                    if (effectEntity.getLightType().equals("LIGHT_EFFECT")) {
                        ReqSaveLightEffect changeEffectEntityToReqSaveLightEffect = EffectPresetDateUnit.changeEffectEntityToReqSaveLightEffect(effectEntity);
                        if (changeEffectEntityToReqSaveLightEffect.getLightEffect() != null) {
                            saveLightEffect(changeEffectEntityToReqSaveLightEffect);
                        }
                    }
                } else if (Integer.parseInt(effectEntity.getIsUpdate()) == (AppConstant.IS_UPDATE_DATE) && Integer.parseInt(effectEntity.getIsUpdate()) != (AppConstant.IS_DELETE_DATE)) {
                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM++;
                    ReqRenameLightEffect reqRenameLightEffect = new ReqRenameLightEffect();
                    reqRenameLightEffect.setLightName(effectEntity.getLightName());
                    renameLightEffect(Integer.parseInt(effectEntity.getLightId()), effectEntity.getAusleseStatus(), reqRenameLightEffect);
                } else if (Integer.parseInt(effectEntity.getIsUpdate()) == (AppConstant.IS_DELETE_DATE)) {
                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_NUM++;
                    deleteLightPreset(Integer.parseInt(effectEntity.getLightId()), effectEntity.getAusleseStatus());
                }
            }
        }


        /**
         * Deletes one preset by id and ausleseStatus. On success it raises the preset success
         * counter and removes the local preset. Thrown errors are dropped.
         */
        public void deleteLightPreset(int lightId, String ausleseStatus) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightImpl().deleteLightPreset(lightId, ausleseStatus)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespDeleteLightPreset>>() {
                            @Override
                            public void accept(BaseResult<RespDeleteLightPreset> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM++;
                                    EffectPresetDateUnit.deleteEffectPreset(lightId);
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
         * Sends a new name for one preset. On success it raises the preset success counter and
         * passes IS_UPDATE_DEFASULT for that preset to updateEffectPreset. Thrown errors are
         * dropped.
         */
        public void renameLightEffect(int lightId, String ausleseStatus, ReqRenameLightEffect reqRenameLightEffect) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightImpl().renameLightEffect(lightId, ausleseStatus, reqRenameLightEffect)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespRenameLightEffect>>() {
                            @Override
                            public void accept(BaseResult<RespRenameLightEffect> t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.getResultStatus()) {
                                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM++;
                                    EffectPresetDateUnit.updateEffectPreset(lightId, AppConstant.IS_UPDATE_DEFASULT);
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
         * Uploads a white-light or colorama preset. On success the returned data is passed twice
         * to updatePreset, together with IS_UPDATE_DEFASULT. Thrown errors are dropped without
         * changing the counter.
         */
        public void saveLightPreset(ReqSaveLightPreset reqSaveLightPreset) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightImpl().saveLightPreset(reqSaveLightPreset)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespSaveLightPreset>() {
                            @Override
                            public void accept(RespSaveLightPreset t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM++;
                                    EffectPresetDateUnit.updatePreset(AppConstant.IS_UPDATE_DEFASULT, t.getResultData(), t.getResultData());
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
         * Same handling as saveLightPreset, for the effect request type and its own reply type.
         */
        public void saveLightEffect(ReqSaveLightEffect changeEffectEntityToReqSaveLightEffect) {
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightImpl().saveLightEffect(changeEffectEntityToReqSaveLightEffect)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespSaveLightEffect>() {
                            @Override
                            public void accept(RespSaveLightEffect t) throws Exception {
                                mView.onGetErrorCode(t.getErrorCode());
                                if (t.isResultStatus()) {
                                    AppConstant.SYNCHRONIZE_PRESEET_EFFECT_SUCCESS_NUM++;
                                    EffectPresetDateUnit.updatePreset(AppConstant.IS_UPDATE_DEFASULT, t.getResultData(), t.getResultData());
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
         * Not part of the synchronize counters: results are stored locally through one detail
         * request per record, and only "LUMINOUS_COLOR_TEMP" and "LIGHT_CYCLE_COLOR_TEMP" lead to
         * any work. For example a successful "LIGHT_CYCLE_COLOR_TEMP" reply with two records sets
         * the B flag and starts two detail requests.
         */
        public void getNumCalculatorList(String type) {
            App.Companion.getHttpRepository().getSNumCalculatorImpl().getNumCalculatorList(type)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespNumCalculator>>() {
                        @Override
                        public void accept(BaseResult<RespNumCalculator> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            // The first-time flag is set only when the status is true, before the
                            // records are read. Each record starts its own
                            // detail request. A type other than the two gets only the error code
                            // callback.
                            if (t.getResultStatus() && type.equals("LUMINOUS_COLOR_TEMP")) {
                                DataPreferences.saveNmTemperAFirst(true);
                                List<RespNumCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespNumCalculator.RecordsBean recordsBean : records) {
                                        getNumCalculatorDetail(recordsBean.getColorTempIlluminanceId());
                                    }
                                }
                            } else if (t.getResultStatus() && type.equals("LIGHT_CYCLE_COLOR_TEMP")) {
                                DataPreferences.saveNmTemperBFirst(true);
                                List<RespNumCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespNumCalculator.RecordsBean recordsBean : records) {
                                        getNumCalculatorDetail(recordsBean.getColorTempIlluminanceId());
                                    }
                                }
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        /**
         * Stores the detail whenever result data is present, without checking the status flag.
         * Thrown errors go to onError.
         */
        public void getNumCalculatorDetail(int id) {
            App.Companion.getHttpRepository().getSNumCalculatorImpl().getNumCalculatorDetail(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespNumCalculatorDetail>>() {
                        @Override
                        public void accept(BaseResult<RespNumCalculatorDetail> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultData() != null) {
                                NumberTemperDateUnit.getAllNativeDate(t.getResultData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }


        /**
         * Sets a first-time flag and fetches each record's detail for the six calculator types.
         * Thrown errors reach onError, and no synchronize counter is touched.
         */
        public void getLightCalculatorList(String type) {
            App.Companion.getHttpRepository().getSLightCalculatorImpl().getLightCalculatorList(type)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespGetLightCalculator>>() {
                        @Override
                        public void accept(BaseResult<RespGetLightCalculator> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            // Six types, each with its own first-time flag, A to F in the order
                            // tested. As in getNumCalculatorList, the flag is set only when the
                            // status is true; each record starts one detail request.
                            if (!t.getResultStatus()) {
                                return;
                            }
                            // For example a successful "DISTANCE" reply with three records sets
                            // the C flag and starts three detail requests. A null or empty record
                            // list sets the flag and starts none.
                            if (type.equals("LUMINOUS")) {
                                DataPreferences.saveCalculatorAFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            } else if (type.equals("LIGHT_CYCLE")) {
                                DataPreferences.saveCalculatorBFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            } else if (type.equals("DISTANCE")) {
                                DataPreferences.saveCalculatorCFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            } else if (type.equals("LUMINOUS_ANGLE")) {
                                DataPreferences.saveCalculatorDFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            } else if (type.equals("LUMINOUS_FLUS")) {
                                DataPreferences.saveCalculatorEFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            } else if (type.equals("POWER")) {
                                DataPreferences.saveCalculatorFFirst(true);
                                List<RespGetLightCalculator.RecordsBean> records = t.getResultData().getRecords();
                                if (records != null && records.size() > 0) {
                                    for (RespGetLightCalculator.RecordsBean recordsBean : records) {
                                        getLightCalculatorDetail(recordsBean.getLightCalculatorId());
                                    }
                                }
                            }


                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });

        }

        /**
         * Like getNumCalculatorDetail, the detail is stored through CalculatorDateUnit whenever
         * data is present, whatever the status, and thrown errors reach onError.
         */
        public void getLightCalculatorDetail(int id) {
            App.Companion.getHttpRepository().getSLightCalculatorImpl().getLightCalculatorDetail(id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightCalculatorDetail>>() {
                        @Override
                        public void accept(BaseResult<RespLightCalculatorDetail> t) throws Exception {
                            mView.onGetErrorCode(t.getErrorCode());
                            if (t.getResultData() != null) {
                                CalculatorDateUnit.getAllNativeDate(t.getResultData());
                            }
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
