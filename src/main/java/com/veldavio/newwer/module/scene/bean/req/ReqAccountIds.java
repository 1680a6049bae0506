/*
 * Holds a list of integer account ids, which can only be set through its setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

import java.util.List;

public class ReqAccountIds {
    private List<Integer> accountIds;

    public void setAccountIds(List<Integer> accountIds) {
        this.accountIds = accountIds;
    }
}
