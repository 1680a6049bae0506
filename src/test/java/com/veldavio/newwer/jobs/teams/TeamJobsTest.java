/*
 * Drives the team screens end to end with two fresh accounts, moving between them with
 * Steps.switchTo so each side checks what the other did. Each scenario goes in order: the owner
 * builds a scene and a team, the member answers, then later sign-ins read the server's state back
 * through invites, team lists, member counts in scene rows, shared scenes and messages. Every step
 * works on the screen the step before left on top, so the order of steps can't be changed.
 */
package com.veldavio.newwer.jobs.teams;

import static com.veldavio.newwer.jobs.teams.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.GroupActivity;
import com.veldavio.newwer.module.scene.view.ManagerMemberActivity;
import com.veldavio.newwer.module.scene.view.ManagerMemberSceneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Two accounts on one server: an owner runs his team, a member sees what the owner does. */
@RunWith(HostRunner.class)
public class TeamJobsTest {
    /**
     * JUnit makes a new instance for each test, so both addresses are new per test, and
     * System.nanoTime inside account() keeps the two apart.
     */
    private final String owner = account(), member = account();

    @Test
    public void anInvitedMemberAcceptsSeesTheSceneGivenToHimThenQuits() throws InterruptedException {
        // The member signs in once before the owner invites him so that the server knows his
        // address; an invite to an address that never signed in is refused, as TeamRulesTest
        // shows.
        Host.signIn(member);
        switchTo(owner);
        addScene("Studio");
        Host.click(R.id.rlGroup);
        createTeam("Crew");
        assertEquals("Crew", text(R.id.tvGroupName));
        invite(member);
        assertEquals(GroupActivity.class, Host.top().getClass());

        switchTo(member);
        Host.click(R.id.rlGroup);
        // Exactly one invite is pending, the one for "Crew"; accepting it empties the invite list
        // and puts the team into rvGroup.
        assertEquals(1, rows(R.id.inviteRecycler));
        row(R.id.inviteRecycler, "Crew");
        Host.click(R.id.llAgree);
        assertEquals(0, rows(R.id.inviteRecycler));
        row(R.id.rvGroup, "Crew");

        switchTo(owner);
        Host.click(R.id.rlGroup);
        // The name at position 1 of the member list is read before the drag so that the same name
        // can be found on the scene's detail screen.
        String name = ((TextView) item(R.id.rvMember, 1).findViewById(R.id.tvName)).getText().toString();
        assertEquals(ManagerMemberActivity.class, menu(R.id.mImgMore, R.string.scene_manager_members).getClass());
        // The number in a scene row's title counts its members: dropping the member on "Studio(0)"
        // turns it into "Studio(1)", which the next steps open.
        drag(item(R.id.rvMember, 1).findViewById(R.id.llContainer), row(R.id.rvScene, "Studio(0)").findViewById(R.id.rlContainer));
        assertEquals(Host.top().getString(R.string.scene_add_to_my_scene), ShadowToast.getTextOfLatestToast());
        assertEquals(ManagerMemberSceneDetailActivity.class, Host.clickText("Studio(1)").getClass());
        assertEquals(1, rows(R.id.recyclerView));
        row(R.id.recyclerView, name);

        switchTo(member);
        // The scene given to the member shows in his shared scenes, and after he quits the team
        // that list is empty.
        Host.click(R.id.tvSharedScene);
        row(R.id.recyclerview, "Studio");
        Host.click(R.id.rlGroup);
        menu(R.id.llMore, R.string.scene_exit_group);
        Host.click(R.id.tvConfirm);
        assertFalse(Host.top().findViewById(R.id.rvGroup).isShown());
        Host.back();
        Host.click(R.id.tvSharedScene);
        assertEquals(0, rows(R.id.recyclerview));
    }

    @Test
    public void aMemberRejectsAnInviteJoinsByCodeAndIsRemovedFromASceneAndTheTeam() throws InterruptedException {
        Host.signIn(member);
        switchTo(owner);
        addScene("Loft");
        Host.click(R.id.rlGroup);
        createTeam("Band");
        Host.click(R.id.tvGetGroupCode);
        String code = text(R.id.tvGroupCode);
        // The join code has six characters and is kept so the member can join by code after
        // rejecting the invite.
        assertEquals(6, code.length());
        invite(member);

        switchTo(member);
        drawer(R.id.rlMessage);
        item(R.id.recyclerView, 0).performClick();
        assertEquals(GroupActivity.class, Host.settle().getClass());
        Host.click(R.id.llReject);
        assertEquals(0, rows(R.id.inviteRecycler));
        assertTrue(Host.view(R.id.llAddGroup).isShown());
        Host.click(R.id.llAddGroup);
        Host.type(R.id.verify_code, code);
        Host.click(R.id.tvCodeOk);
        row(R.id.rvGroup, "Band");

        switchTo(owner);
        Host.click(R.id.rlGroup);
        menu(R.id.mImgMore, R.string.scene_manager_members);
        drag(item(R.id.rvMember, 1).findViewById(R.id.llContainer), row(R.id.rvScene, "Loft(0)").findViewById(R.id.rlContainer));
        Host.clickText("Loft(1)");
        Host.click(R.id.tvDelete);
        // Delete mode, tick the only row, confirm: the member leaves the scene, and back on the
        // team screen the row reads "Loft(0)" again.
        item(R.id.recyclerView, 0).findViewById(R.id.checkbox).performClick();
        Host.click(R.id.tvDeleteSure);
        assertEquals(0, rows(R.id.recyclerView));
        Host.back();
        row(R.id.rvScene, "Loft(0)");
        // Dropping the member on rlRemove rather than on a scene removes him from the team, and
        // one row is left in the member list.
        drag(item(R.id.rvMember, 1).findViewById(R.id.llContainer), Host.top().findViewById(R.id.rlRemove));
        assertEquals(Host.top().getString(R.string.scene_remove_member), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(R.id.rvMember));
    }

    @Test
    public void theOwnerRenamesThenDisbandsHisTeam() throws InterruptedException {
        Host.signIn(owner);
        Host.click(R.id.rlGroup);
        createTeam("Crew");
        // Renaming and disbanding both go through the "more" menu; after disbanding, the create
        // button is back and no team name is shown.
        menu(R.id.mImgMore, R.string.scene_re_name);
        Host.type(R.id.etContent, "Crew 2");
        Host.click(R.id.tvConfirm);
        assertEquals("Crew 2", text(R.id.tvGroupName));
        menu(R.id.mImgMore, R.string.scene_disband_group);
        Host.click(R.id.tvConfirm);
        assertTrue(Host.view(R.id.llCreateGroup).isShown());
        assertFalse(Host.top().findViewById(R.id.tvGroupName).isShown());
    }
}
