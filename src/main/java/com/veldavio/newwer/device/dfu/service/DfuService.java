/*
 * Customises the notification shown by the Nordic DFU library's background service while firmware
 * is updated. getNotificationTarget names the activity the notification opens, and the two update
 * hooks fill in the title and text before handing the builder back to the base class. Progress
 * stages are matched against the library's PROGRESS_* constants; any other value shows the default
 * title and text.
 */
package com.veldavio.newwer.device.dfu.service;

import android.app.Activity;

import androidx.core.app.NotificationCompat;

import com.veldavio.newwer.R;
import com.veldavio.newwer.service.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    /**
     * Tapping the DFU notification opens NotificationActivity.
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }

    /**
     * Returning false keeps the base service's debug logging switched off.
     */
    @Override
    protected boolean isDebug() {
        // Here return true if you want to have some logs logged
        return false;
    }

    /**
     * The foreground notification always shows the default title and text, whatever stage the
     * update is in.
     */
    @Override//当开始OTA升级时修改通知栏显示的内容
    protected void updateForegroundNotification(final NotificationCompat.Builder builder) {
        // Here you can initialize new notification
        builder
                .setContentTitle(getString(R.string.dfu_progress_default_title))
                .setContentText(getString(R.string.dfu_progress_default_text));
        super.updateForegroundNotification(builder);
    }
    //当修改的固件包进程发生改变时修改通知栏显示的内容
    @Override
    protected void updateProgressNotification(final NotificationCompat.Builder builder,
                                            final int progress) {
        String title = "";
        String text = "";
        // Each named stage gets its own title and text; validating and disconnecting reuse a
        // single string for both, and any other value falls to the default pair.
        switch (progress){
            case PROGRESS_CONNECTING:
                title = getString(R.string.dfu_progress_connecting_title);
                text = getString(R.string.dfu_progress_connecting_text);
                break;
            case PROGRESS_STARTING:
                title = getString(R.string.dfu_progress_starting_title);
                text = getString(R.string.dfu_progress_starting_text);
                break;
            case PROGRESS_ENABLING_DFU_MODE:
                title = getString(R.string.dfu_progress_enabling_mode_title);
                text = getString(R.string.dfu_progress_enabling_mode_text);
                break;
            case PROGRESS_VALIDATING:
                title = getString(R.string.dfu_progress_validating);
                text = getString(R.string.dfu_progress_validating);
                break;
            case PROGRESS_DISCONNECTING:
                title = getString(R.string.dfu_progress_disconnecting);
                text = getString(R.string.dfu_progress_disconnecting);
                break;
            case PROGRESS_COMPLETED:
                title = getString(R.string.light_control_finish);
                text = getString(R.string.dfu_progress_completed_text);
                break;
            case PROGRESS_ABORTED:
                title = getString(R.string.dfu_progress_aborted_title);
                text = getString(R.string.dfu_progress_aborted_text);
                break;
            default:
                title = getString(R.string.dfu_progress_default_title);
                text = getString(R.string.dfu_progress_default_text);
                break;
        }

        builder
                .setContentTitle(title)
                .setContentText(text);
        // Title and text are set before the builder goes back to the base class, so the base class
        // gets the finished text.
        super.updateProgressNotification(builder, progress);
    }
}
