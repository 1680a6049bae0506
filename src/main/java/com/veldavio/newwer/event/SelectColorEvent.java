package com.veldavio.newwer.event;

import com.veldavio.newwer.db.entity.ColorEntity;

/**
 * Carries one ColorEntity reference, stored without copying, so the receiver sees the very object
 * the sender passed in.
 */
public class SelectColorEvent {
    ColorEntity bean;

    public SelectColorEvent(ColorEntity bean) {
        this.bean = bean;
    }

    public ColorEntity getBean() {
        return bean;
    }

    public void setBean(ColorEntity bean) {
        this.bean = bean;
    }
}
