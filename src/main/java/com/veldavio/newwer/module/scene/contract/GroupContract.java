/*
 * Pairs a screen callback interface with a presenter that makes team-related server calls: listing
 * the user's teams, editing, inviting, applying, quitting, deleting, and managing members and
 * their scenes. Each presenter method gets a request stream from the group implementation of the
 * app-wide HTTP repository. It runs the request on the RxJava io scheduler, delivers results on
 * the Android main thread, and binds the subscription to the inherited lifecycleProvider. Every
 * delivered response first reports its error code to the view, then branches on its status flag
 * into a matching success or failure callback. A stream error skips the error-code report and goes
 * straight to the failure callback with the exception message. The presenter keeps no state of its
 * own between calls; it calls the inherited mView without any null check.
 */
package com.veldavio.newwer.module.scene.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.req.ReqAccountIds;
import com.veldavio.newwer.module.scene.bean.req.ReqApplyTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqEditTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqInviteTeamConfirm;
import com.veldavio.newwer.module.scene.bean.req.ReqInviteTeamPeople;
import com.veldavio.newwer.module.scene.bean.resp.RespApplyTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespEditTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespGetTeamCode;
import com.veldavio.newwer.module.scene.bean.resp.RespInviteTeamConfirm;
import com.veldavio.newwer.module.scene.bean.resp.RespInviteTeamPeople;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.module.scene.bean.resp.RespQuitTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespRemoveMember;
import com.veldavio.newwer.module.scene.bean.resp.RespRemoveMemberFromScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSetSceneToMember;
import com.veldavio.newwer.module.scene.bean.resp.RespTeamDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespTeamSceneDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no members of its own besides the nested view contract and presenter, so callers refer to
 * them as GroupContract.GroupView and GroupContract.GroupPresenter.
 */
public class GroupContract {
    /**
     * Implemented by the screen that hosts the team features. Every callback here runs on the
     * Android main thread because each presenter stream observes on it. For each response that
     * arrives, the view gets onGetErrorCode first and then the Result or ResultFailed callback of
     * that request's pair.
     */
    public interface GroupView extends BaseView<GroupContract.GroupPresenter> {
        /**
         * Called for every response that reaches the presenter, whether successful or not, before
         * the success or failure callback. It is not called when the request stream itself errors,
         * so it cannot be used alone to detect that a request finished.
         */
        void onGetErrorCode(String errorCode);

        /**
         * Receives the full response object, the same one whose status and error code the
         * presenter checked. Edit team, team code, team detail and team scene detail results are
         * handed over the same way.
         */
        void onGetMyTeamListResult(RespMyTeamList resp);

        /**
         * The string passed to each ...Failed callback has two possible sources: the server error
         * code when the response status is false, or Throwable.getMessage() when the stream
         * errors. The latter may be null or free-form text, so a view that treats the value as a
         * code must allow for both.
         */
        void onGetMyTeamListResultFailed(String errorCode);

        void onEditTeamResult(RespEditTeam resp);

        void onEditTeamResultFailed(String errorCode);

        void onGetTeamCodeResult(RespGetTeamCode resp);

        void onGetTeamCodeResultFailed(String errorCode);

        /**
         * From here on, except for the team detail and team scene detail pairs, success callbacks
         * receive the payload unwrapped from a BaseResult envelope. The view therefore gets no
         * status or error code with it; that arrives only through onGetErrorCode.
         */
        void onInviteTeamPeopleResult(RespInviteTeamPeople resp);

        void onInviteTeamPeopleResultFailed(String errorCode);

        void onInviteTeamConfirmResult(RespInviteTeamConfirm resp);

        void onInviteTeamConfirmResultFailed(String errorCode);

        void onApplyTeamResult(RespApplyTeam resp);

        void onApplyTeamResultFailed(String errorCode);

        void onQuitTeamResult(RespQuitTeam resp);

        void onQuitTeamResultFailed(String errorCode);

        void onDeleteTeamResult(RespDeleteTeam resp);

        void onDeleteTeamResultFailed(String errorCode);

        void onGetTeamDetailResult(RespTeamDetail resp);

        void onGetTeamDetailResultFailed(String errorCode);

        void onGetTeamSceneDetailResult(RespTeamSceneDetail resp);

        void onGetTeamSceneDetailResultFailed(String errorCode);

        void onSetTeamSceneMemberResult(RespSetSceneToMember resp);

        void onSetTeamSceneMemberResultFailed(String errorCode);

        void onRemoveMemberResult(RespRemoveMember resp);

        void onRemoveMemberResultFailed(String errorCode);

        void onRemoveMemberFromSceneResult(RespRemoveMemberFromScene resp);

        void onRemoveMemberFromSceneResultFailed(String errorCode);
    }

    /**
     * Each public method subscribes anew on every call. Nothing here tracks, replaces or cancels
     * an earlier subscription, so overlapping or repeated calls each produce their own callbacks,
     * in whatever order the responses arrive.
     */
    public static class GroupPresenter extends BasePresenter<GroupContract.GroupView> {
        /**
         * Requests the user's team list with no arguments. The pipeline order is shared by every
         * method below: subscribeOn(Schedulers.io()) moves the request off the caller's thread,
         * and observeOn(AndroidSchedulers.mainThread()) switches threads before the consumers so
         * view code can touch the UI. The compose step then binds the stream to
         * lifecycleProvider's lifecycle, so delivery stops when that lifecycle ends.
         */
        public void getMyTeamList() {
            App.Companion.getHttpRepository().getSGroupImplement().getMyTeamList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.<RespMyTeamList>bindToLifecycle())
                    .subscribe(new Consumer<RespMyTeamList>() {
                        @Override
                        public void accept(RespMyTeamList respMenuMainBaseResult) throws Exception {
                            // Reported before the status check, so the view sees the code even for
                            // a successful response.
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            // isResultStatus() is the response's own flag. A false value is a
                            // refusal delivered as a normal response, not a stream error. For
                            // example, a response with status false and code c calls
                            // onGetErrorCode(c), then onGetMyTeamListResultFailed(c).
                            if (respMenuMainBaseResult.isResultStatus()) {
                                mView.onGetMyTeamListResult(respMenuMainBaseResult);
                            } else {
                                mView.onGetMyTeamListResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error the request stream signals lands here. Only the exception
                            // message reaches the view; the exception type and stack trace are
                            // dropped.
                            mView.onGetMyTeamListResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Sends the edited team data; the parameter named resp is the request body and is passed
         * straight through. RespEditTeam carries its own status and error code, so on success the
         * whole object goes to the view rather than an unwrapped payload.
         */
        public void editTeam(ReqEditTeam resp) {
            App.Companion.getHttpRepository().getSGroupImplement().editTeam(resp)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespEditTeam>() {
                        @Override
                        public void accept(RespEditTeam respEditTeam) throws Exception {
                            // Same order as the team list: code first, then the branch on the
                            // response's own status flag.
                            mView.onGetErrorCode(respEditTeam.getErrorCode());
                            if (respEditTeam.isResultStatus()) {
                                mView.onEditTeamResult(respEditTeam);
                            } else {
                                mView.onEditTeamResultFailed(respEditTeam.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onEditTeamResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Fetches the team code for the given scene id. The int goes to the repository call
         * unchanged; nothing here checks it, so a zero or negative id is left for the server to
         * reject.
         */
        public void getTeamCode(int sceneId) {
            App.Companion.getHttpRepository().getSGroupImplement().getTeamCode(sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespGetTeamCode>() {
                        @Override
                        public void accept(RespGetTeamCode respGetTeamCode) throws Exception {
                            mView.onGetErrorCode(respGetTeamCode.getErrorCode());
                            // A false status sends the server code to the failure callback, and
                            // the view receives the code twice: once here above and once as the
                            // failure argument.
                            if (respGetTeamCode.isResultStatus()) {
                                mView.onGetTeamCodeResult(respGetTeamCode);
                            } else {
                                mView.onGetTeamCodeResultFailed(respGetTeamCode.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetTeamCodeResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Invites people into the team of the given scene. This and the later BaseResult-typed
         * methods receive an envelope whose status is read with getResultStatus() rather than
         * isResultStatus(), and only getResultData() is forwarded on success.
         */
        public void inviteTeamPeople(int sceneId, ReqInviteTeamPeople req) {
            App.Companion.getHttpRepository().getSGroupImplement().inviteTeamPeople(sceneId, req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespInviteTeamPeople>>() {
                        @Override
                        public void accept(BaseResult<RespInviteTeamPeople> respMenuMainBaseResult) throws Exception {
                            // The code comes from the envelope, not from the payload inside it.
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // The payload handed to the view carries no envelope status, so
                                // the view learns of success only from which callback fires.
                                mView.onInviteTeamPeopleResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onInviteTeamPeopleResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onInviteTeamPeopleResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Confirms an invitation for the given scene, with the same envelope handling as
         * inviteTeamPeople but routed to the confirm callbacks.
         */
        public void inviteTeamConfirm(int sceneId, ReqInviteTeamConfirm req) {
            App.Companion.getHttpRepository().getSGroupImplement().inviteTeamConfirm(sceneId, req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespInviteTeamConfirm>>() {
                        @Override
                        public void accept(BaseResult<RespInviteTeamConfirm> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                mView.onInviteTeamConfirmResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onInviteTeamConfirmResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onInviteTeamConfirmResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Applies to join a team using the request body alone; no scene or team id is passed
         * separately.
         */
        public void applyTeam(ReqApplyTeam req) {
            App.Companion.getHttpRepository().getSGroupImplement().applyTeam(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespApplyTeam>>() {
                        @Override
                        public void accept(BaseResult<RespApplyTeam> respMenuMainBaseResult) throws Exception {
                            // As in every envelope-based method, the error code is reported before
                            // the status branch, whether or not the application succeeded.
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                mView.onApplyTeamResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onApplyTeamResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onApplyTeamResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Leaves the team tied to the given scene id. On success only the unwrapped RespQuitTeam
         * payload is forwarded.
         */
        public void quitTeam(int sceneId) {
            App.Companion.getHttpRepository().getSGroupImplement().quitTeam(sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespQuitTeam>>() {
                        @Override
                        public void accept(BaseResult<RespQuitTeam> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                mView.onQuitTeamResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onQuitTeamResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onQuitTeamResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Takes no arguments, and the repository call is made without parameters, so nothing in
         * this presenter identifies which team is deleted.
         */
        public void deleteTeam() {
            App.Companion.getHttpRepository().getSGroupImplement().deleteTeam()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteTeam>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteTeam> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // Forwards only the unwrapped RespDeleteTeam payload; the
                                // envelope's status and code are not passed along with it.
                                mView.onDeleteTeamResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onDeleteTeamResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onDeleteTeamResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Loads a team by teamId. Like the team list, RespTeamDetail carries its own status and
         * error code, so on success the view gets the full response object.
         */
        public void getTeamDetail(int teamId) {
            App.Companion.getHttpRepository().getSGroupImplement().getTeamDetail(teamId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespTeamDetail>() {
                        @Override
                        public void accept(RespTeamDetail respTeamDetail) throws Exception {
                            mView.onGetErrorCode(respTeamDetail.getErrorCode());
                            if (respTeamDetail.isResultStatus()) {
                                mView.onGetTeamDetailResult(respTeamDetail);
                            } else {
                                mView.onGetTeamDetailResultFailed(respTeamDetail.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetTeamDetailResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Needs both a team id and a scene id, passed to the repository in that order. Both are
         * int, so swapping them at a call site still compiles.
         */
        public void getTeamSceneDetail(int teamId,int sceneId) {
            App.Companion.getHttpRepository().getSGroupImplement().getTeamSceneDetail(teamId,sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespTeamSceneDetail>() {
                        @Override
                        public void accept(RespTeamSceneDetail respTeamSceneDetail) throws Exception {
                            mView.onGetErrorCode(respTeamSceneDetail.getErrorCode());
                            // Checks the response's own flag with isResultStatus(), not an
                            // envelope, because RespTeamSceneDetail is delivered unwrapped.
                            if (respTeamSceneDetail.isResultStatus()) {
                                mView.onGetTeamSceneDetailResult(respTeamSceneDetail);
                            } else {
                                mView.onGetTeamSceneDetailResultFailed(respTeamSceneDetail.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetTeamSceneDetailResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Assigns the accounts in reqAccountIds to one scene of a team. Here sceneId is a String,
         * while the other scene-taking methods use int, so a caller holding an int id must convert
         * it first.
         */
        public void setTeamSceneMember(int teamId,String sceneId,ReqAccountIds reqAccountIds) {
            App.Companion.getHttpRepository().getSGroupImplement().setTeamSceneMember(teamId,sceneId,reqAccountIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespSetSceneToMember>>() {
                        @Override
                        public void accept(BaseResult<RespSetSceneToMember> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // Success forwards the unwrapped RespSetSceneToMember payload to
                                // the view.
                                mView.onSetTeamSceneMemberResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onSetTeamSceneMemberResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onSetTeamSceneMemberResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Removes the accounts listed in reqAccountIds from the team, using the same ReqAccountIds
         * body type as setTeamSceneMember.
         */
        public void removeMember(int teamId,ReqAccountIds reqAccountIds) {
            App.Companion.getHttpRepository().getSGroupImplement().removeMember(teamId,reqAccountIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRemoveMember>>() {
                        @Override
                        public void accept(BaseResult<RespRemoveMember> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // Success forwards only the unwrapped RespRemoveMember payload.
                                mView.onRemoveMemberResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onRemoveMemberResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onRemoveMemberResultFailed(throwable.getMessage());
                        }
                    });
        }

        /**
         * Removes a single account, given as the accountId string, from one scene of a team. By
         * contrast, removeMember takes a list body and has no scene id.
         */
        public void removeMemberFromScene(int teamId,int sceneId,String accountId) {
            App.Companion.getHttpRepository().getSGroupImplement().removeMemberFromScene(teamId,sceneId,accountId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRemoveMemberFromScene>>() {
                        @Override
                        public void accept(BaseResult<RespRemoveMemberFromScene> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            if (respMenuMainBaseResult.getResultStatus()) {
                                // Success forwards only the unwrapped RespRemoveMemberFromScene
                                // payload; the envelope's code was already reported above.
                                mView.onRemoveMemberFromSceneResult(respMenuMainBaseResult.getResultData());
                            } else {
                                mView.onRemoveMemberFromSceneResultFailed(respMenuMainBaseResult.getErrorCode());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // As in every method, a stream error reaches the view only as its
                            // message string, with no preceding onGetErrorCode call.
                            mView.onRemoveMemberFromSceneResultFailed(throwable.getMessage());
                        }
                    });
        }
    }
}
