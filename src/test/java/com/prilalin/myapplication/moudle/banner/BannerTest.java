package com.prilalin.myapplication.moudle.banner;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.fragment.Fragment1;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.moudle.notice.SysNoticeDetailActivity;
import com.prilalin.myapplication.view.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.signIn("tok-banner", 1);
        phone.server.answer("settled/getStatus", "{\"code\":200,\"data\":{\"status\":2}}");
    }

    @After
    public void tearDown() {
        phone.cleanUp();
        phone.close();
    }

    private MainActivity homeWithBanner(String banner) {
        phone.server.answer("carousel/tab-operate-carousel", "{\"code\":200,\"data\":[" + banner + "]}");
        MainActivity main = phone.open(MainActivity.class, new Intent());
        phone.idle(500);
        return main;
    }

    /** Taps the page the home banner shows. */
    private void tapBanner(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment1) {
                ViewGroup banner = fragment.getView().findViewById(R.id.banner);
                ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
                phone.idle(300);
            }
        }
    }

    @Test
    public void homeBannerOpensItsPageInTheWebView() throws Exception {
        MainActivity main = homeWithBanner("{\"image\":\"https://img.example/b.png\",\"title\":\"五一活动\","
                + "\"catalog\":\"html\",\"link\":\"https://h5.example/may\",\"hno\":\"H1\"}");
        tapBanner(main);
        StandInServer.Request dot = phone.server.lastRequest("dot/submit");
        assertEquals("2", dot.getField("event"));
        assertEquals("H1", dot.getField("commonId"));

        BannerActivity page = (BannerActivity) phone.next();
        assertTrue(Phone.screen(page).contains("五一活动"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_root).getVisibility());
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        assertEquals("https://h5.example/may", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(R.id.web_root).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());

        page.findViewById(R.id.lay_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void activityBannersOpenTheirScreenWithTypedExtras() throws Exception {
        MainActivity main = homeWithBanner("{\"image\":\"https://img.example/b.png\",\"catalog\":\"activity\",\"link\":"
                + "\"com.prilalin.myapplication.moudle.notice.SysNoticeDetailActivity#id=15&top=true&tag=a1\"}");
        tapBanner(main);
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(SysNoticeDetailActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(15L, screen.getLongExtra("id", 0));
        assertTrue(screen.getBooleanExtra("top", false));
        assertEquals("a1", screen.getStringExtra("tag"));
        assertEquals(2, screen.getIntExtra("source", 0));

        main = homeWithBanner("{\"image\":\"https://img.example/b.png\",\"catalog\":\"html\",\"link\":\"\"}");
        tapBanner(main);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkThePageAsksToRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BannerModel bannerModel = new BannerModel();
        bannerModel.setTitle("隐私政策");
        bannerModel.setLink("https://h5.example/privacy");
        BannerActivity page = phone.open(BannerActivity.class, new Intent().putExtra("bannerModel", bannerModel));
        assertTrue(Phone.screen(page).contains("隐私政策 | 请打开网络重试～"));
        assertNull(shadowOf((WebView) ((X5WebView) page.findViewById(R.id.webView)).getView()).getLastLoadedUrl());
    }
}
