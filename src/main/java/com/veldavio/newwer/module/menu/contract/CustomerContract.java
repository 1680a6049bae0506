/*
 * Pairs a customer-service screen contract with the presenter that serves it. The presenter
 * fetches a paged question list and single question details, posts replies of two request kinds
 * and asks for upload authorization, and the view receives every outcome through callbacks. Each
 * presenter method takes an observable from the app-wide HTTP repository, runs the request on the
 * IO scheduler, delivers on the Android main thread and binds it to lifecycleProvider, so a view
 * whose lifecycle has ended gets no callback. On success the error code is reported first and then
 * the result; stream errors go to the matching failed callback with the throwable's message.
 */
package com.veldavio.newwer.module.menu.contract;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.presenter.BasePresenter;
import com.veldavio.base.presenter.view.BaseView;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestion;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestionThird;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CustomerContract {

    /**
     * CustomerPresenter calls these on the main thread, and for every response that arrives,
     * onGetErrorCode comes before the request's own result callback.
     */
    public interface CustomerView extends BaseView<CustomerPresenter> {

        /**
         * Receives the whole wrapped response whatever its status flag, so the view has to check
         * for success itself.
         */
        void onGetQuestionListResult(BaseResult<RespQuestionList> respQuestionList);

        /**
         * Called only when the stream itself errors, with Throwable.getMessage(), which may be
         * null; a response that reports failure still goes to onGetQuestionListResult.
         */
        void onGetQuestionListResultFailed(String error);

        void onGetErrorCode(String errorCode);

        void onReplyQuestionResult(BaseResult<RespReplyQuestion> baseResult);

        void onReplyQuestionResultFailed(String error);

        void onGetQuestionDetailResult(BaseResult<RespQuestionDetail> baseResult);

        void onGetQuestionDetailResultFailed(String error);

        void onReplyQuestionThirdResult(BaseResult<RespReplyQuestion> baseResult);

        void onReplyQuestionThirdResultFailed(String error);

        /**
         * Gets only the unwrapped data, and only when the response status is true.
         */
        void onGetOSSAuthResult(RespOSSUploadAuth respOSSUploadAuth);

        /**
         * Carries either the server error code or a throwable message, so the string alone does
         * not say which kind of failure happened.
         */
        void onGetOSSAuthResultFailed(String str);
    }

    /**
     * Dereferences mView and lifecycleProvider from BasePresenter, so both must be set before any
     * request method is called; no method returns a value or keeps request state.
     */
    public static class CustomerPresenter extends BasePresenter<CustomerView> {

        /**
         * pageNo is passed through unchanged, and the presenter keeps no paging state, so the
         * caller tracks which page comes next.
         */
        public void getQuestionList(int pageNo) {

            App.Companion.getHttpRepository().getSCustomerImpl().getQuestionList(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespQuestionList>>() {
                    @Override
                    public void accept(BaseResult<RespQuestionList> respMenuMainBaseResult) throws Exception {
                        // Reporting the code first lets the view handle codes in one place; for
                        // this request that happens even when the status marks a failure, because
                        // the result below is passed on unchecked.
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        mView.onGetQuestionListResult(respMenuMainBaseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onGetQuestionListResultFailed(throwable.getMessage());
                    }
                });
        }

        /**
         * ReqReplyQuestion and ReqReplyQuestionThird go to separate repository calls, and their
         * results reach separate callbacks even though both carry RespReplyQuestion.
         */
        public void replyQuestion(ReqReplyQuestion req){

            App.Companion.getHttpRepository().getSCustomerImpl().replyQuestion(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespReplyQuestion>>() {
                    @Override
                    public void accept(BaseResult<RespReplyQuestion> respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        mView.onReplyQuestionResult(respMenuMainBaseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onReplyQuestionResultFailed(throwable.getMessage());
                    }
                });
        }

        /**
         * questionId is forwarded as given, and this method does no range check on it.
         */
        public void getQuestionDetail(int questionId){

            App.Companion.getHttpRepository().getSCustomerImpl().getQuestionDetail(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespQuestionDetail>>() {
                    @Override
                    public void accept(BaseResult<RespQuestionDetail> respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        mView.onGetQuestionDetailResult(respMenuMainBaseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onGetQuestionDetailResultFailed(throwable.getMessage());
                    }
                });
        }

        public void replyQuestionThird(ReqReplyQuestionThird req){

            App.Companion.getHttpRepository().getSCustomerImpl().replyQuestionThird(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespReplyQuestion>>() {
                    @Override
                    public void accept(BaseResult<RespReplyQuestion> respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        mView.onReplyQuestionThirdResult(respMenuMainBaseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onReplyQuestionThirdResultFailed(throwable.getMessage());
                    }
                });
        }

        /**
         * Unlike the other requests here, this one comes from the repository's menu service and
         * checks the status flag before calling the view.
         */
        public void getOSSUploadAuth(){
            App.Companion.getHttpRepository().getSMenuImplement().getOSSUploadAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(new Consumer<BaseResult<RespOSSUploadAuth>>() {
                    @Override
                    public void accept(BaseResult<RespOSSUploadAuth> respMenuMainBaseResult) throws Exception {
                        mView.onGetErrorCode(respMenuMainBaseResult.getErrorCode());
                        // Example: a response with status false and error code X reaches
                        // onGetOSSAuthResultFailed with X, and onGetOSSAuthResult is not called,
                        // so that callback only ever sees data from a successful response.
                        if (respMenuMainBaseResult.getResultStatus()) {
                            mView.onGetOSSAuthResult(respMenuMainBaseResult.getResultData());
                        } else {
                            mView.onGetOSSAuthResultFailed(respMenuMainBaseResult.getErrorCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onGetOSSAuthResultFailed(throwable.getMessage());
                    }
                });
        }
    }
}
