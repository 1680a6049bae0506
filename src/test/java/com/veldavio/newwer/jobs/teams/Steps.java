package com.veldavio.newwer.jobs.teams;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.module.scene.view.SceneActivity;

import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

/** A user's steps on the team screens. */
final class Steps {

    private Steps() {
    }

    static String account() {
        return "team" + System.nanoTime() + "@example.com";
    }

    static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** Back to the main screen, then an entry of its drawer. */
    static Activity drawer(int entry) {
        while (!(Host.top() instanceof SceneActivity)) {
            Host.back();
        }
        Host.click(R.id.rlMenu);
        return Host.click(entry);
    }

    /** Logs out from Settings and signs the other account in. */
    static void switchTo(String email) {
        drawer(R.id.itemSetting);
        Host.click(R.id.itemLogout);
        Host.click(R.id.btn_sure);
        Host.signIn(email);
    }

    /** The main screen's own "add scene". */
    static void addScene(String name) {
        Host.click(R.id.llAdd);
        Host.type(R.id.etContent, name);
        Host.click(R.id.tvConfirm);
    }

    static void createTeam(String name) {
        Host.click(R.id.llCreateGroup);
        Host.type(R.id.edContent, name);
        Host.click(R.id.tvOk);
    }

    static void invite(String account) {
        Host.click(R.id.llAdd);
        Host.type(R.id.edContent, account);
        Host.click(R.id.tvOk);
    }

    /** Opens a "more" menu and picks its entry (a list row; Host.clickText would find the same text on the screen first), each a user's half second after the last tap, which the screens drop otherwise. */
    static Activity menu(int more, int entry) throws InterruptedException {
        Host.click(more);
        Thread.sleep(600);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.content_list);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Host.top().getString(entry).contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                list.performItemClick(row, i, i);
                Host.settle();
                Thread.sleep(600);
                return Host.top();
            }
        }
        throw new AssertionError("no entry " + Host.top().getString(entry) + "\n" + Host.screen());
    }

    /** The row of the list with this id at position i. */
    static View item(int list, int i) {
        View row = ((RecyclerView) Host.view(list)).getChildAt(i);
        assertNotNull("no row " + i + "\n" + Host.screen(), row);
        return row;
    }

    static int rows(int list) {
        return ((RecyclerView) Host.view(list)).getChildCount();
    }

    /** The row of the list with this id that shows the text. */
    static View row(int list, String text) {
        RecyclerView rv = Host.view(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\"\n" + Host.screen());
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Long-presses from (the app starts a drag), then hands the drag on as the system does: started to every view, the drop to the view under the finger, ended. */
    static void drag(View from, View to) {
        ShadowWindowManagerGlobal.clearLastDragClipData();
        from.performLongClick();
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        View root = Host.top().getWindow().getDecorView();
        root.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED).setClipDescription(clip.getDescription()).build());
        to.dispatchDragEvent(drag(DragEvent.ACTION_DROP).setClipData(clip).build());
        root.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED).setResult(true).build());
        Host.settle();
    }

    private static DragEventBuilder drag(int action) {
        return DragEventBuilder.newBuilder().setAction(action);
    }
}
