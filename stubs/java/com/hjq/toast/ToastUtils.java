// Stand-in for Toaster (com.hjq.toast): the app only initialises it and shows its toasts with
// android.widget.Toast, so there is nothing to set up.
package com.hjq.toast;

import android.app.Application;

public final class ToastUtils {
    public static void init(Application application) {
    }
}
