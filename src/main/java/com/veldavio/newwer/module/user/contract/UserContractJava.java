/*
 * Runs the user account screens' network calls in a view/presenter pair: the presenter sends each
 * request through the app's HTTP repository and reports the outcome to the view through matching
 * callbacks. Every presenter method builds the same RxJava chain: the request runs on the io
 * scheduler, results come back on the Android main thread, and the subscription is bound to the
 * lifecycle provider. A result whose status is true sends its payload to the success callback;
 * otherwise its error code goes to the failure callback, and a thrown error sends its message
 * there instead. Login, logoff status, third-party login and code checking first test
 * AppConstant.STATUS and, when it is false, report a network-check string without sending
 * anything. The inherited mView and lifecycleProvider must be non-null before any presenter method
 * is called.
 */
package com.veldavio.newwer.module.user.contract;

import android.annotation.SuppressLint;
import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.user.bean.req.ReqBindPhone;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.req.ReqForgetPassword;
import com.veldavio.newwer.module.user.bean.req.ReqLogin;
import com.veldavio.newwer.module.user.bean.req.ReqLogout;
import com.veldavio.newwer.module.user.bean.req.ReqThirdLogin;
import com.veldavio.newwer.module.user.bean.req.ReqUpdatePassword;
import com.veldavio.newwer.module.user.bean.resp.RespBindPhone;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespForgetPassword;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogoffStatusLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.bean.resp.RespUpdatePassword;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view interface and its presenter together, so a screen implements UserViewJava and
 * drives a UserPresenterJava that calls back into it.
 */
public class UserContractJava {
    /**
     * Callbacks come mostly in pairs, one for success and one for failure per operation, and the
     * presenter invokes them on the main thread. The failure callbacks receive either a server
     * error code, an exception message or the network-check string, so the text is not always
     * readable to users.
     */
    public interface UserViewJava extends BaseView<UserPresenterJava> {
        void onLoginResult(@NotNull RespLogin resp);

        void onLoginResultFailed(@NotNull String message);

        void onLogoutResult(@NotNull RespLogout resp);

        void onLogoutResultFailed(@NotNull String message);

        void onCheckVerifyCodeResult(@NotNull RespCheckVerifyCode resp);

        void onCheckVerifyCodeResultFailed(@NotNull String message);

        /**
         * Unlike the other success callbacks, this one receives the whole result wrapper and is
         * called whatever its status, so the implementer must check the status itself; logoff has
         * no failure callback here and its errors reach the inherited onError.
         */
        void onLogoffResult(@NotNull BaseResult<RespLogoff> resp);

        void onLogoffStatusResult(@NotNull RespLogoffStatusLogin resp);

        void onLogoffStatusFail(@NotNull String message);

        void onGetVerifyCodeResult(@NotNull RespGetVerifyCode resp);

        void onGetVerifyCodeResultFailed(@NotNull String message);

        void onForgetPasswordResult(@NotNull RespForgetPassword resp);

        void onForgetPasswordResultFailed(@NotNull String message);

        void onUpdatePasswordResult(@NotNull RespUpdatePassword resp);

        void onUpdatePasswordResultFailed(@NotNull String message);

        void onBindPhoneResult(@NotNull RespBindPhone resp);

        void onBindPhoneResultFailed(@NotNull String message);

        void onThirdLoginResult(@NotNull RespThirdLogin resp);

        void onThirdLoginResultFailed(@NotNull String message);
    }

    /**
     * Each public method starts one independent request; calling a method twice starts two
     * requests, and the callbacks fire in whatever order the responses arrive.
     */
    public static class UserPresenterJava extends BasePresenter<UserViewJava> {
        /**
         * The Disposable returned by subscribe is dropped on purpose, because bindToLifecycle ends
         * the subscription with the lifecycle; the annotation only silences the unused-result lint
         * check.
         */
        @SuppressLint("CheckResult")
        public void login(@NotNull ReqLogin req) {
            // When STATUS is false the request is skipped and the failure callback runs at once on
            // the calling thread, not on the main-thread scheduler used by the chain.
            if (AppConstant.STATUS) {
                // subscribeOn moves the network call off the caller's thread, and observeOn comes
                // before compose so that both callbacks below run on the main thread and can touch
                // views; the lifecycle binding keeps results from reaching a view whose lifecycle
                // has ended.
                App.Companion.getHttpRepository().getSUserImplement().login(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLogin>>() {
                            @Override
                            public void accept(BaseResult<RespLogin> userStartedTaskBaseResult) throws Exception {
                                // The request can succeed at transport level and still fail at
                                // server level: a response with status false takes the else
                                // branch, and its error code string, not a message, is what the
                                // view gets.
                                if (userStartedTaskBaseResult.getResultStatus()) {
                                    // Logged only on the success path and at error level, so a
                                    // failed login leaves no log line here.
                                    Log.e("login", "userStartedTaskBaseResult--->" + userStartedTaskBaseResult.getResultStatus());
                                    mView.onLoginResult(userStartedTaskBaseResult.getResultData());
                                } else {
                                    mView.onLoginResultFailed(userStartedTaskBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Reached for transport and parsing errors and for exceptions
                                // thrown inside the success consumer above, such as one from a
                                // view callback.
                                mView.onLoginResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                mView.onLoginResultFailed(App.application.getString(R.string.check_network));
            }
        }

        /**
         * Takes no request body and asks the server for the logoff state of the current session.
         */
        @SuppressLint("CheckResult")
        public void logoffStatus() {
            // Same gate as login: with STATUS false the view gets the network-check string through
            // onLogoffStatusFail and no request is made.
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSUserImplement().logoffStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespLogoffStatusLogin>>() {
                            @Override
                            public void accept(BaseResult<RespLogoffStatusLogin> userStartedTaskBaseResult) throws Exception {
                                if (userStartedTaskBaseResult.getResultStatus()) {
                                    mView.onLogoffStatusResult(userStartedTaskBaseResult.getResultData());
                                } else {
                                    mView.onLogoffStatusFail(userStartedTaskBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onLogoffStatusFail(throwable.getMessage());
                            }
                        });
            } else {
                mView.onLogoffStatusFail(App.application.getString(R.string.check_network));
            }
        }

        @SuppressLint("CheckResult")
        public void thirdLogin(@NotNull ReqThirdLogin req) {
            if (AppConstant.STATUS) {
                // Follows the same chain as login but uses the third-party request type and
                // reports to the third-party callbacks.
                App.Companion.getHttpRepository().getSUserImplement().thirdLogin(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<BaseResult<RespThirdLogin>>() {
                            @Override
                            public void accept(BaseResult<RespThirdLogin> userStartedTaskBaseResult) throws Exception {
                                // Logs the status before branching, so both successful and failed
                                // third-party logins leave a log entry, unlike the password login.
                                Log.e("login", "userStartedTaskBaseResult--->" + userStartedTaskBaseResult.getResultStatus());
                                if (userStartedTaskBaseResult.getResultStatus()) {
                                    mView.onThirdLoginResult(userStartedTaskBaseResult.getResultData());
                                } else {
                                    mView.onThirdLoginResultFailed(userStartedTaskBaseResult.getErrorCode());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.onThirdLoginResultFailed(throwable.getMessage());
                            }
                        });
            } else {
                mView.onThirdLoginResultFailed(App.application.getString(R.string.check_network));
            }
        }

        /**
         * Has no STATUS gate, so when offline the request is still sent and the failure arrives
         * later through the throwable consumer rather than as the network-check string.
         */
        @SuppressLint("CheckResult")
        public void updatePassword(@NotNull ReqUpdatePassword req) {
            App.Companion.getHttpRepository().getSUserImplement().updatePassword(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespUpdatePassword>>() {
                        @Override
                        public void accept(BaseResult<RespUpdatePassword> userStartedTaskBaseResult) throws Exception {
                            if (userStartedTaskBaseResult.getResultStatus()) {
                                mView.onUpdatePasswordResult(userStartedTaskBaseResult.getResultData());
                            } else {
                                mView.onUpdatePasswordResultFailed(userStartedTaskBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onUpdatePasswordResultFailed(throwable.getMessage());
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void forgetPassword(@NotNull ReqForgetPassword req) {
            // Like updatePassword there is no STATUS gate; the reset request is always sent and
            // offline errors surface as an exception message.
            App.Companion.getHttpRepository().getSUserImplement().forgetPassword(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespForgetPassword>>() {
                        @Override
                        public void accept(BaseResult<RespForgetPassword> userStartedTaskBaseResult) throws Exception {
                            if (userStartedTaskBaseResult.getResultStatus()) {
                                mView.onForgetPasswordResult(userStartedTaskBaseResult.getResultData());
                            } else {
                                mView.onForgetPasswordResultFailed(userStartedTaskBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onForgetPasswordResultFailed(throwable.getMessage());
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void checkVerifyCode(@NotNull ReqCheckVerifyCode req) {
            if (AppConstant.STATUS) {
                // This call returns the response type directly rather than a BaseResult wrapper,
                // so the status is read from the response itself and the whole response, not an
                // inner payload, is passed to the view.
                App.Companion.getHttpRepository().getSUserImplement().checkVerifyCode(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle()).subscribe(new Consumer<RespCheckVerifyCode>() {
                    @Override
                    public void accept(RespCheckVerifyCode userStartedTaskBaseResult) throws Exception {
                        // The boolean getter here is isResultStatus, the response class's own
                        // accessor, instead of the wrapper's getResultStatus used by the other
                        // methods.
                        if (userStartedTaskBaseResult.isResultStatus()) {
                            mView.onCheckVerifyCodeResult(userStartedTaskBaseResult);
                        } else {
                            mView.onCheckVerifyCodeResultFailed(userStartedTaskBaseResult.getErrorCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onCheckVerifyCodeResultFailed(throwable.getMessage());
                    }
                });
            } else {
                mView.onCheckVerifyCodeResultFailed(App.application.getString(R.string.check_network));
            }
        }

        @SuppressLint("CheckResult")
        public void bindPhone(@NotNull ReqBindPhone req) {
            // Sent without a STATUS check; binding results and errors follow the common success,
            // error-code and exception paths.
            App.Companion.getHttpRepository().getSUserImplement().bindPhone(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespBindPhone>>() {
                        @Override
                        public void accept(BaseResult<RespBindPhone> userStartedTaskBaseResult) throws Exception {
                            if (userStartedTaskBaseResult.getResultStatus()) {
                                mView.onBindPhoneResult(userStartedTaskBaseResult.getResultData());
                            } else {
                                mView.onBindPhoneResultFailed(userStartedTaskBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onBindPhoneResultFailed(throwable.getMessage());
                        }
                    });
        }


        @SuppressLint("CheckResult")
        public void logout(@NotNull ReqLogout req) {
            // Logout is also sent without a STATUS check, so the view should expect the failure
            // callback on network errors.
            App.Companion.getHttpRepository().getSUserImplement().logout(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLogout>>() {
                        @Override
                        public void accept(BaseResult<RespLogout> userStartedTaskBaseResult) throws Exception {
                            if (userStartedTaskBaseResult.getResultStatus()) {
                                mView.onLogoutResult(userStartedTaskBaseResult.getResultData());
                            } else {
                                mView.onLogoutResultFailed(userStartedTaskBaseResult.getErrorCode());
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
         * The four arguments are forwarded unchanged to the repository, which decides how the
         * method, parameter, message type and checked flag become the request; nothing is
         * validated here.
         */
        @SuppressLint("CheckResult")
        public void getVerifyCode(@NotNull String validateMethod, @NotNull String validateParam, @NotNull String msgType, boolean checked) {
            // Same chain as the other methods; a false status passes the error code to
            // onGetVerifyCodeResultFailed, so the view cannot tell a server rejection from an
            // exception by type alone.
            App.Companion.getHttpRepository().getSUserImplement().getVerifyCode(validateMethod, validateParam, msgType, checked).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespGetVerifyCode>>() {
                        @Override
                        public void accept(BaseResult<RespGetVerifyCode> respGetVerifyCodeBaseResult) throws Exception {
                            if (respGetVerifyCodeBaseResult.getResultStatus()) {
                                mView.onGetVerifyCodeResult(respGetVerifyCodeBaseResult.getResultData());
                            } else {
                                mView.onGetVerifyCodeResultFailed(respGetVerifyCodeBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetVerifyCodeResultFailed(throwable.getMessage());
                        }
                    });
        }

        @SuppressLint("CheckResult")
        public void logoff() {
            // Goes through the menu implementation rather than the user one and passes null as its
            // argument, with no STATUS gate in front.
            App.Companion.getHttpRepository().getSMenuImplement().logoff(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLogoff>>() {
                        @Override
                        public void accept(BaseResult<RespLogoff> respLogoffBaseResult) throws Exception {
                            // No status check happens here: every emitted result, successful or
                            // not, is forwarded as is to onLogoffResult.
                            mView.onLogoffResult(respLogoffBaseResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors go to the generic onError from BaseView instead of an
                            // operation-specific failure callback, so the view's shared error
                            // handling decides what the user sees.
                            mView.onError(throwable);
                        }
                    });
        }
    }
}
