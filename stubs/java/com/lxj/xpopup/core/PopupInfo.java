// Stand-in for XPopup (com.lxj.xpopup): how a popup behaves, set by XPopup.Builder.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean autoOpenSoftInput;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public View atView;
}
