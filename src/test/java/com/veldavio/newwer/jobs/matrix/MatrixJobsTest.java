/*
 * Drives the two main arrangement jobs through the UI on a phone-sized screen. The first lays
 * lights out in a matrix, builds a two-frame timeline, saves it by name and reads the stored
 * frames back from the server. The second renames and deletes saved arrangements in the library.
 * Each test signs in with its own email through Matrix.open, and results are checked both on
 * screen and on the server with Matrix.call.
 */
package com.veldavio.newwer.jobs.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.newwer.R;
import com.veldavio.newwer.constant.LightControlConst;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.LightDeviceSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The light-arrangement jobs, from the demo scene. */
@RunWith(HostRunner.class)
@Config(qualifiers = Matrix.PHONE)
public class MatrixJobsTest {

    @Test
    public void lightsLaidOutInAMatrixMakeATimedArrangement() {
        Matrix.open("layout@matrix.test");
        // rlThree switches the matrix to 9 cells, indices 0 to 8, so the lights go to the first
        // cell and cell 4.
        Host.click(R.id.rlThree);
        assertEquals(9, Matrix.cells());
        Matrix.place(0, "设备0");
        Matrix.place(4, "设备1");
        assertEquals("设备0", Matrix.cell(0));
        assertEquals("设备1", Matrix.cell(4));

        // tvSure leads on to the setting screen only because two lights are placed;
        // MatrixRulesTest shows it staying put with one.
        assertTrue(Host.click(R.id.tvSure) instanceof LightDeviceSettingActivity);
        Host.click(R.id.mImgAdd);
        Matrix.tap(0);
        Matrix.tap(1);
        // The picker activity is kept so that its result code and intent can be read after it
        // finishes and handed back to the top activity by hand, since Robolectric does not deliver
        // activity results on its own.
        Activity picker = Host.click(R.id.rtvColor);
        Host.click(R.id.stvHSI);
        Host.click(R.id.ivColor3);
        Host.click(R.id.tvConfirm);
        shadowOf(Host.top()).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The first frame holds cells 0 and 1 with the chosen HSI colour and the tvLighting
        // effect; the second holds only cell 1 with tvClose. They are stored as effects 2 and 4.
        Host.click(R.id.tvLighting);
        Host.click(R.id.tvConfirm);
        Host.click(R.id.mImgAdd);
        Matrix.tap(1);
        Host.click(R.id.tvClose);
        Host.click(R.id.tvConfirm);
        assertEquals("00:01/00:02", Matrix.text(R.id.tvTime));
        Host.click(R.id.tvSave);
        Host.type(R.id.etContent, "Chase");
        Host.click(R.id.tvConfirm);
        assertEquals(Host.top().getString(R.string.menu_success), ShadowToast.getTextOfLatestToast());

        Host.click(R.id.tvEffect);
        assertEquals("Chase", Matrix.names());
        // The server keeps content as a JSON string, so it is parsed a second time to reach the
        // array of frames.
        JsonObject saved = Matrix.call("GET", "/home/scenes/0/arrays", null).getAsJsonArray("resultData").get(0).getAsJsonObject();
        assertEquals(3, saved.get("matrixNum").getAsInt());
        JsonArray frames = JsonParser.parseString(saved.get("content").getAsString()).getAsJsonArray();
        // ivColor3 picks the third default HSI colour, so the expected value is read from the same
        // table rather than written as a number.
        int colour = LightControlConst.Companion.getDEFAULT_HSI_COLOR().get(2);
        assertEquals("{\"effect\":2,\"color\":" + colour + ",\"cells\":[0,1]}", frames.get(0).getAsJsonObject().get("data").toString());
        assertEquals("{\"effect\":4,\"color\":" + colour + ",\"cells\":[1]}", frames.get(1).getAsJsonObject().get("data").toString());
    }

    @Test
    public void arrangementsAreRenamedAndDeletedInTheLibrary() {
        Matrix.open("library@matrix.test");
        // Both arrangements are saved straight on the server before the library opens, so the list
        // must come from the server, in save order.
        Matrix.saved("Wave");
        Matrix.saved("Pulse");
        Host.click(R.id.tv_right_left);
        assertEquals("Wave,Pulse", Matrix.names());

        Host.clickText("Wave");
        Host.clickText("Rename");
        Host.type(R.id.etContent, "Sunrise");
        Host.click(R.id.tvConfirm);
        assertEquals("Sunrise,Pulse", Matrix.names());
        Host.clickText("Pulse");
        Host.clickText("Delete");
        Host.click(R.id.tvConfirm);
        assertEquals("Sunrise", Matrix.names());

        // Leaving and reopening the library loads it again, which shows that the rename and the
        // delete were stored and not only drawn.
        Host.back();
        Host.click(R.id.tv_right_left);
        assertEquals("Sunrise", Matrix.names());
    }
}
