/*
 * Covers the invite-partner screen and the anniversary invite page. setUp signs in through static
 * fields and UserInfo, and phone.server answers the config and invite paths. The first test checks
 * that an empty system-parameter list makes the screen fetch platform config and store it. The
 * second drives the anniversary web page, its share dialog and the QR fallback, then opens the
 * invite-records page.
 */
package com.prilalin.myapplication.moudle.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.dialog.QrcodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tok-1";
        PrilalinApp.hasLogin = true;
        // Master id 123 reappears later in the invite-records URL path.
        UserInfo.getInstance().setMaster(123);
        UserInfo.getInstance().setNickname("王五");
        UserInfo.getInstance().setHeadUrl("https://img.example/head.png");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void inviteAPartnerThroughWeChat() throws Exception {
        // An empty list makes the invite screen request config/platform, which is then checked for
        // os=android.
        SystemInfo.getInstance().setSystemParamsModelList(new ArrayList<>());
        phone.server.answer("config/platform", "{\"code\":200,\"data\":[{\"key\":\"invitation.qrcode.url\",\"value\":\"https://img.example/qr.png\"}]}");

        InvitePartnerActivity invite = phone.open(InvitePartnerActivity.class, new Intent());
        StandInServer.Request params = phone.server.awaitRequest("config/platform", 1000);
        assertEquals("android", params.getField("os"));
        // Lets the config response be parsed before the stored list is read back.
        phone.idle(300);
        assertEquals("https://img.example/qr.png", SystemInfo.getInstance().getSystemParamsModelList().get(0).getValue());
        assertTrue(Phone.screen(invite), Phone.screen(invite).contains("立即邀请"));

        phone.tap(invite.findViewById(R.id.bt_invite));
        // WeChat is not installed under Robolectric, so the invite button only shows a toast.
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anniversaryInviteOffersAQrCodeWhenWeChatIsMissing() throws Exception {
        phone.server.answer("invite/inviteInfo/11", "{\"code\":200,\"data\":{\"htmlUrl\":\"https://app-api.example/invite/11\"}}");
        phone.server.answer("invite/inviteUrl/11/5", "{\"code\":200,\"data\":{\"htmlUrl\":\"https://app-api.example/i/11?m=123\",\"shareTitle\":\"一起接单\"}}");
        // The extras aniversityId 11 and source 5 become the path segments of inviteInfo/11 and
        // inviteUrl/11/5.
        Intent open = new Intent().putExtra("aniversityId", 11).putExtra("source", 5);
        AniversityActivity anniversary = phone.open(AniversityActivity.class, open);
        assertEquals("https://app-api.example/invite/11", Phone.url(anniversary.findViewById(R.id.webView)));
        // Calls showMsg on the page's myObj JavaScript bridge. The text appears in a dialog, which
        // must be dismissed before the next tap.
        Phone.javascript(anniversary.findViewById(R.id.webView), "myObj", "showMsg", "每邀请一位师傅奖励10元");
        assertTrue(Phone.screen(anniversary), Phone.screen(anniversary).contains("每邀请一位师傅奖励10元"));
        Phone.dialog().dismiss();

        phone.tap(anniversary.findViewById(R.id.bt_invite));
        StandInServer.Request dot = phone.server.awaitRequest("dot/submit", 1000);
        // The invite button posts dot/submit with event 10 before the share dialog appears.
        assertEquals("10", dot.getField("event"));
        Dialog share = ShadowDialog.getLatestDialog();
        phone.tap(share.findViewById(R.id.rv2));
        assertEquals("未安装相关应用，请选择其它方式邀请", ShadowToast.getTextOfLatestToast());
        // Picking rv2 with no app installed leaves the share dialog open so another way can be
        // chosen.
        assertTrue(share.isShowing());

        // rv5 fetches the share URL and, after idle, shows a QrcodeDialog whose image view has a
        // drawable set.
        phone.tap(share.findViewById(R.id.rv5));
        assertNotNull(phone.server.awaitRequest("invite/inviteUrl/11/5", 1000));
        phone.idle(300);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QrcodeDialog && qr.isShowing());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_code)).getDrawable());

        phone.tap(anniversary.findViewById(R.id.lay_invite));
        Activity records = phone.next();
        assertTrue(records instanceof InviteRecordActivity);
        // The records URL joins BASE_URL, the master id 123 from setUp and 1.
        assertEquals(PrilalinApp.BASE_URL + "/invite/myInvitePage/123/1", Phone.url(records.findViewById(R.id.webView)));
    }
}
