// Stand-in for networklibs (com.carlt.networklibs): network state of the running application.
package com.carlt.networklibs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veldavio.base.BaseApplication;

public class NetworkUtils {
    @SuppressWarnings("deprecation")
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.baseApplication
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
