/*
 * Declares the customer-service calls: a paged question list, one question's detail, and two reply
 * calls. The reply calls take different request bodies but share the RespReplyQuestion result.
 * Every call returns a Flowable of BaseResult, so callers unwrap a single envelope type.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestion;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestionThird;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;

import io.reactivex.Flowable;

/**
 * 客户服务接口
 */

public interface CustomerAPI {

    Flowable<BaseResult<RespQuestionList>> getQuestionList(int pageIndex);

    Flowable<BaseResult<RespQuestionDetail>> getQuestionDetail(int QuestionId);

    Flowable<BaseResult<RespReplyQuestion>> replyQuestion(ReqReplyQuestion reqReplyQuestion);

    Flowable<BaseResult<RespReplyQuestion>> replyQuestionThird(ReqReplyQuestionThird reqReplyQuestionThird);

}
