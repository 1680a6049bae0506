/*
 * Tests sharing a light's presets and effects to the square from its libraries, and another user
 * finding, filtering and collecting what was shared. A scene with one light comes from Fixture,
 * and the light's control pages lead into the preset or effect library, where a row's menu opens
 * LightShareActivity. Pictures and videos are picked through Square.pick, which hands back
 * PictureSelector's result. The test then waits until the upload shows in the share screen's
 * private fields before committing. Each test checks the screens and then the server's records,
 * including that the uploaded URLs serve the picked bytes.
 */
package com.veldavio.newwer.jobs.square;

import static com.veldavio.newwer.jobs.square.Square.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.lanlinghui.ext.UploadResult;
import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.jobs.lights.Fixture;
import com.veldavio.newwer.module.control.LightShareActivity;
import com.veldavio.newwer.module.control.SpecialEffectsCenterActivity;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.lighteffect.SystemFragment;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;
import com.veldavio.newwer.module.menu.view.LightDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.light.NearbyLights;

/** Sharing to the square and taking from it: the light's preset library is the way in, so a light is near. */
@RunWith(HostRunner.class)
@Config(qualifiers = Fixture.PHONE)
public class SquareJobsTest {
    /**
     * The property is cleared after each test, together with closing the app, so neither carries
     * into the next test.
     */
    @Before
    public void moderatorTakesHisTime() {
        System.setProperty("standin.reviewMillis", "3600000");
    }

    @After
    public void closeApp() {
        System.clearProperty("standin.reviewMillis");
        Fixture.closeApp();
    }

    @Test
    public void aPresetSavedOnTheLightIsSharedWithAPictureAndWaitsForReview() throws Exception {
        String name = unique("Warm key");
        Fixture.sceneWithLights(1);
        Fixture.openLight(Fixture.tiles().get(0));
        // tvFavourite1 on the white-light page saves the current setting under the unique name,
        // and tvEffectLib1 opens the library that lists it.
        Fixture.tap(page(0).findViewById(R.id.tvFavourite1));
        Host.type(R.id.etContent, name);
        Host.click(R.id.tvConfirm);
        Fixture.tap(page(0).findViewById(R.id.tvEffectLib1));
        // The row's mImgMore opens its menu; the share entry there opens LightShareActivity.
        Fixture.tap(the(name).findViewById(R.id.mImgMore));
        assertEquals(LightShareActivity.class, Host.clickText(Fixture.text(R.string.light_control_share)).getClass());

        // Validation happens in order: an empty name is refused first, then a missing picture,
        // each with its own toast.
        Host.click(R.id.tvCommit);
        assertEquals(Fixture.text(R.string.light_control_light_share_input_light_name), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.edName, name);
        Host.type(R.id.edDesc, "Soft 3200K key for interviews");
        Host.click(R.id.tvCommit);
        assertEquals(Fixture.text(R.string.light_control_light_preset_img), ShadowToast.getTextOfLatestToast());

        File photo = picture("setup.png");
        // Taken before pick, because the wait below reads this screen's uploadResults field.
        LightShareActivity share = (LightShareActivity) Host.top();
        pick(((RecyclerView) Host.view(R.id.recyclerView)).getChildAt(0), photo, "image/png", 0);
        until("the picture is uploaded", () -> {
            List<UploadResult> up = ReflectionHelpers.getField(share, "uploadResults");
            return up != null && up.get(0).getOssUrl() != null;
        });
        // A commit made only after the upload ends gives the success toast and finishes the share
        // screen.
        Host.click(R.id.tvCommit);
        assertEquals(Fixture.text(R.string.common_commit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        drawer(R.id.itemSpecial);
        assertEquals(Fixture.text(R.string.menu_wait), text(the(name), R.id.tvStatus));
        // Uses the first record of the signed-in user's preset share list; its detail's effectUrl
        // must serve the picked picture's bytes.
        RespShareList.RecordsBean mine = api().getSShareImpl().getShareList(1, "PRESET_LIGHT").blockingFirst().getResultData().getRecords().get(0);
        String url = api().getSSquareImpl().getShareDetail(mine.getShareId()).blockingFirst().getResultData().getEffectUrl();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), download(url));
    }

    @Test
    public void anEffectInTheLibraryIsSharedWithAVideoAndItsCover() throws Exception {
        String me = account("film"), name = unique("Candle flicker");
        Host.signIn(me);
        // The effect is saved through the API, so the library already holds it before any screen
        // is opened.
        ReqSaveLightEffect saved = new ReqSaveLightEffect();
        saved.setLightName(name);
        saved.setLightEffect("SYSTEM");
        api().getSLightImpl().saveLightEffect(saved).blockingFirst();
        logOut();
        NearbyLights.place(0);
        Host.signIn(me);
        // The scene is built by hand here: llAdd names it Fixture.SCENE, then one light is added
        // and opened.
        Host.click(R.id.llAdd);
        Host.type(R.id.etContent, Fixture.SCENE);
        Host.click(R.id.tvConfirm);
        Fixture.openScene();
        Fixture.addLights(1);
        Fixture.openLight(Fixture.tiles().get(0));
        Host.click(R.id.tvLightEffect);
        // The effect library entry sits on the shown SystemFragment's view, so fragment() finds it
        // among the fragments the pager shows.
        Fixture.tap(fragment(SystemFragment.class).requireView().findViewById(R.id.tvEffectLib));
        Fixture.tap(the(name).findViewById(R.id.mImgMore));
        Host.clickText(Fixture.text(R.string.light_control_share));
        Host.type(R.id.edName, name);
        Host.type(R.id.edDesc, "Warm flicker for a dinner scene");

        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] video = "a twelve-second clip".getBytes();
        Files.write(clip.toPath(), video);
        // Robolectric's MediaMetadataRetriever returns frames only when they are added, so an 8x8
        // frame is registered for this path for the app to take a cover from.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        LightShareActivity share = (LightShareActivity) Host.top();
        // The picked clip reports 12500 ms, and the server later returns its duration as "12".
        pick(Host.view(R.id.gvtemImagev), clip, "video/mp4", 12500);
        // Both must hold before committing: the video item shows its delete control, and the cover
        // has an uploaded coverUrl.
        until("the video and its cover are uploaded", () -> Host.top().findViewById(R.id.showDelete).isShown()
                && ReflectionHelpers.getField(share, "coverUrl") != null);
        Host.click(R.id.tvCommit);
        assertTrue(share.isFinishing());

        drawer(R.id.itemSpecial);
        Host.clickText(Fixture.text(R.string.light_control_light_effect_lib));
        assertEquals(Fixture.text(R.string.menu_wait), text(the(name), R.id.tvStatus));
        // The server record must have type VIDEO and duration 12, its effectUrl must serve the
        // clip's bytes, and its cover must not be empty.
        int id = api().getSShareImpl().getShareList(1, "LIGHT_EFFECT").blockingFirst().getResultData().getRecords().get(0).getShareId();
        RespLightEffectDetail sent = api().getSSquareImpl().getShareDetail(id).blockingFirst().getResultData();
        assertEquals("VIDEO", sent.getEffectType());
        assertEquals("12", sent.getVideoDuration());
        assertArrayEquals(video, download(sent.getEffectUrl()));
        assertTrue(download(sent.getVideoCover()).length > 0);
    }

    @Test
    public void anotherUserFindsAPassedPresetOnTheSquareCollectsItAndLetsItGo() throws Exception {
        String name = unique("Teal rim"), draft = unique("Draft");
        Host.signIn(account("alice"));
        int shared = sharePreset(name, "Cyan edge light", "COLORAMA");
        // The draft is never reviewed; only the passed share should reach the square.
        sharePreset(draft, "Not reviewed yet", "COLORAMA");
        review(shared, "PASS");
        logOut();

        Fixture.sceneWithLights(1);
        presetLibrary();
        // tvGoto in the preset library opens the square, SpecialEffectsCenterActivity.
        assertEquals(SpecialEffectsCenterActivity.class, Host.click(R.id.tvGoto).getClass());
        assertNull(row(draft));
        Fixture.tap(the(name));
        assertEquals(LightDetailActivity.class, Host.top().getClass());
        assertEquals("Cyan edge light", text(R.id.tvContent));
        // The collection count starts at 0 for a share no one has collected.
        assertEquals("0" + Fixture.text(R.string.menu_count), text(R.id.tvCollectionNum));

        // The status button toggles collection: the first tap collects it, raising the count to 1
        // and putting it in the server library; the second tap reverses both.
        Host.click(R.id.tvStatus);
        assertEquals(Fixture.text(R.string.menu_cancel_collection), text(R.id.tvStatus));
        assertEquals("1" + Fixture.text(R.string.menu_count), text(R.id.tvCollectionNum));
        assertTrue(inLibrary(shared));

        Host.click(R.id.tvStatus);
        assertEquals(Fixture.text(R.string.menu_collect_to_my_preset), text(R.id.tvStatus));
        assertEquals("0" + Fixture.text(R.string.menu_count), text(R.id.tvCollectionNum));
        assertFalse(inLibrary(shared));
    }

    @Test
    public void theSquareIsSearchedAndFilteredByLightType() throws Exception {
        String warm = unique("Warm fill"), teal = unique("Teal fill"), strobe = unique("Strobe");
        Fixture.sceneWithLights(1);
        // Three shares are passed; the presets list on page 0 and the effect on page 1.
        review(sharePreset(warm, "Daylight fill", "WHITE_LIGHT"), "PASS");
        review(sharePreset(teal, "Colour fill", "COLORAMA"), "PASS");
        review(shareEffect(strobe, "Club strobe"), "PASS");
        presetLibrary();
        Host.click(R.id.tvGoto);
        assertNotNull(row(0, warm));
        assertNotNull(row(0, teal));
        assertNull(row(0, strobe));

        // The filter dialog's colour-light tile, once confirmed, drops the WHITE_LIGHT preset and
        // keeps the COLORAMA one.
        Host.click(R.id.mImgSelect);
        Fixture.tap(the(Fixture.text(R.string.light_control_tab_color_light)).findViewById(R.id.rlContainer));
        Host.click(R.id.ivConfirm);
        assertNull(row(0, warm));
        assertNotNull(row(0, teal));

        Host.click(R.id.layout_right);
        // Searches the suffix that unique appended: for "Teal fill 1a2b3c", lastIndexOf(' ') + 1
        // gives "1a2b3c". Host.settle lets the search run before rows are checked.
        Host.type(R.id.edSearch, teal.substring(teal.lastIndexOf(' ') + 1));
        Host.settle();
        assertNull(row(0, warm));
        assertNotNull(row(0, teal));
        Host.clickText(Fixture.text(R.string.light_control_light_effect_lib));
        Host.type(R.id.edSearch, strobe.substring(strobe.lastIndexOf(' ') + 1));
        Host.settle();
        // The effect found on page 1 opens with its description, and rlVideo is visible because it
        // was shared as a video.
        Fixture.tap(row(1, strobe));
        assertEquals("Club strobe", text(R.id.tvContent));
        assertEquals(View.VISIBLE, Host.top().findViewById(R.id.rlVideo).getVisibility());
    }

    /** Whether the signed-in user's library on the server holds the square item shareId. */
    private static boolean inLibrary(int shareId) {
        // A record counts only when its lightId equals the shareId and collectStatus is true; only
        // COLORAMA records are listed, the type the shared preset was saved with.
        for (RespLightEffectList.RecordsBean r : api().getSLightImpl().getNewLightEffectList(100, "COLORAMA").blockingFirst().getResultData().getRecords()) {
            if (r.getLightId() == shareId && r.getCollectStatus()) return true;
        }
        // Returns false when no record matches, including when the list is empty.
        return false;
    }
}
