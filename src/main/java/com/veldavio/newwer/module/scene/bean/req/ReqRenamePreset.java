/*
 * Carries a new scene name string, which is write-only through its setter.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqRenamePreset {
    private String sceneName;

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
