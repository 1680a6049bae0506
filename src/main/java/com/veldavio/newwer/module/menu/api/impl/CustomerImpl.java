/*
 * Serves the customer-question calls of CustomerAPI by passing each one, with its arguments in the
 * same order, to the CustomerService that BaseImpl's getMService() supplies. No state is kept here
 * and no operator is added to the returned Flowable, so threading, subscription and error handling
 * are up to the caller.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.CustomerService;
import com.veldavio.newwer.module.menu.api.inter.CustomerAPI;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestion;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestionThird;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;

import io.reactivex.Flowable;

public class CustomerImpl extends BaseImpl<CustomerService> implements CustomerAPI{

    /**
     * The page number is passed on as given, with no range check here.
     */
    @Override
    public Flowable<BaseResult<RespQuestionList>> getQuestionList(int pageNo) {
        return getMService().getQuestionList(pageNo);
    }

    @Override
    public Flowable<BaseResult<RespReplyQuestion>> replyQuestion(ReqReplyQuestion reqReplyQuestion) {
        return getMService().replyQuestion(reqReplyQuestion);
    }

    @Override
    public Flowable<BaseResult<RespQuestionDetail>> getQuestionDetail(int questionId) {
        return getMService().getQuestionDetail(questionId);
    }

    /**
     * Returns the same RespReplyQuestion type as replyQuestion, but it takes its own
     * ReqReplyQuestionThird body and reaches a separate service method.
     */
    @Override
    public Flowable<BaseResult<RespReplyQuestion>> replyQuestionThird(ReqReplyQuestionThird reqReplyQuestionThird) {
        return getMService().replyQuestionThird(reqReplyQuestionThird);
    }
}
