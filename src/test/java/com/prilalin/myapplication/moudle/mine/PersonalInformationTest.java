/*
 * Covers the mine tab of MainActivity, the personal information screen, head-photo replacement and
 * the business card page on Robolectric through the Phone helper. setUp logs the app in with a
 * known number and sets replies for status, profile, resume and business profile, so the mine tab
 * and InformationManageActivity have data when they open. Tests open MainActivity, select tab
 * index 3 and pick the Fragment4 instance from the fragment manager, then tap views and read
 * started intents, dialogs and web view state from Robolectric shadows. Photo replacement is
 * traced through two activity-for-result requests whose results the test hands back itself.
 */
package com.prilalin.myapplication.moudle.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.fragment.Fragment4;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.pictureclip.ClipImageActivity;
import com.prilalin.myapplication.view.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.enableClicks();
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setPhone("13800000001");
        // Gender 2 is shown as the female label, province, city and district are joined with
        // hyphens, and the two region names are joined with the Chinese enumeration comma.
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
        phone.server.answer("master/profile", "{\"code\":200,\"data\":{\"master\":7,\"state\":1,\"surname\":\"张\"}}");
        phone.server.answer("master/resume", "{\"code\":200,\"data\":{\"master\":7,\"avatar\":\"http://img/h.jpg\",\"avatarStatus\":1,"
                + "\"gender\":2,\"name\":\"张三\",\"surname\":\"张\",\"idcard\":\"310101199001011234\",\"mobile\":\"138****0001\","
                + "\"emergencyPhone\":\"13900000002\",\"provinceName\":\"上海市\",\"cityName\":\"上海市\",\"districtName\":\"浦东新区\"}}");
        phone.server.answer("business/profile", "{\"code\":200,\"data\":{\"catalogNames\":null,\"catalogHints\":null,"
                + "\"serviceNames\":null,\"regionNames\":[\"浦东新区\",\"黄浦区\"]}}");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void mineTabOpensPersonalInformationAndMyCard() throws Exception {
        MainActivity main = mineTab();
        View mine = mine(main).getView();

        tap(mine.findViewById(R.id.layout_top));
        InformationManageActivity info = (InformationManageActivity) phone.next();
        // Waiting for business/profile lets the region row fill before the screen text is read.
        phone.await("business/profile", 3000);
        String shown = Phone.screen(info);
        assertTrue(shown, shown.contains("女 |") && shown.contains("138****0001") && shown.contains("13900000002")
                && shown.contains("上海市-上海市-浦东新区") && shown.contains("浦东新区、黄浦区") && shown.contains("张三"));
        // The name row passes the resume's idcard to AuthenInfoActivity as the code extra.
        tap(info.findViewById(R.id.rv_name));
        Intent authen = shadowOf(info).getNextStartedActivity();
        assertEquals(AuthenInfoActivity.class.getName(), authen.getComponent().getClassName());
        assertEquals("310101199001011234", authen.getStringExtra("code"));

        tap(mine.findViewById(R.id.rv_mine));
        MyCardActivity card = (MyCardActivity) phone.next();
        // The X5WebView's inner view is cast to WebView so its shadow can report the loaded URL,
        // which ends with the master id 7 from the resume.
        WebView page = (WebView) ((X5WebView) card.findViewById(R.id.webView)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/share/card/7"));
        // Reporting progress 100 through the chrome client hides the web_root placeholder and
        // shows the page.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals(View.VISIBLE, card.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.web_root).getVisibility());
        tap(card.findViewById(R.id.save_que));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void headPhotoIsReplacedThroughTheDialogsAndTheClipScreen() throws Exception {
        // Granting storage and camera permissions up front lets the head-photo flow go straight to
        // its dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = mineTab();
        tap(mine(main).getView().findViewById(R.id.glideImage));
        // The first dialog shows the large head image with save, change and cancel; after
        // head_edit the latest dialog offers camera, album and cancel without the large image.
        assertTrue(Phone.screen(main).endsWith("[dialog] | 保存 | 修改头像 | 取消"));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.head_large_iv).isShown());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.head_edit));
        assertTrue(Phone.screen(main).endsWith("[dialog] | 拍照 | 从相册中选择 | 取消"));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.head_large_iv).isShown());
        // In the second dialog head_edit is the album entry, so the next started request for
        // result is the album picker.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.head_edit));

        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        // Feeding back a real JPEG file makes MainActivity start ClipImageActivity with a second
        // request for result.
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ShadowActivity.IntentForResult clipRequest = shadowOf(main).getNextStartedActivityForResult();
        ClipImageActivity clip = phone.open(ClipImageActivity.class, clipRequest.intent);
        // The upload reply has to exist before the clip result reaches MainActivity, because
        // delivering it starts the upload.
        phone.server.answer("upload/headImg", "{\"code\":200,\"data\":[\"http://img/new.jpg\"]}");
        tap(clip.findViewById(R.id.bt_ok));
        assertTrue(clip.isFinishing());
        // Handing the clip screen's result code and intent back to MainActivity uploads head.jpg,
        // then submits the returned URL as avatar, stores it in UserInfo and shows the
        // pending-review tag.
        shadowOf(main).receiveResult(clipRequest.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        assertEquals("head.jpg", phone.await("upload/headImg", 3000).getFiles().get(0).getFileName());
        assertEquals("http://img/new.jpg", phone.await("master/profile/submit", 3000).getField("avatar"));
        assertEquals("http://img/new.jpg", UserInfo.getInstance().getHeadUrl());
        assertEquals("头像待审", ((TextView) mine(main).getView().findViewById(R.id.tv_authen)).getText().toString());
    }

    @Test
    public void headTapsFollowAuthenticationAndReviewAndCardNeedsNetwork() throws Exception {
        // avatarStatus 0 and a null name, together with state 0, make the head tap offer
        // authentication instead of photo choices.
        phone.server.answer("master/resume", "{\"code\":200,\"data\":{\"avatar\":\"http://img/h.jpg\",\"avatarStatus\":0,\"name\":null}}");
        UserInfo.getInstance().setState(0);
        InformationManageActivity info = phone.open(InformationManageActivity.class, new Intent());
        phone.await("master/resume", 3000);
        assertTrue(Phone.screen(info).contains("未认证"));
        tap(info.findViewById(R.id.rv_head));
        assertTrue(Phone.screen(info), Phone.screen(info).endsWith("[dialog] | 关闭 | 去认证"));
        ShadowDialog.getLatestDialog().dismiss();

        // State 1 with avatarStatus still 0 gives a wait-for-review toast; setting avatarStatus to
        // 1 then opens the photo choices.
        UserInfo.getInstance().setState(1);
        phone.idle(2100);
        tap(info.findViewById(R.id.rv_head));
        assertEquals("请耐心等待审核结果", ShadowToast.getTextOfLatestToast());
        UserInfo.getInstance().setAvatarStatus(1);
        phone.idle(2100);
        tap(info.findViewById(R.id.rv_head));
        assertTrue(Phone.screen(info), Phone.screen(info).endsWith("[dialog] | 拍照 | 从相册选择 | 取消"));
        ShadowDialog.getLatestDialog().dismiss();

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the card screen shows the retry text and keeps the web view
        // hidden.
        shadowOf(network).setActiveNetworkInfo(null);
        MyCardActivity card = phone.open(MyCardActivity.class, new Intent());
        assertTrue(Phone.screen(card).contains("请打开网络重试～"));
        assertEquals(View.GONE, card.findViewById(R.id.webView).getVisibility());
    }

    /** The home screen after login, switched to its mine tab. */
    private MainActivity mineTab() {
        // Waiting for the resume request and idling after selecting tab 3 lets the mine fragment
        // attach and fill its views.
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.await("master/resume", 3000);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(3).select();
        phone.idle(300);
        return main;
    }

    private static Fragment4 mine(MainActivity main) {
        // Returns the first attached Fragment4 and fails the test when none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment4) {
                return (Fragment4) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    private void tap(View view) {
        view.performClick();
        phone.idle(100);
    }

    private static File photo() throws Exception {
        // A 300 by 300 ARGB bitmap compressed to JPEG at quality 90 gives the album result a real,
        // decodable image in the cache directory.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }
}
