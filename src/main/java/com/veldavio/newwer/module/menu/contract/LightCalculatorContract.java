/*
 * Keeps two kinds of saved calculator settings in a local database and mirrors changes to a
 * server: one kind goes through CalculatorDateUnit and CalculatorEntity, the other through
 * NumberTemperDateUnit and NumberTemperEntity. Save, rename and delete write the local store first
 * and tell the view at once with a true status. Only then, when AppConstant.STATUS is true, do
 * they send the same change over HTTP and update the local row again from the reply. Lists and
 * details are read from the local DAOs alone, while collection goes only to the server. Network
 * work runs on the io scheduler, results come back on the Android main thread, and each
 * subscription is bound to the lifecycle provider from BasePresenter.
 */
package com.veldavio.newwer.module.menu.contract;

import android.util.Log;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.calculatordb.CalculatorEntity;
import com.veldavio.newwer.db.numbercctdb.NumberTemperEntity;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;
import com.veldavio.newwer.utils.CalculatorDateUnit;
import com.veldavio.newwer.utils.NumberTemperDateUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Groups the view callbacks with the presenter that drives them; the outer class holds no state of
 * its own.
 */
public class LightCalculatorContract {

    /**
     * Callbacks the presenter invokes; every call in LightCalculatorPresenter passes true for the
     * isRefresh and isCloud flags.
     */
    public interface LightCalculatorView extends BaseView<LightCalculatorPresenter> {
        void onSaveLightCalculatorResult(RespLightCalculator calculator);

        void onGetLightCalculatorListResult(RespGetLightCalculator calculator, boolean isRefresh);

        void onGetLightCalculatorDetailResult(RespLightCalculatorDetail calculator, boolean isCloud);

        void onRenameLightCalculatorResult(RespLightCalculator calculator);

        void onDeleteLightCalculatorResult(RespLightCalculator calculator, boolean isCloud);

        /**
         * Receives the whole BaseResult rather than just its data, so the view reads the status
         * and payload itself.
         */
        void onCollectionLightCalculatorResult(BaseResult<RespLightCalculator> calculator);

        void onSaveNumCalculatorResult(RespLightCalculator calculator);

        void onGetNumCalculatorListResult(RespNumCalculator calculator, boolean isRefresh);

        void onGetNumCalculatorDetailResult(RespNumCalculatorDetail calculator, boolean isCloud);

        void onRenameNumCalculatorResult(RespLightCalculator calculator);

        void onDeleteNumCalculatorResult(RespLightCalculator calculator, boolean isCloud);

        /**
         * Gets the server's full BaseResult, as onCollectionLightCalculatorResult does.
         */
        void onCollectionNumCalculatorResult(BaseResult<RespLightCalculator> calculator);

        /**
         * Called with the server's error code after each server reply handled in the presenter,
         * whatever its status, in every method except saveNumCalculator.
         */
        void onGetErrorCode(String errorCode);

    }


    /**
     * mView and lifecycleProvider come from BasePresenter; each method calls mView, so a view has
     * to be attached before any method is used.
     */
    public static class LightCalculatorPresenter extends BasePresenter<LightCalculatorContract.LightCalculatorView> {

        /**
         * 保存 炫彩灯 参数
         *
         * @param calculator
         */
        public void saveLightCalculator(final ReqSaveLightCalculator calculator) {

            // The request becomes an entity and gets a fresh local id before anything is sent, so
            // the record exists on the device even if the server is off or the call fails.
            CalculatorEntity entity = CalculatorDateUnit.changeBeanToEntity(calculator);
            String id = CalculatorDateUnit.setNewAddLightId() + "";
            // The null second argument stores the record with no server result linked yet; the
            // reply handler below calls this again with the same id and entity.
            CalculatorDateUnit.saveNativeDate(id, null, entity);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            // The view is told of success straight away, before the request is sent and whatever
            // the server later answers.
            mView.onSaveLightCalculatorResult(calculators);
            // With AppConstant.STATUS false the method ends here and the record stays only in the
            // local store.
            if (AppConstant.STATUS) {
                // Sends 0 as the first argument along with the original request; the local id and
                // entity are captured by the consumer for the follow-up save.
                App.Companion.getHttpRepository().getSLightCalculatorImpl()
                        .saveLightCalculator(0, calculator)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose((lifecycleProvider.bindToLifecycle()))
                        .subscribe(new Consumer<RespLightCalculator>() {
                            @Override
                            public void accept(RespLightCalculator respMenuMainBaseResult) throws Exception {
                                Log.e("saveLightCalculator", "saveLightCalculator---->" + respMenuMainBaseResult.getResultData());
                                // Writes the server's result data, as a string, into the record
                                // under the same local id. This ties the local record to the
                                // server copy without creating a second row. Only a true status
                                // is written; otherwise the record stays new, for the next sync.
                                if (respMenuMainBaseResult.isResultStatus()) {
                                    CalculatorDateUnit.saveNativeDate(id, respMenuMainBaseResult.getResultData() + "", entity);
                                }

                                // The error code goes to the view on every reply, whether or not
                                // the status was true.
                                mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            }
                        }, new Consumer<Throwable>() {
                            // A failed request is dropped without telling the view, leaving the
                            // local record as it was first saved.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }


        /**
         * 获取 炫彩灯 列表
         *
         * @param requestType
         */
        public void getLightCalculatorList(String requestType) {

            // Reads every stored row with no network call; getDateList then shapes them according
            // to requestType.
            List<CalculatorEntity> list = AppConstant.CALCULATOR_DATA_BASE_DAO.queryAll();
            Log.e("saveNumCalculator", "getLightCalculatorList---->" + list.toString());

            RespGetLightCalculator datas = CalculatorDateUnit.getDateList(list, requestType);
            mView.onGetLightCalculatorListResult(datas, true);
        }


        /**
         * 本地获取 炫彩灯 资料
         *
         * @param calculatorId
         */
        public void getLightCalculatorDetail(final int calculatorId) {

            // The int id is turned into a string key, the form the DAO and helpers use throughout;
            // for id 12 the key is "12".
            List<CalculatorEntity> datas = AppConstant.CALCULATOR_DATA_BASE_DAO.query(calculatorId + "");
            RespLightCalculatorDetail detail = CalculatorDateUnit.getDetail(datas);
            Log.e("saveNumCalculator", "getLightCalculatorDetail---->" + datas.toString());
            mView.onGetLightCalculatorDetailResult(detail, true);
        }


        /**
         * 重命名 炫彩灯 参数
         *
         * @param calculatorId
         * @param calculatorRename
         */
        public void renameLightCalculator(final int calculatorId, final ReqLightCalculatorRename calculatorRename) {
            // Renames locally with the IS_UPDATE_DATE mark before any request, so the new name
            // shows even when offline or when the call fails.
            CalculatorDateUnit.reNameNativeDate(calculatorId + "", calculatorRename, AppConstant.IS_UPDATE_DATE);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            // The view is told of success before the server is asked.
            mView.onRenameLightCalculatorResult(calculators);
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSLightCalculatorImpl()
                        .renameLightCalculator(calculatorId, calculatorRename)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose((lifecycleProvider.bindToLifecycle()))
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                                mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                                // The mark is reset only when the status is true, as in
                                // renameNumCalculator.
                                if (respMenuMainBaseResult.getResultStatus()) {
                                    CalculatorDateUnit.reNameNativeDate(calculatorId + "", calculatorRename, AppConstant.IS_UPDATE_DEFASULT);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a network error the view gets onError and the row keeps its
                                // IS_UPDATE_DATE mark.
                                mView.onError(throwable);
                            }
                        });
            }
        }


        /**
         * 收藏 炫彩灯
         *
         * @param calculatorId
         */
        public void collectionLightCalculator(int calculatorId) {
            // Collection has no local copy: nothing is written to the database, and the request is
            // sent whatever AppConstant.STATUS holds.
            App.Companion.getHttpRepository().getSLightCalculatorImpl()
                    .collectionLightCalculator(calculatorId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((lifecycleProvider.bindToLifecycle()))
                    .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                        @Override
                        public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            // The view gets the whole BaseResult and decides from its status
                            // itself.
                            mView.onCollectionLightCalculatorResult(respMenuMainBaseResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }


        /**
         * 删除 炫彩灯 参数
         *
         * @param calculatorId
         */
        public void deleteLightCalculator(final int calculatorId) {
            // The rows are read before the delete mark is written, so the isUpdate check further
            // down runs on what was read at this point.
            List<CalculatorEntity> datas = AppConstant.CALCULATOR_DATA_BASE_DAO.query(calculatorId + "");
            // A null rename together with IS_DELETE_DATE marks the row as deleted instead of
            // removing it, so the server delete below can still be sent.
            CalculatorDateUnit.reNameNativeDate(calculatorId + "", null, AppConstant.IS_DELETE_DATE);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            // Success is reported before any local removal or server call.
            mView.onDeleteLightCalculatorResult(calculators, true);

            // Three paths follow. If no row was found, the id is removed locally at once. If the
            // first row's isUpdate is "1", it is removed locally and no request is sent. Any other
            // row goes to the server when AppConstant.STATUS is true.
            if (datas != null && datas.size() > 0) {
                // Only the first row returned for the id is checked.
                if (datas.get(0).getIsUpdate().equals("1")) {
                    CalculatorDateUnit.deleteNumberTemperDateById(calculatorId + "");
                } else {
                    if (AppConstant.STATUS) {
                        App.Companion.getHttpRepository().getSLightCalculatorImpl()
                                .deleteLightCalculator(calculatorId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose((lifecycleProvider.bindToLifecycle()))
                                .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                                    @Override
                                    public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                                        // The local row is removed only after the server answers
                                        // with a true status. Otherwise it stays marked deleted.
                                        if (respMenuMainBaseResult.getResultStatus()) {
                                            CalculatorDateUnit.deleteNumberTemperDateById(calculatorId + "");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On a network error the view gets onError and the row
                                        // stays marked IS_DELETE_DATE.
                                        mView.onError(throwable);
                                    }
                                });
                    }
                }
            } else {
                // Nothing was stored under this id, so the removal runs locally without a request.
                CalculatorDateUnit.deleteNumberTemperDateById(calculatorId + "");
            }
        }


        /**
         * 保存 数显温显 参数
         *
         * @param respSaveNumCalculator
         */
        public void saveNumCalculator(final ReqSaveNumCalculator respSaveNumCalculator) {
            // Follows the same order as saveLightCalculator, but uses NumberTemperDateUnit and its
            // own id counter.
            NumberTemperEntity bean = NumberTemperDateUnit.changeBeanToEntity(respSaveNumCalculator);
            String id = NumberTemperDateUnit.setNewAddLightId() + "";
            NumberTemperDateUnit.saveNativeDate(id, null, bean);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            mView.onSaveNumCalculatorResult(calculators);
            if (AppConstant.STATUS) {
                // Passes 0 and the original request, as the light save does; id and bean are
                // captured for the follow-up save.
                App.Companion.getHttpRepository().getSNumCalculatorImpl().saveNumCalculator(0, respSaveNumCalculator)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose((lifecycleProvider.bindToLifecycle()))
                        .subscribe(new Consumer<RespLightCalculator>() {
                            // The error code is not passed to the view here, unlike the other
                            // server replies.
                            @Override
                            public void accept(RespLightCalculator respMenuMainBaseResult) throws Exception {
                                Log.e("saveNumCalculator", "saveNumCalculator---->" + respMenuMainBaseResult.getResultData());
                                // Links the local record to the server result under the same local
                                // id, only on a true status, as in saveLightCalculator.
                                if (respMenuMainBaseResult.isResultStatus()) {
                                    NumberTemperDateUnit.saveNativeDate(id, respMenuMainBaseResult.getResultData() + "", bean);
                                }

                            }
                        }, new Consumer<Throwable>() {
                            // A failed request is dropped without telling the view; the local
                            // record stays as first saved.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }


        /**
         * 获取数显温显 参数列表
         *
         * @param requestType
         */
        public void getNumCalculatorList(String requestType) {

            // Reads every number-temperature row from the local DAO only; getDateList shapes them
            // for requestType.
            List<NumberTemperEntity> list = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.queryAll();
            Log.e("saveNumCalculator", "getNumCalculatorList---->" + list.toString());
            RespNumCalculator datas = NumberTemperDateUnit.getDateList(list, requestType);
            mView.onGetNumCalculatorListResult(datas, true);

        }


        /**
         * 获取 数显温显 参数详情
         *
         * @param calculatorId
         */
        public void getNumCalculatorDetail(final int calculatorId) {

            // Looks up rows by the string form of the id; the whole list is handed to
            // getDateDetail.
            List<NumberTemperEntity> day = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.query(calculatorId + "");
            Log.e("saveNumCalculator", "getNumCalculatorDetail---->" + day.toString());
            RespNumCalculatorDetail calculatorDetail = NumberTemperDateUnit.getDateDetail(day);
            mView.onGetNumCalculatorDetailResult(calculatorDetail, true);

        }


        /**
         * 重命名 数显温显 参数
         *
         * @param calculator
         */
        public void renameNumCalculator(final int calculatorId, final ReqNumCalculatorRename calculator) {
            // Applies the rename locally with IS_UPDATE_DATE before the request, so the view sees
            // the new name at once.
            NumberTemperDateUnit.reNameNativeDate(calculatorId + "", calculator, AppConstant.IS_UPDATE_DATE);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            mView.onRenameNumCalculatorResult(calculators);
            if (AppConstant.STATUS) {
                App.Companion.getHttpRepository().getSNumCalculatorImpl()
                        .renameNumCalculator(calculatorId, calculator)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose((lifecycleProvider.bindToLifecycle()))
                        .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                            @Override
                            public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                                mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                                // Clears the update mark only on a true status; a false status
                                // leaves the row marked IS_UPDATE_DATE.
                                if (respMenuMainBaseResult.getResultStatus()) {
                                    NumberTemperDateUnit.reNameNativeDate(calculatorId + "", calculator, AppConstant.IS_UPDATE_DEFASULT);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // A network failure is dropped without telling the view and leaves the
                            // IS_UPDATE_DATE mark in place.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        }

        /**
         * 收藏 数显温显 参数
         *
         * @param calculatorId
         */
        public void collectionNumCalculator(int calculatorId) {
            // Server only: no local write is made, and AppConstant.STATUS is not checked.
            App.Companion.getHttpRepository().getSNumCalculatorImpl()
                    .collectionNumCalculator(calculatorId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((lifecycleProvider.bindToLifecycle()))
                    .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                        @Override
                        public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                            mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                            mView.onCollectionNumCalculatorResult(respMenuMainBaseResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.onError(throwable);
                        }
                    });
        }


        /**
         * 删除 数显温显 参数
         *
         * @param calculatorId
         */
        public void deleteNumCalculator(final int calculatorId) {
            // Rows are read before the delete mark is applied, so the isUpdate test below uses the
            // values read here.
            List<NumberTemperEntity> l = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.query(calculatorId + "");
            // Marks the row IS_DELETE_DATE with a null rename, so it is kept until the server
            // delete succeeds.
            NumberTemperDateUnit.reNameNativeDate(calculatorId + "", null, AppConstant.IS_DELETE_DATE);
            RespLightCalculator calculators = new RespLightCalculator();
            calculators.setResultStatus(true);
            mView.onDeleteNumCalculatorResult(calculators, true);

            if (l != null && l.size() > 0) {
                // If the first row's isUpdate is "1", the row is removed locally and no request is
                // sent.
                if (l.get(0).getIsUpdate().equals("1")) {
                    NumberTemperDateUnit.deleteNumberTemperDateById(calculatorId + "");
                } else {
                    // With AppConstant.STATUS false, no request is sent and the row stays marked
                    // IS_DELETE_DATE.
                    if (AppConstant.STATUS) {
                        App.Companion.getHttpRepository().getSNumCalculatorImpl()
                                .deleteNumCalculator(calculatorId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose((lifecycleProvider.bindToLifecycle()))
                                .subscribe(new Consumer<BaseResult<RespLightCalculator>>() {
                                    @Override
                                    public void accept(BaseResult<RespLightCalculator> respMenuMainBaseResult) throws Exception {
                                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                                        // Removed locally on a true status. Otherwise the row stays
                                        // marked IS_DELETE_DATE.
                                        if (respMenuMainBaseResult.getResultStatus()) {
                                            NumberTemperDateUnit.deleteNumberTemperDateById(calculatorId + "");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // On a network error the view gets onError and the marked
                                        // row is kept.
                                        mView.onError(throwable);
                                    }
                                });
                    }
                }
            } else {
                // No row was stored under the id, so the local removal runs without contacting the
                // server.
                NumberTemperDateUnit.deleteNumberTemperDateById(calculatorId + "");
            }
        }
    }


}
