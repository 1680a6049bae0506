/*
 * Requests runtime permission groups through PermissionX and, when any is denied, shows a popup
 * that can send the user to the app's page in system settings. checkPermission starts a request
 * and writes each result into shared static state: the isWaitingGrantPermission flag and
 * checkList, which getPermission later reduces to one answer. The popup is kept in a static field
 * so that checkPermission can skip a new request while it is showing. A lifecycle observer drops
 * that reference when the hosting activity is destroyed.
 */
package com.veldavio.newwer.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import java.util.ArrayList;
import java.util.List;

public class AppPermissionUnit {

    //存储、定位、蓝牙和相机权限
    public static final String[] REQUIRED_PERMISSION_ALL = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.CAMERA
    };
    public static final String[] REQUIRED_PERMISSION_STORAGE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] REQUIRED_PERMISSION_STORAGE_CAMERA = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static final String[] REQUIRED_PERMISSION_BLUETOOTH = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };

    /**
     * Runtime Bluetooth permissions introduced in API level 31.
     */
    public static final String[] REQUIRED_PERMISSION_BLUETOOTH_12 = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    public static final String[] REQUIRED_PERMISSION_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };

    //等待是否授权
    public static boolean isWaitingGrantPermission = true;
    /**
     * Values for dissType in showSystemSettingGrantDialog: DIALOG_DISS makes Cancel dismiss the
     * popup, DIALOG_DISS_BACK makes Cancel press back on the activity, and any other value leaves
     * Cancel doing nothing.
     */
    public static final int DIALOG_DISS = 10000;
    public static final int DIALOG_DISS_BACK = 10001;

    /**
     * One entry per PermissionX result since the last checkPermission call, which clears it;
     * getPermission reads it.
     */
    public static List<Boolean> checkList = new ArrayList<>();

    /**
     * The popup currently or last shown, kept static so checkPermission can see whether it is
     * still on screen; set back to null when its activity is destroyed.
     */
    public static CommonCenterTipsDialog commonCenterTipsDialog;


    public static void showSystemSettingGrantDialog(final FragmentActivity context, final int dissType, final String[] listType) {
        commonCenterTipsDialog = new CommonCenterTipsDialog(context);
        // Arrays compare by reference here, so a branch matches only when the caller passes that
        // exact constant array; a new array with the same entries falls through to the generic
        // text.
        if (listType.equals(REQUIRED_PERMISSION_CAMERA)) {
            commonCenterTipsDialog.setContent(context.getString(R.string.neewer_master_permission_camera_count));
            commonCenterTipsDialog.setTitle(context.getString(R.string.neewer_master_permission_camera_title));
            commonCenterTipsDialog.setConfirm(context.getString(R.string.menu_setting));
        } else if (listType.equals(REQUIRED_PERMISSION_STORAGE_CAMERA)) {
            commonCenterTipsDialog.setContent(context.getString(R.string.neewer_master_permission_photo_count));
            commonCenterTipsDialog.setTitle(context.getString(R.string.neewer_master_permission_photo_title));
            commonCenterTipsDialog.setConfirm(context.getString(R.string.menu_setting));
        } else if (listType.equals(REQUIRED_PERMISSION_BLUETOOTH)) {
            commonCenterTipsDialog.setContent(context.getString(R.string.neewer_master_permission_bluetooh_count));
            commonCenterTipsDialog.setTitle(context.getString(R.string.common_tips));
            commonCenterTipsDialog.setConfirm(context.getString(R.string.menu_setting));
        } else {
            commonCenterTipsDialog.setContent(context.getString(R.string.common_permission_use_tips));
            commonCenterTipsDialog.setTitle(context.getString(R.string.common_tips));
            commonCenterTipsDialog.setConfirm(context.getString(R.string.common_confirm));
        }
        commonCenterTipsDialog.setCancel(context.getString(R.string.common_cancel));
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // Opens this app's own details page in system settings, where the user can grant
                // the denied permissions by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

            @Override
            public void clickCancel() {
                if (dissType == DIALOG_DISS) {
                    commonCenterTipsDialog.dismiss();
                } else if (dissType == DIALOG_DISS_BACK) {
                    // Leaves the screen through the activity's back handling rather than only
                    // closing the popup.
                    context.onBackPressed();
                }
            }
        });
        // Touching outside cannot close the popup, so the user has to choose Settings or Cancel.
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(commonCenterTipsDialog)
                .show();
        // Captured so the observer below clears the static field only if it still points at this
        // popup; a newer popup opened later from another activity keeps its reference when this
        // activity is destroyed.
        final CommonCenterTipsDialog shownDialog = commonCenterTipsDialog;
        context.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && commonCenterTipsDialog == shownDialog) {
                    commonCenterTipsDialog = null;
                }
            }
        });
    }

    /**
     * 判断权限
     */
    public static boolean checkPermission(final Context context, final String[] permissionList, final int dissType) {
        Log.e("getPermission", "checkPermission----1>");
        // Cleared before the guard below, so when the popup is already showing the method returns
        // with checkList empty and getPermission then reports true.
        checkList.clear();
        // While the settings popup is on screen no new request is made and the last stored result
        // is returned instead.
        if (commonCenterTipsDialog != null && commonCenterTipsDialog.isShow())
            return isWaitingGrantPermission;
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        PermissionX.init((FragmentActivity) context)
                .permissions(permissionList)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        Log.e("getPermission", "checkPermission----1>" + allGranted + "--grantedList-->" + grantedList.toString() + "---deniedList--->" + deniedList.toString());
                        checkList.add(allGranted);
                        // Both stores keep the latest outcome: if the camera is denied, allGranted
                        // is false, so the flag becomes false and checkList holds [false].
                        isWaitingGrantPermission = allGranted;
                        if (!allGranted) {
                            // The same array reference is passed on, so the popup text depends on
                            // which constant the caller used.
                            showSystemSettingGrantDialog((FragmentActivity) context, dissType, permissionList);
                        }
                    }
                });
        // The callback sets this flag once the result arrives, which may be after this method
        // returns, so a caller can see the outcome of the previous request.
        return isWaitingGrantPermission;
    }

    /**
     * 判断权限
     */
    public static boolean getPermission() {
        Log.e("getPermission", "checkList----1>" + checkList.toString());
        // Starts true so an empty list, for example before any result has arrived, counts as
        // granted.
        boolean isPermission = true;
        if (checkList.size() > 0) {
            Log.e("getPermission", "checkList----2>" + checkList.toString());
            // Any false entry decides the answer: [true, false] gives false, while [true] gives
            // true.
            for (boolean isCheck : checkList) {
                if (!isCheck) {
                    isPermission = false;
                    break;
                }
            }
        }
        Log.e("getPermission", "getPermission---3->" + isPermission);
        return isPermission;
    }

}
