/*
 * Holds one group name string with a plain getter and setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqUpdateGroup {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
