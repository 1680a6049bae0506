/*
 * Holds a single scene name string with a plain getter and setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqEditScene {
    private String sceneName;

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
