/*
 * Implements TutorialAPI by passing each tutorial call straight to the TutorialService from
 * getMService(), holding no state. The list and detail calls return their response types bare,
 * whereas commentTutorial wraps its result in BaseResult, so callers unwrap them differently.
 */
package com.veldavio.newwer.module.control.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.control.api.TutorialService;
import com.veldavio.newwer.module.control.api.inter.TutorialAPI;
import com.veldavio.newwer.module.control.bean.req.ReqComment;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;

import io.reactivex.Flowable;

/**
 * 教程相关API
 */
@SuppressWarnings("unused")
public class TutorialImpl extends BaseImpl<TutorialService> implements TutorialAPI {
    @Override
    public Flowable<RespGetTutorialList> getTutorialList( String tutorialType) {
        return getMService().getTutorialList(tutorialType);
    }

    /**
     * tutorialId selects the tutorial and pageNo is forwarded next to it untouched; no paging
     * bounds are enforced here.
     */
    @Override
    public Flowable<RespTutorialDetail> getTutorialDetail( int tutorialId, int pageNo){
        return getMService().getTutorialDetail(tutorialId,pageNo);
    }

    @Override
    public Flowable<BaseResult<RespComment>> commentTutorial( int tutorialId, ReqComment reqComment) {
        return getMService().commentTutorial(tutorialId,reqComment);
    }
}
