/*
 * Robolectric tests for the introduction and team-count editors that are reached from the
 * service-information screen, plus opening and leaving the skills screen. setUp sets the token and
 * login flags on PrilalinApp directly and calls Phone.enableClicks. It also scripts one profile
 * answer with null catalog lists for every test. The tests click with performClick and wait on
 * requests with phone.await. Success is checked by the submitted field and by the open manage
 * screen showing the new value.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.moudle.mine.SkillsManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TeamIntroduceSkillsTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.enableClicks();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        // The catalog fields are explicit JSON nulls, not just missing keys, and the screen must
        // still show staffs and profile.
        phone.server.answer("business/profile", "{\"code\":200,\"data\":{\"staffs\":\"3\",\"profile\":\"十年水电经验\","
                + "\"catalogNames\":null,\"catalogHints\":null,\"serviceNames\":null}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void introductionIsEditedFromServiceInformation() throws Exception {
        ServiceManageActivity manage = phone.open(ServiceManageActivity.class, new Intent());
        // Waits up to 3000 ms for the profile request, so the row is read after the answer has
        // been applied.
        phone.await("business/profile", 3000);
        assertEquals("十年水电经验", ((TextView) manage.findViewById(R.id.tv_person_content)).getText().toString());

        manage.findViewById(R.id.lay_person).performClick();
        PersonIntroduceActivity introduce = (PersonIntroduceActivity) phone.next();
        EditText text = introduce.findViewById(R.id.et_introduce);
        assertEquals("十年水电经验", text.getText().toString());
        // The counter counts the trimmed text: "十二年水电安装经验" is 9 characters, giving "9/150". The
        // same trimmed text is what gets submitted.
        text.setText("  十二年水电安装经验  ");
        assertEquals("9/150", ((TextView) introduce.findViewById(R.id.tv_count)).getText().toString());
        introduce.findViewById(R.id.bt_submit).performClick();

        assertEquals("十二年水电安装经验", phone.await("business/profile/submit", 3000).getField("profile"));
        assertTrue(introduce.isFinishing());
        assertEquals("十二年水电安装经验", ((TextView) manage.findViewById(R.id.tv_person_content)).getText().toString());
    }

    @Test
    public void introductionNeedsFiveCharactersAndKeepsTextWhenRefused() throws Exception {
        // A profile extra of "null" is shown as an empty field.
        PersonIntroduceActivity introduce = phone.open(PersonIntroduceActivity.class, new Intent().putExtra("profile", "null"));
        EditText text = introduce.findViewById(R.id.et_introduce);
        assertEquals("", text.getText().toString());
        // Trimmed, this is four characters, one short of the five needed, so submit stays
        // disabled.
        text.setText("  四个字啊  ");
        assertFalse(introduce.findViewById(R.id.bt_submit).isEnabled());
        // 200 characters are cut to the 150-character limit, and the counter shows "150/150".
        text.setText(new String(new char[200]).replace('\0', '字'));
        assertEquals("150/150", ((TextView) introduce.findViewById(R.id.tv_count)).getText().toString());
        // Exactly five characters enable submit.
        text.setText("我有五个字");
        assertTrue(introduce.findViewById(R.id.bt_submit).isEnabled());

        phone.server.answer("business/profile/submit", "{\"code\":500,\"message\":\"含有敏感词\"}");
        introduce.findViewById(R.id.bt_submit).performClick();
        phone.await("business/profile/submit", 3000);
        assertEquals("含有敏感词", ShadowToast.getTextOfLatestToast());
        // On refusal the message is toasted, the screen stays open and the typed text is kept.
        assertFalse(introduce.isFinishing());
        assertEquals("我有五个字", text.getText().toString());
    }

    @Test
    public void teamCountIsSavedAndShownOnServiceInformation() throws Exception {
        ServiceManageActivity manage = phone.open(ServiceManageActivity.class, new Intent());
        phone.await("business/profile", 3000);
        assertEquals("3人", ((TextView) manage.findViewById(R.id.tv_team_content)).getText().toString());

        // The count extra "3" is preloaded, so commit starts enabled. Whitespace-only input
        // disables it.
        TeamCountActivity team = phone.open(TeamCountActivity.class, new Intent().putExtra("count", "3"));
        EditText count = team.findViewById(R.id.et_count);
        assertTrue(team.findViewById(R.id.bt_commit).isEnabled());
        count.setText("  ");
        assertFalse(team.findViewById(R.id.bt_commit).isEnabled());
        count.setText("5");
        team.findViewById(R.id.bt_commit).performClick();

        // staffs is submitted as "5", and the already-open manage screen then shows "5人".
        assertEquals("5", phone.await("business/profile/submit", 3000).getField("staffs"));
        assertTrue(team.isFinishing());
        assertEquals("5人", ((TextView) manage.findViewById(R.id.tv_team_content)).getText().toString());

        // The skills screen opens with its title and finishes on back.
        SkillsManageActivity skills = phone.open(SkillsManageActivity.class, new Intent());
        assertTrue(Phone.screen(skills).contains("技能管理"));
        skills.findViewById(R.id.lay_back).performClick();
        assertTrue(skills.isFinishing());
    }
}
