/*
 * Runs the app's screens as a signed-in user while shares are created and moderated straight
 * through the server calls in Square, then checks both the screens and what the server reports.
 * One test follows a rejected preset share from its status in the "Effect square" list through the
 * share screen, where a new picture and name are sent again. The other deletes a rejected preset
 * and revokes a passed effect, then confirms through the API that neither remains. Rows are found
 * by their shown text, so each share gets a name from unique.
 */
package com.veldavio.newwer.jobs.square;

import static com.veldavio.newwer.jobs.square.Square.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.lanlinghui.ext.UploadResult;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightShareActivity;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.menu.view.LightDetailActivity;
import com.veldavio.newwer.module.menu.view.SpecialEffectsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Managing my shares from the drawer's "Effect square": review status, edit and resubmit, revoke, delete. */
@RunWith(HostRunner.class)
public class MySharesTest {
    /**
     * The property is set before each test and cleared after it, so the value never reaches other
     * test classes run in the same JVM.
     */
    @Before
    public void moderatorTakesHisTime() {
        System.setProperty("standin.reviewMillis", "3600000");
    }

    @After
    public void moderatorAsUsual() {
        System.clearProperty("standin.reviewMillis");
    }

    @Test
    public void aRejectedShareIsEditedWithANewPictureAndResubmitted() throws Exception {
        // unique adds a base-36 suffix from nanoTime, so rows found by text cannot match shares
        // that other tests left on the server.
        String name = unique("Soft box"), renamed = unique("Soft box v2");
        Host.signIn(account("editor"));
        // Shared through the API, not the screens; the returned shareId is read back from the
        // user's share list.
        int id = sharePreset(name, "First try", "WHITE_LIGHT");
        // The REJECT decision is what lets the detail screen's status button reopen the share for
        // editing.
        review(id, "REJECT");
        drawer(R.id.itemSpecial);
        assertEquals(Fixture.text(R.string.menu_no_pass), text(the(name), R.id.tvStatus));
        Fixture.tap(the(name));
        assertEquals(Fixture.text(R.string.menu_no_pass), text(R.id.tvStatus));
        // The status button asks for confirmation first; confirming opens LightShareActivity
        // filled with the old name.
        Host.click(R.id.tvStatus);
        assertEquals(LightShareActivity.class, Host.click(R.id.tvConfirm).getClass());
        assertEquals(name, text(R.id.edName));

        // Deletes the old picture from the grid's first item; the commit that follows is refused
        // with the picture toast, and the server still holds REJECT.
        Fixture.tap(((RecyclerView) Host.view(R.id.recyclerView)).getChildAt(0).findViewById(R.id.showDelete));
        Host.click(R.id.tvCommit);
        assertEquals(Fixture.text(R.string.light_control_light_preset_img), ShadowToast.getTextOfLatestToast());
        assertEquals("REJECT", detail(id).getCheckStatus());

        // Taken before pick, because the wait below reads this screen's private uploadResults
        // field by reflection.
        LightShareActivity share = (LightShareActivity) Host.top();
        File photo = picture("retake.png");
        pick(((RecyclerView) Host.view(R.id.recyclerView)).getChildAt(0), photo, "image/png", 0);
        // until checks up to 40 times, 100 ms apart (about 4 s), for an OSS url on the first
        // upload result.
        until("the picture is uploaded", () -> {
            List<UploadResult> up = ReflectionHelpers.getField(share, "uploadResults");
            return up != null && up.get(0).getOssUrl() != null;
        });
        Host.type(R.id.edName, renamed);
        assertEquals(LightDetailActivity.class, Host.click(R.id.tvCommit).getClass());
        assertEquals(renamed, text(R.id.tvLightName));
        assertEquals(Fixture.text(R.string.menu_waiting_check), text(R.id.tvStatus));
        // The server's effectUrl must serve exactly the picked file's bytes, so the new picture
        // replaced the old one.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(detail(id).getEffectUrl()));
    }

    @Test
    public void aPassedEffectIsWithdrawnFromTheSquareAndARejectedPresetDeleted() {
        String effect = unique("Candle"), preset = unique("Blue hour");
        Host.signIn(account("owner"));
        int e = shareEffect(effect, "Flicker");
        review(e, "PASS");
        review(sharePreset(preset, "Dusk", "COLORAMA"), "REJECT");
        // drawer backs out through up to 8 screens to SceneActivity before opening the entry.
        assertEquals(SpecialEffectsActivity.class, drawer(R.id.itemSpecial).getClass());

        // The preset tab shows first; tv_right_left on the rejected preset's detail deletes it,
        // and after confirming the app is back on the list without that row.
        Fixture.tap(the(preset));
        Host.click(R.id.tv_right_left);
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.light_control_del_success), ShadowToast.getTextOfLatestToast());
        assertEquals(SpecialEffectsActivity.class, Host.top().getClass());
        assertNull(row(preset));

        Host.clickText(Fixture.text(R.string.light_control_light_effect_lib));
        assertEquals(Fixture.text(R.string.menu_already_pass), text(the(effect), R.id.tvStatus));
        Fixture.tap(the(effect));
        // A passed share's detail offers to cancel sharing; once revoked, the button reads revoked
        // and is disabled.
        assertEquals(Fixture.text(R.string.menu_cancel_share), text(R.id.tvStatus));
        Host.click(R.id.tvStatus);
        Host.click(R.id.tvConfirm);
        assertEquals(Fixture.text(R.string.menu_revoke_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Fixture.text(R.string.menu_revoke), text(R.id.tvStatus));
        assertFalse(Host.view(R.id.tvStatus).isEnabled());
        Host.back();
        assertEquals(Fixture.text(R.string.menu_revoke), text(the(effect), R.id.tvStatus));
        // On the server, a square search by the effect's name finds nothing, and the preset share
        // list is empty because the deleted preset was its only entry.
        assertEquals(0, api().getSSquareImpl().getSquareList(1, null, effect, "LIGHT_EFFECT").blockingFirst().getResultData().getTotalNum());
        assertTrue(api().getSShareImpl().getShareList(1, "PRESET_LIGHT").blockingFirst().getResultData().getRecords().isEmpty());
    }

    /**
     * Blocks on the first emission of the square API's detail call for one share.
     */
    private static RespLightEffectDetail detail(int shareId) {
        return api().getSSquareImpl().getShareDetail(shareId).blockingFirst().getResultData();
    }
}
