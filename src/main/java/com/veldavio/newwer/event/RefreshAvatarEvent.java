/*
 * Carries one image path, set once in the constructor and then only read.
 */
package com.veldavio.newwer.event;

public class RefreshAvatarEvent {
    String imgPath;

    public RefreshAvatarEvent(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }
}
