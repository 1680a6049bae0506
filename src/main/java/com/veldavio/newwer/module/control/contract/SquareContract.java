/*
 * Fetches and changes shared square entries on the server for a square screen. Each
 * SquarePresenter method sends one request through the square service on the io scheduler and
 * delivers the response on the main thread, bound to the presenter's lifecycle. It passes the
 * error code to onGetErrorCode, then hands the whole BaseResult to the matching SquareView
 * callback. Nothing is checked against AppConstant.STATUS or written locally, and the presenter
 * never branches on the result status, so views receive rejections as well as successes; transport
 * errors all go to onError.
 */
package com.veldavio.newwer.module.control.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SquareContract {
    /**
     * Every callback here is abstract, so an implementer must provide all of them; each receives
     * the full BaseResult, failed ones included, and must check getResultStatus itself.
     */
    public interface SquareView extends BaseView<SquarePresenter> {
        void onGetErrorCode(String error);
        void onGetSquareListResult(BaseResult<RespSquareList> resultData);
        void onGetSquareDetailResult(BaseResult<RespLightEffectDetail> resultData);
        void onCollectSquareResult(BaseResult<RespCollectionSquare> resultData);
        void onDeleteShareResult(BaseResult<RespDeleteShare> resultData);
        void onRevokeShareResult(BaseResult<RespRevokeShare> resultData);

    }

    /**
     * Unlike LightPresenter, these methods do not check AppConstant.STATUS, so they reach the
     * network even when the light methods stay local.
     */
    public static class SquarePresenter extends BasePresenter<SquareContract.SquareView> {
        /**
         * The four arguments go to the square service unchanged; no paging state is kept here, so
         * the caller tracks which page it has loaded.
         */
        public void getSquareList(int pageNo, String lightTypes, String keyword, String dataType) {
            App.Companion.getHttpRepository().getSSquareImpl().getSquareList(pageNo, lightTypes, keyword, dataType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespSquareList>>() {
                        @Override
                        public void accept(BaseResult<RespSquareList> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                                // Passed on whether or not getResultStatus is true.
                                mView.onGetSquareListResult(result);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport failures skip onGetErrorCode and reach only the base
                            // view's onError.
                            mView.onError(throwable);
                        }
                    });
        }

        /**
         * Same service call as LightPresenter.getSquareDetail, but the result goes to
         * onGetSquareDetailResult with its status unchecked, and the request is not gated on
         * STATUS.
         */
        public void getSquareDetail(int shareId) {
            App.Companion.getHttpRepository().getSSquareImpl().getSquareDetail(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightEffectDetail>>() {
                        @Override
                        public void accept(BaseResult<RespLightEffectDetail> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            mView.onGetSquareDetailResult(result);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }


        /**
         * Sends a collect request for shareId; the view learns whether it took effect only from
         * the status inside the result.
         */
        public void collectSquare(int shareId) {
            App.Companion.getHttpRepository().getSSquareImpl().collectSquare(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespCollectionSquare>>() {
                        @Override
                        public void accept(BaseResult<RespCollectionSquare> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            mView.onCollectSquareResult(result);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }
        /**
         * Uses a different service call from getSquareDetail yet reports through the same
         * onGetSquareDetailResult, so a view that issues both cannot tell which one answered.
         */
        public void getShareDetail(int shareId) {
            App.Companion.getHttpRepository().getSSquareImpl().getShareDetail(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespLightEffectDetail>>() {
                        @Override
                        public void accept(BaseResult<RespLightEffectDetail> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            mView.onGetSquareDetailResult(result);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        /**
         * Removes the share on the server only; the presenter does not touch any list the view
         * shows.
         */
        public void deleteShare(int shareId) {
            App.Companion.getHttpRepository().getSSquareImpl().deleteShare(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespDeleteShare>>() {
                        @Override
                        public void accept(BaseResult<RespDeleteShare> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            mView.onDeleteShareResult(result);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }

        /**
         * Same flow as deleteShare but calls revokeShare, and the result arrives on its own
         * callback.
         */
        public void revokeShare(int shareId) {
            App.Companion.getHttpRepository().getSSquareImpl().revokeShare(shareId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycleProvider.bindToLifecycle())
                    .subscribe(new Consumer<BaseResult<RespRevokeShare>>() {
                        @Override
                        public void accept(BaseResult<RespRevokeShare> result) throws Exception {
                            mView.onGetErrorCode(result.getErrorCode());
                            mView.onRevokeShareResult(result);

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
