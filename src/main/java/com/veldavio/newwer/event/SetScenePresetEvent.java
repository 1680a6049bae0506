package com.veldavio.newwer.event;

import com.veldavio.newwer.module.scene.bean.ResultDataBean;

import java.util.List;

/**
 * Carries a list of ResultDataBean selections; the constructor and setter store the caller's list
 * reference directly, and the getter returns that same list.
 */
public class SetScenePresetEvent {
    List<ResultDataBean> selectData;

    public List<ResultDataBean> getSelectData() {
        return selectData;
    }

    public void setSelectData(List<ResultDataBean> selectData) {
        this.selectData = selectData;
    }

    public SetScenePresetEvent(List<ResultDataBean> selectData) {
        this.selectData = selectData;
    }
}
