package com.veldavio.newwer.event;

/**
 * Holds a single boolean guide flag, supplied at construction and afterwards readable through
 * isShowGuide or changed by its setter.
 */
public class ShowGuideEvent {
    boolean isShowGuide;

    public boolean isShowGuide() {
        return isShowGuide;
    }

    public void setShowGuide(boolean showGuide) {
        isShowGuide = showGuide;
    }

    public ShowGuideEvent(boolean isShowGuide) {
        this.isShowGuide = isShowGuide;
    }
}
