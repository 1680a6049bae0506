package com.veldavio.newwer.jobs.help;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.CustomerListAdapter;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.menu.view.FeedBackActivity;
import com.veldavio.newwer.module.menu.view.HelpDetailActivity;
import com.veldavio.newwer.module.menu.view.PhotoViewActivity;
import com.veldavio.newwer.module.scene.view.GroupActivity;
import com.veldavio.newwer.module.scene.view.SceneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Help centre, customer service, feedback, messages and the vendor's pages, each reached from the
 * main screen's drawer against the stand-in server; then the rules those jobs rest on.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: a whole conversation fits on the screen
public class HelpJobsTest {
    /**
     * Path prefix for the second user's calls to the server; desk's hook uses its own path without
     * it.
     */
    private static final String API = "bluetoothlight/app/v1/";

    @Before
    public void userAllowsStorageAndCamera() {
        // Granted before each test: pick asserts that tapping an opener starts the gallery screen
        // directly, with no prompt in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void helpCentreOpensAnAnswer() {
        Host.signIn(email());
        drawer(R.id.itemHelp);
        // clickText returns the screen the tap lands on, so the instanceof check proves the answer
        // screen opened.
        assertTrue(Host.clickText("How do I group lights?") instanceof HelpDetailActivity);
        assertEquals("How do I group lights?", text(R.id.tvTitle));
        assertEquals("In a scene, select lights and create a group; a group shares one channel.", text(R.id.tvContent));
    }

    @Test
    public void customerServiceConversationWithTextAndPicture() throws IOException {
        Host.signIn(email());
        // ask creates the question and returns its id; the reply is posted on the server before
        // the conversation is opened, so it loads with it.
        desk(ask("My light blinks"), "Try a reset");
        Host.clickText("My light blinks");
        Host.type(R.id.edShare, "It still blinks");
        Host.click(R.id.tvSend);
        byte[] shot = "the rig".getBytes(UTF_8);
        // shown finds the prompt by its exact text; tapping it opens the gallery, and pick returns
        // rig.jpg holding the bytes of "the rig".
        pick(shown("Please add a picture of the setup"), picture("rig.jpg", shot), "image/jpeg");
        // The picture reply shows no text, so replies counts its image strip, giving "me: 1
        // picture".
        assertEquals(Arrays.asList("desk: Try a reset", "me: It still blinks", "me: 1 picture"), replies());

        // Row 2 is the picture reply from the list just checked; child 0 of its strip is the
        // thumbnail.
        RecyclerView list = Host.view(R.id.rvComment), strip = list.getChildAt(2).findViewById(R.id.rvImg);
        strip.getChildAt(0).performClick();
        Activity photo = Host.settle();
        assertTrue(photo instanceof PhotoViewActivity);
        // The photo screen gets the picture's URL in "dataBean"; fetching it must return exactly
        // the bytes written, proving the upload round-tripped.
        assertArrayEquals("the desk sees the picture picked", shot, get(photo.getIntent().getStringExtra("dataBean")));
    }

    @Test
    public void feedbackWithTwoPictures() throws IOException {
        Host.signIn(email());
        drawer(R.id.itemFeedback);
        byte[] one = "first shot".getBytes(UTF_8), two = "second shot".getBytes(UTF_8);
        RecyclerView grid = Host.view(R.id.rvImg);
        // The grid starts with only the add tile at 0; after one pick the picture sits at 0 and
        // the add tile moves to 1, hence child 1 for the second pick.
        pick(grid.getChildAt(0), picture("one.jpg", one), "image/jpeg");
        pick(grid.getChildAt(1), picture("two.jpg", two), "image/jpeg");
        assertEquals("two pictures and the add tile", 3, grid.getChildCount());
        Host.type(R.id.edQuestion, "Two shots of the rig");
        pause(); // the uploads run on the OSS client's own threads, which settle does not watch
        assertTrue(Host.clickText(RuntimeEnvironment.getApplication().getString(R.string.common_confirm)) instanceof SceneActivity);

        drawer(R.id.itemService);
        // row climbs one level from the matching text view to its parent.
        View row = row("Two shots of the rig");
        assertTrue(row.findViewById(R.id.rlContainer2).isShown());
        assertFalse(row.findViewById(R.id.rlContainer3).isShown());
        // Item 0 of the list is the newest question; its pictures field holds the uploaded URLs
        // joined by ";" in the order picked.
        String[] urls = questions().getData().get(0).getPictures().split(";");
        assertArrayEquals(one, get(urls[0]));
        assertArrayEquals(two, get(urls[1]));
    }

    @Test
    public void messagesReadDeleteOneJumpToTeamsClearAll() throws IOException {
        String me = email();
        Host.signIn(me);
        // elsewhere signs a second user in directly on the server; its login result carries the
        // token and nickname used below.
        JsonObject owner = elsewhere(email());
        String token = owner.get("accessToken").getAsString(), from = owner.get("nickname").getAsString();
        invite(token, "Crew", me);
        invite(token, "Studio", me);
        // The expected texts must match the rows exactly, since find compares whole texts.
        String crew = from + " invited you to join team \"Crew\".", studio = from + " invited you to join team \"Studio\".";

        drawer(R.id.rlMessage);
        assertNotNull(row(crew));
        // Spaces this raw tap from the drawer's taps, so the guarded delete is not dropped.
        pause();
        row(studio).findViewById(R.id.tv_delete).performClick();
        Host.settle();
        // row returns null when no shown view has the text.
        assertNull("a deleted message leaves the list at once", row(studio));
        Host.back();
        drawer(R.id.rlMessage);
        // Reopening the screen reloads the list, so absence here shows the deletion reached the
        // server.
        assertNull("and the server", row(studio));
        assertTrue("an invitation opens the teams", Host.clickText(crew) instanceof GroupActivity);
        Host.back();
        // The title's right action clears all messages once confirmed; the remaining invitation
        // must then be gone.
        Host.click(R.id.tv_right_left);
        Host.click(R.id.tvConfirm);
        assertNull(row(crew));
    }

    @Test
    public void aboutAndSupportOpenTheVendorsSite() {
        Host.signIn(email());
        // 0 only opens the drawer; the loop taps its views directly.
        drawer(0);
        for (int id : new int[]{R.id.itemAbout, R.id.tvSupport}) {
            // Both taps bypass Host, so each needs the spacing.
            pause();
            Host.view(id).performClick(); // no settle: the browser is another app, the intent is what counts
            // getNextStartedActivity pops the intent, so each iteration checks only its own tap's
            // launch.
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https://vendor.example/", web.getDataString());
        }
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void anEmptyQuestionIsNotSent() {
        Host.signIn(email());
        drawer(R.id.itemFeedback);
        // Empty and whitespace-only text are both refused: the screen stays on feedback and the
        // prompt toast shows.
        for (String blank : new String[]{"", "   "}) {
            Host.type(R.id.edQuestion, blank);
            assertTrue(Host.clickText(RuntimeEnvironment.getApplication().getString(R.string.common_confirm)) instanceof FeedBackActivity);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.menu_input_your_question), ShadowToast.getTextOfLatestToast());
        }
        Host.back();
        drawer(R.id.itemService);
        // The empty-list view on customer service proves no question was created.
        assertTrue("nothing reached the desk", Host.view(R.id.llNoData).isShown());
    }

    @Test
    public void deskRepliesShowInOrderAndMarkTheQuestionUnreadUntilRead() throws IOException {
        Host.signIn(email());
        int id = ask("Which battery fits?");
        Host.clickText("Which battery fits?");
        desk(id, "The NP-F970");
        desk(id, "Or the NP-F750");
        // Replies arrived while the conversation was open; after leaving, the row's unread mark
        // must show, and after reading them again it must be gone.
        Host.back();
        assertTrue(row("Which battery fits?").findViewById(R.id.tvRead).isShown());
        Host.clickText("Which battery fits?");
        assertEquals(Arrays.asList("desk: The NP-F970", "desk: Or the NP-F750"), replies());
        Host.back();
        assertFalse(row("Which battery fits?").findViewById(R.id.tvRead).isShown());
    }

    // ---- steps ----

    private static String email() {
        // nanoTime makes each address unique, so every test starts as a new user with empty lists.
        return "help" + System.nanoTime() + "@example.com";
    }

    /** Guarded taps (isFastClick) drop a tap within 500 ms of the last: spaces the taps made here, not through Host. */
    private static void pause() {
        try {
            // 550 ms leaves a 50 ms margin over the 500 ms window.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    /** Opens the drawer (its slide runs on frames, which the host does not draw: run here) and taps item (0: none). */
    private static void drawer(int item) {
        Host.click(R.id.rlMenu);
        DrawerLayout dl = Host.view(R.id.dl);
        // At most 100 frames of 16 ms, about 1.6 s of main-looper time; computeScroll advances the
        // slide once per frame.
        for (int i = 0; i < 100 && !dl.isDrawerOpen(GravityCompat.START); i++) {
            dl.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        Host.settle();
        if (item != 0) Host.click(item);
    }

    /** Customer service ▸ start ▸ a new question; back on the list, the question's id (newest first). */
    private static int ask(String question) {
        drawer(R.id.itemService);
        Host.click(R.id.tvStart);
        Host.type(R.id.edQuestion, question);
        Host.clickText(RuntimeEnvironment.getApplication().getString(R.string.common_confirm));
        // Item 0 of the adapter is the newest question, the one just sent.
        return questions().getData().get(0).getQuestionId();
    }

    private static CustomerListAdapter questions() {
        return (CustomerListAdapter) ((RecyclerView) Host.view(R.id.recyclerView)).getAdapter();
    }

    /** The support desk answers the question (the stand-in server's hook for the desk's side). */
    private static void desk(int questionId, String reply) throws IOException {
        // The reply goes URL-encoded in the query; the hook is called without a token.
        api("POST", "standin/service/" + questionId + "/reply?content=" + java.net.URLEncoder.encode(reply, "UTF-8"), null, null);
    }

    /** The replies under the question, in screen order: "desk: text", "me: text" or "me: N picture". */
    private static List<String> replies() {
        RecyclerView list = Host.view(R.id.rvComment);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvName), content = row.findViewById(R.id.tvContent);
            // Rows named "Customer service" are the desk's, all others the user's; a row with
            // hidden text is a picture reply, reported by its strip's child count.
            out.add(("Customer service".contentEquals(name.getText()) ? "desk: " : "me: ") + (content.isShown()
                    ? content.getText() : ((RecyclerView) row.findViewById(R.id.rvImg)).getChildCount() + " picture"));
        }
        return out;
    }

    /**
     * Taps what opens PictureSelector's gallery, a device screen: the user picks file there, and the gallery
     * returns it as PictureSelector does (its putIntentResult, read back by obtainMultipleResult).
     */
    private static void pick(View opener, File file, String mimeType) {
        pause();
        opener.performClick();
        // Runs the work the click posted, so the gallery launch is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Host.top();
        // The for-result record supplies the request intent that receiveResult must echo; the
        // plain started-activity record checks the launch targeted the gallery.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        // putIntentResult packs the single media item the way the gallery returns it, delivered
        // with RESULT_OK.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Host.settle();
    }

    private static File picture(String name, byte[] bytes) throws IOException {
        // Written in the app's cache directory; a same-named file from an earlier call is
        // overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static String text(int id) {
        return ((TextView) Host.view(id)).getText().toString().trim();
    }

    /** The shown view with exactly this text on the top screen, or null. */
    private static View shown(String text) {
        return find(Host.top().getWindow().getDecorView(), text);
    }

    /** The list row (item layout root) that shows this text, or null. */
    private static View row(String text) {
        View v = shown(text);
        return v == null ? null : (View) v.getParent();
    }

    private static View find(View v, String text) {
        // A hidden view ends the search of its whole subtree, so text in a closed drawer or hidden
        // row is never matched.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    // ---- another user, on his own phone: the server's API ----

    private static JsonObject elsewhere(String email) throws IOException {
        // Asks the server to issue a login code for this address; Host.code then supplies it as
        // the login parameter.
        api("GET", API + "common/validatecode?validateMethod=EMAIL&msgType=LOGIN&validateParam=" + email, null, null);
        return api("POST", API + "account/login/common", null, "{\"validateMethod\":\"EMAIL\",\"validateParam\":\"" + email
                + "\",\"loginMethod\":\"VALIDATE_CODE\",\"loginParam\":\"" + Host.code(email) + "\"}").getAsJsonObject("resultData");
    }

    /** He names his team and invites who into it. */
    private static void invite(String token, String teamName, String who) throws IOException {
        // The team is created under the inviter's token; its id comes back in resultData and
        // addresses the invite.
        int team = api("POST", API + "teams", token, "{\"teamName\":\"" + teamName + "\"}").getAsJsonObject("resultData").get("teamId").getAsInt();
        api("POST", API + "teams/" + team + "/invite", token, "{\"username\":\"" + who + "\"}");
    }

    /**
     * Sends one request: the token goes in a "token" header and a JSON body only when given; an
     * error status makes getInputStream throw, failing the test.
     */
    private static JsonObject api(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    private static byte[] get(String url) throws IOException {
        // Fetches the raw bytes at a full URL, with no token.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
