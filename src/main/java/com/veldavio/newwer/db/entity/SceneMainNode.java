/*
 * Pairs a scene id with a device code in a small mutable holder; the constructor sets both, and
 * the setters can replace either afterwards without checks.
 */
package com.veldavio.newwer.db.entity;

public class SceneMainNode {
    private int sceneId;
    private String deviceCode;

    public SceneMainNode(int sceneId, String deviceCode) {
        this.sceneId = sceneId;
        this.deviceCode = deviceCode;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
