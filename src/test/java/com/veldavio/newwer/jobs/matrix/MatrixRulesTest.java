/*
 * Checks the guards the arrangement jobs rest on. A tile tap needs a chosen cell, fewer than two
 * placed lights keeps the user on the arrangement screen, and a change of matrix size keeps placed
 * lights. An empty timeline or an unnamed one is not saved, and a rename the server refuses is
 * reported without changing the list. Each test signs in its own user and checks what was or was
 * not stored with direct server calls.
 */
package com.veldavio.newwer.jobs.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.LightDeviceActivity;
import com.veldavio.newwer.module.scene.view.LightDeviceSettingActivity;
import com.veldavio.newwer.module.scene.view.fragment.LightDeviceFragment;
import com.veldavio.newwer.module.scene.view.fragment.MatrixFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the arrangement jobs rest on. */
@RunWith(HostRunner.class)
@Config(qualifiers = Matrix.PHONE)
public class MatrixRulesTest {

    /** A tile needs a chosen cell; a light taken off its cell is free again; two placed lights are needed; the size is kept; pages keep their cells. */
    @Test
    public void anArrangementNeedsTwoPlacedLights() {
        Matrix.open("two@matrix.test");
        // With no cell chosen yet, tapping a tile places nothing, so cell 0 stays empty.
        Host.clickText("设备0");
        assertEquals("", Matrix.cell(0));
        Matrix.place(0, "设备0");
        // With one placed light the button leaves LightDeviceActivity on top and shows the toast
        // for too few lights.
        assertEquals(LightDeviceActivity.class, Host.click(R.id.tvSure).getClass());
        assertEquals("至少添加两个设备", ShadowToast.getTextOfLatestToast());

        // The removed light is free again, so the same light can be placed at cell 3.
        Matrix.remove(0);
        assertEquals("", Matrix.cell(0));
        Matrix.place(3, "设备0");
        Matrix.place(1, "设备2");
        // The switch to 25 cells keeps the light at cell 3, so placements survive a change of
        // size.
        Host.click(R.id.rlFive);
        assertEquals(25, Matrix.cells());
        assertEquals("设备0", Matrix.cell(3));
        assertTrue(Host.click(R.id.tvSure) instanceof LightDeviceSettingActivity);
        Host.clickText("Matrix");
        // The setting screen follows the arrangement: its Matrix page has all 25 cells, and its
        // Lights page has just the two placed lights.
        assertEquals(25, Matrix.grid(MatrixFragment.class).getChildCount());
        Host.clickText("All");
        Host.clickText("Lights");
        assertEquals(2, Matrix.grid(LightDeviceFragment.class).getChildCount());
    }

    /** An empty timeline is not saved, nor one without a name; a deleted frame leaves the timeline. */
    @Test
    public void aTimelineIsSavedWithFramesAndAName() {
        Matrix.open("timeline@matrix.test");
        Matrix.place(0, "设备0");
        Matrix.place(1, "设备1");
        Host.click(R.id.tvSure);
        // There are no frames yet, so saving is refused with the no-data toast.
        Host.click(R.id.tvSave);
        assertEquals(Host.top().getString(R.string.scene_no_data_no_save), ShadowToast.getTextOfLatestToast());

        Host.click(R.id.mImgAdd);
        Matrix.tap(0);
        Host.click(R.id.tvConfirm);
        Host.click(R.id.tvSave);
        // An empty name is refused, and the empty server list shows that nothing was sent.
        Host.type(R.id.etContent, "");
        Host.click(R.id.tvConfirm);
        assertEquals(Host.top().getString(R.string.common_content_not_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Matrix.call("GET", "/home/scenes/0/arrays", null).getAsJsonArray("resultData").size());

        // Back closes the name dialog. While a frame exists rlNewMatrix is hidden, and deleting
        // the only frame resets the clock to 00:00/00:00 and shows the new-frame area again.
        Host.back();
        assertEquals(View.GONE, Host.top().findViewById(R.id.rlNewMatrix).getVisibility());
        Host.click(R.id.mImgDel);
        assertEquals("00:00/00:00", Matrix.text(R.id.tvTime));
        assertEquals(View.VISIBLE, Host.top().findViewById(R.id.rlNewMatrix).getVisibility());
    }

    /** An empty library says so; a rename the server refuses (the arrangement is gone) is shown and changes nothing. */
    @Test
    public void theLibraryShowsWhatTheServerHas() {
        Matrix.open("refused@matrix.test");
        Host.click(R.id.tv_right_left);
        assertTrue(Host.view(R.id.llNoData).isShown());

        Host.back();
        // The arrangement is deleted on the server after the library has loaded, so its row is
        // still shown and the rename that follows is refused.
        int id = Matrix.saved("Strobe");
        Host.click(R.id.tv_right_left);
        Matrix.call("DELETE", "/home/scenes/0/arrays/" + id, null);
        Host.clickText("Strobe");
        Host.clickText("Rename");
        Host.type(R.id.etContent, "Flash");
        Host.click(R.id.tvConfirm);
        assertEquals("Strobe", Matrix.names());
        // The expected toast is the error message the server itself returns for the same rename,
        // so its text is not written into the test.
        assertEquals(Matrix.call("PUT", "/home/scenes/0/arrays/" + id + "?name=Flash", null).get("errorMessage").getAsString(),
                ShadowToast.getTextOfLatestToast());
    }
}
