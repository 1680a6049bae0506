/*
 * Checks three refusals on the team screens with one fresh account: a blank team name, an invite
 * to an address that never signed in, and a join code that matches no team. Each refusal leaves
 * the user on the screen that raised it, told by a toast or, for the code, by a dialog's title.
 */
package com.veldavio.newwer.jobs.teams;

import static com.veldavio.newwer.jobs.teams.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veldavio.newwer.R;
import com.veldavio.newwer.host.Host;
import com.veldavio.newwer.host.HostRunner;
import com.veldavio.newwer.module.scene.view.CreateInviteActivity;
import com.veldavio.newwer.module.scene.view.GroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** What the team screens refuse, and the message each refusal shows. */
@RunWith(HostRunner.class)
public class TeamRulesTest {
    @Test
    public void aBlankNameAnUnknownInviteeAndAWrongCodeAreRefused() {
        Host.signIn(account());
        Host.click(R.id.rlGroup);
        // Three spaces count as blank: the name screen stays open, so the same field can be typed
        // again.
        createTeam("   ");
        assertEquals(CreateInviteActivity.class, Host.top().getClass());
        assertEquals(Host.top().getString(R.string.scene_please_input_group_name), ShadowToast.getTextOfLatestToast());
        Host.type(R.id.edContent, "Crew");
        Host.click(R.id.tvOk);

        // The "nobody-" prefix gives an address that has never signed in.
        invite("nobody-" + account());
        assertEquals(CreateInviteActivity.class, Host.top().getClass());
        assertEquals(Host.top().getString(R.string.neewer_master_code_100001), ShadowToast.getTextOfLatestToast());
        Host.back();

        Host.click(R.id.llAddGroup);
        Host.type(R.id.verify_code, "ZZZZZZ");
        Host.click(R.id.tvCodeOk);
        assertEquals(Host.top().getString(R.string.neewer_master_code_100102), text(R.id.tvTitle));
        Host.click(R.id.tvConfirm);
        assertEquals(GroupActivity.class, Host.top().getClass());
        assertFalse(Host.top().findViewById(R.id.rvGroup).isShown());
    }
}
