/*
 * Declares the tutorial calls: a list filtered by a tutorialType string, a paged detail keyed by
 * tutorialId, and posting a comment on a tutorial. Only the comment call wraps its response in
 * BaseResult.
 */
package com.veldavio.newwer.module.control.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.control.bean.req.ReqComment;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;

import io.reactivex.Flowable;

public interface TutorialAPI {

    /**
     * 获取教程列表
     */
    Flowable<RespGetTutorialList> getTutorialList( String tutorialType);

    /**
     * 获取详情
     */
    Flowable<RespTutorialDetail> getTutorialDetail(int tutorialId,int pageNo);

    /**
     * 发送评论
     */
    Flowable<BaseResult<RespComment>> commentTutorial( int tutorialId,ReqComment reqComment);
}
