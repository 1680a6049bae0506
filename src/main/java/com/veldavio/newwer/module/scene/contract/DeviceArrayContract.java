/*
 * Defines the view callbacks and the presenter for device arrays within a scene: saving, listing,
 * fetching detail, renaming and deleting. Each presenter method takes the matching call from the
 * HTTP repository's device array implementation, runs it on the io scheduler, delivers results on
 * the main thread and binds the stream to lifecycleProvider. Each successful response is reported
 * in a fixed order, first its error code through onGetErrorCode and then the whole response
 * through the matching result callback. Failures go to onError.
 */
package com.veldavio.newwer.module.scene.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.scene.bean.req.ReqSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteSceneLightArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeviceArrayDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;
import com.veldavio.newwer.module.scene.bean.resp.RespSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceArrayName;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * This class only holds the nested view interface and presenter class and has no members of its
 * own.
 */
public class DeviceArrayContract {

    /**
     * The presenter calls these methods on the main thread, because every stream observes on
     * AndroidSchedulers.mainThread().
     */
    public interface DeviceArrayView extends BaseView<DeviceArrayPresenter> {
        /**
         * Receives the code ahead of each result callback below, for all five requests, so code
         * handling can sit in one place.
         */
        void onGetErrorCode(String errorCode);
        void onSaveDeviceArrayResult(BaseResult<RespSaveDeviceArray> resp);
        /**
         * Unlike the other result callbacks, this one receives the response type directly rather
         * than wrapped in BaseResult, and that type exposes getErrorCode itself.
         */
        void onGetDeviceArrayListResult(RespGetDeviceArrayList resp);
        void onGetDeviceArrayDetailResult(BaseResult<RespDeviceArrayDetail> resp);
        void onUpdateSceneLightArrayNameResult(BaseResult<RespUpdateDeviceArrayName> resp);
        void onDeleteSceneLightArrayResult(BaseResult<RespDeleteSceneLightArray> resp);
    }

    /**
     * Each method starts its own subscription, so calling one twice runs two independent requests;
     * nothing here cancels an earlier one except the lifecycle binding.
     */
    public static class DeviceArrayPresenter extends BasePresenter<DeviceArrayView> {

        /**
         * Sends reqSaveDeviceArray for sceneId and returns nothing; the outcome arrives later
         * through onGetErrorCode, then onSaveDeviceArrayResult.
         */
        public void saveDeviceArray(int sceneId,ReqSaveDeviceArray reqSaveDeviceArray) {
            // subscribeOn moves the request onto the io scheduler, off the caller's thread, and
            // observeOn switches back so the consumers may touch views. compose dereferences
            // lifecycleProvider, so it must be non-null before this call.
            App.Companion.getHttpRepository()
                    .getSDeviceArrayImpl()
                    .saveDeviceArray(sceneId,reqSaveDeviceArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespSaveDeviceArray>>() {
                                @Override
                                public void accept(BaseResult<RespSaveDeviceArray> resp) throws Exception {
                                    // The error code goes out first even for successful responses,
                                    // and the full response is still delivered next whatever the
                                    // code is.
                                    mView.onGetErrorCode(resp.getErrorCode());
                                    mView.onSaveDeviceArrayResult(resp);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Thrown failures reach only this consumer and never
                                    // onGetErrorCode. An exception thrown inside the view
                                    // callbacks above also lands here, because RxJava routes
                                    // onNext failures to the error consumer.
                                    mView.onError(throwable);
                                }
                            });
        }

        /**
         * Lists the device arrays of sceneId; the list comes back through
         * onGetDeviceArrayListResult.
         */
        public void getDeviceArrayList(int sceneId) {
            App.Companion.getHttpRepository()
                    .getSDeviceArrayImpl()
                    .getDeviceArrayList(sceneId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<RespGetDeviceArrayList>() {
                                @Override
                                public void accept(RespGetDeviceArrayList resp) throws Exception {
                                    // Same order as the other requests: the code first, then the
                                    // unwrapped RespGetDeviceArrayList.
                                    mView.onGetErrorCode(resp.getErrorCode());
                                    mView.onGetDeviceArrayListResult(resp);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Exceptions from the two view calls above also end up here.
                                    mView.onError(throwable);
                                }
                            });
        }

        /**
         * Needs both the scene id and the array id to fetch a single array's detail.
         */
        public void getDeviceArrayDetail(int sceneId, int deviceArrayId) {
            App.Companion.getHttpRepository()
                    .getSDeviceArrayImpl()
                    .getDeviceArrayDetail(sceneId,deviceArrayId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeviceArrayDetail>>() {
                                @Override
                                public void accept(BaseResult<RespDeviceArrayDetail> resp) throws Exception {
                                    // The code is reported before the detail, so the view sees it
                                    // first.
                                    mView.onGetErrorCode(resp.getErrorCode());
                                    mView.onGetDeviceArrayDetailResult(resp);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.onError(throwable);
                                }
                            });
        }

        /**
         * name goes straight into the repository call without any check, so an empty or null name
         * reaches the request as given.
         */
        public void updateSceneLightArrayName(int sceneId, int deviceArrayId, String name) {
            App.Companion.getHttpRepository()
                    .getSDeviceArrayImpl()
                    .updateSceneLightArrayName(sceneId, deviceArrayId, name)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespUpdateDeviceArrayName>>() {
                                @Override
                                public void accept(BaseResult<RespUpdateDeviceArrayName> resp) throws Exception {
                                    // Delivered in the same code-then-result order as the other
                                    // requests.
                                    mView.onGetErrorCode(resp.getErrorCode());
                                    mView.onUpdateSceneLightArrayNameResult(resp);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    mView.onError(throwable);
                                }
                            });
        }

        /**
         * Nothing here refreshes the list after deleting; a caller that needs fresh data must call
         * getDeviceArrayList itself.
         */
        public void deleteSceneLightArray(int sceneId, int deviceArrayId) {
            App.Companion.getHttpRepository()
                    .getSDeviceArrayImpl()
                    .deleteSceneLightArray(sceneId, deviceArrayId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteSceneLightArray>>() {
                                @Override
                                public void accept(BaseResult<RespDeleteSceneLightArray> resp) throws Exception {
                                    // The code comes first, then the delete result, for every
                                    // successful response.
                                    mView.onGetErrorCode(resp.getErrorCode());
                                    mView.onDeleteSceneLightArrayResult(resp);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Failures and exceptions from the callbacks above are
                                    // reported here, with no error code sent.
                                    mView.onError(throwable);
                                }
                            });
        }
    }
}
