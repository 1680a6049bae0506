/*
 * Connects a scene list screen to the HTTP repository and to the local scene store in
 * SaveSceneDateUnitl. SceneView is the set of callbacks the screen implements, and ScenePresenter
 * issues each request on the RxJava io scheduler, delivers the reply on the Android main thread
 * and hands it to mView. Edits and deletes write to the local store before the request and write
 * again only after the server confirms. AppConstant.STATUS decides whether the shared list and
 * edits go to the server at all. Every server reply first reports its error code through
 * onGetErrorCode.
 */
package com.veldavio.newwer.module.scene.contract;

import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.utils.SaveSceneDateUnitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SceneContract {

    /**
     * Server-driven callbacks arrive on the main thread through observeOn. The local-list path in
     * getSceneList calls onGetSceneListResult directly on the caller's thread.
     */
    public interface SceneView extends BaseView<ScenePresenter> {
        void onGetSceneListResult(RespSceneList result);

        /**
         * Receives the error code twice when the server rejects the list request. On request
         * errors, or when AppConstant.STATUS is false, it receives the fixed code "000500" plus a
         * message.
         */
        void onGetSceneListResultFailed(String errCode, String items);

        void onEditSceneResult(RespEditScene result);

        void onEditSceneResultFailed(String s);

        void onDeleteSceneResult(RespDeleteScene result);

        void onDeleteSceneResultFailed(String s);

        /**
         * Called with the server's error code for every reply that arrives, before the success or
         * failure callback.
         */
        void onGetErrorCode(String errCode);

        void onGetMyTeamListResult(RespMyTeamList result);

        void onGetMyTeamListResultFailed(String s);
    }

    public static class ScenePresenter extends BasePresenter<SceneView> {

        /**
         * Fetches the team list from the server with no AppConstant.STATUS check. bindToLifecycle
         * ties the subscription to lifecycleProvider, so replies stop reaching mView once that
         * lifecycle ends. A false resultStatus passes the error code to the failure callback, and
         * a thrown error passes the exception message, which may be null.
         */
        public void getMyTeamList() {
            App.Companion.getHttpRepository().getSGroupImplement().getMyTeamList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespMyTeamList>() {
                        @Override
                        public void accept(RespMyTeamList result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.isResultStatus()) {
                                mView.onGetMyTeamListResult(result);
                            } else {
                                mView.onGetMyTeamListResultFailed(result.getErrorCode());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onGetMyTeamListResultFailed(throwable.getMessage());
                        }
                    });
        }


        /**
         * URI_DATA_TYPE chooses the source. "SHARE" gives dataType 1 and a server request, while
         * "MINE" or any other value gives dataType 0 and a synchronous read from the local
         * database. A null URI_DATA_TYPE throws NullPointerException at the equals call.
         */
        public void getSceneList(int pageSize, String URI_DATA_TYPE) {
            RespSceneList respSceneList = new RespSceneList();
            RespSceneList.ResultDataBean resultDataBean = new RespSceneList.ResultDataBean();
            boolean isMine = URI_DATA_TYPE.equals("MINE");
            // shared scenes are loaded from the server, everything else from the local database
            int dataType = !isMine && URI_DATA_TYPE.equals("SHARE") ? 1 : 0;
            if (dataType == 1) {
                boolean status = AppConstant.STATUS;
                if (status) {
                    App.Companion.getHttpRepository().getSSceneImplement().getSceneList(URI_DATA_TYPE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(lifecycleProvider.bindToLifecycle())
                            .subscribe(new Consumer<RespSceneList>() {
                                @Override
                                public void accept(RespSceneList result) throws Exception {
                                    Log.e("share", "SCENE_DATA_TYPE_MINEiiii----->" + result);

                                    mView.onGetErrorCode(result.getErrorCode());
                                    if (result.isResultStatus()) {
                                        // Shared scenes are cleared from the store by
                                        // deleteShareScene first. Then the server list is saved,
                                        // tagged with URI_DATA_TYPE, before the view sees the
                                        // result.
                                        SaveSceneDateUnitl.deleteShareScene();
                                        SaveSceneDateUnitl.saveAllSceneToDb(result.getResultData().getSceneList(), URI_DATA_TYPE);

                                        mView.onGetSceneListResult(result);
                                    } else {
                                        mView.onGetSceneListResultFailed(result.getErrorCode(), result.getErrorCode());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.e("share", "SCENE_DATA_TYPE_MINEiiii----->" + throwable.getMessage());
                                    mView.onGetSceneListResultFailed("000500", throwable.getMessage());
                                }
                            });

                } else {
                    // With AppConstant.STATUS false the shared list is not requested, and the view
                    // gets the same fixed code as for a request error.
                    mView.onGetSceneListResultFailed("000500", "无网络");
                }
            } else {
                Log.e("TAG", "getSceneList---?fals");

                // Wraps the local list in a fresh RespSceneList so the view handles both sources
                // through one callback. dataType is always 0 here, because only "SHARE" yields 1.
                // resultStatus and errorCode are left unset on this object.
                respSceneList.setResultData(resultDataBean);
                resultDataBean.setSceneList(SaveSceneDateUnitl.getAllSceneForDb(dataType));
                mView.onGetSceneListResult(respSceneList);
            }
        }

        /**
         * Saves the edit locally with AppConstant.IS_UPDATE_DATE before contacting the server, and
         * keeps the id returned by that write for the server reply. A sceneId of 0 takes the
         * new-scene path: on success, updateDateNewScene receives the local id together with the
         * server's result data, while an existing scene is written again with IS_UPDATE_DEFASULT.
         * When AppConstant.STATUS is false, only the local write happens and the view receives a
         * synthesized success.
         */
        public void editScene(int sceneId, ReqEditScene reqEditScene) {
//            保存本地的控制
            int id = SaveSceneDateUnitl.updateDate(sceneId, reqEditScene, AppConstant.IS_UPDATE_DATE);
            boolean status = AppConstant.STATUS;
            if (status) {
                App.Companion.getHttpRepository().getSSceneImplement().editScene(sceneId, reqEditScene)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycleProvider.bindToLifecycle())
                        .subscribe(new Consumer<RespEditScene>() {
                            @Override
                            public void accept(RespEditScene result) throws Exception {
                                mView.onGetErrorCode(result.getErrorCode());
                                // Both branches hand the reply to onEditSceneResult, so the view
                                // must read resultStatus itself. Only the success branch updates
                                // the local store a second time.
                                if (result.isResultStatus()) {
//                            保存本地的控制

                                    if (sceneId == 0) {
                                        SaveSceneDateUnitl.updateDateNewScene(sceneId, id, result.getResultData(), AppConstant.IS_UPDATE_DEFASULT);
                                    } else {
                                        SaveSceneDateUnitl.updateDate(sceneId, reqEditScene, AppConstant.IS_UPDATE_DEFASULT);
                                    }
                                    mView.onEditSceneResult(result);
                                } else {
                                    mView.onEditSceneResult(result);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request errors deliver null, which the view has to tell apart
                                // from a real reply.
                                mView.onEditSceneResult(null);
                            }
                        });
            } else {
                RespEditScene respEditScene = new RespEditScene();
                respEditScene.setResultStatus(true);
                mView.onEditSceneResult(respEditScene);
            }
        }

        /**
         * Marks the scene locally with IS_DELETE_DATE, then always calls the server, with no
         * AppConstant.STATUS check. SaveSceneDateUnitl.deleteScene removes the local record only
         * after the server confirms. On a rejection the marked record stays, and on a request
         * error the view gets null.
         */
        public void deleteScene(int sceneId) {
            //            保存本地的控制
            SaveSceneDateUnitl.updateDate(sceneId, null, AppConstant.IS_DELETE_DATE);
            App.Companion.getHttpRepository().getSSceneImplement().deleteScene(sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteScene>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteScene> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            if (result.getResultStatus()) {
//                            保存本地的控制
                                SaveSceneDateUnitl.deleteScene(sceneId);
                                mView.onDeleteSceneResult(result.getResultData());
                            } else {
                                mView.onDeleteSceneResult(result.getResultData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onDeleteSceneResult(null);
                        }
                    });
        }
    }
}
