package com.prilalin.myapplication.moudle.loading;

import com.prilalin.myapplication.AppStart;
import com.prilalin.myapplication.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void newInstallGoesFromPrivacyAndGuideToLogin() throws Exception {
        List<String> screens = AppStart.start(phone);

        assertTrue(screens.get(0), screens.get(0).startsWith("LoadingActivity: [dialog]"));
        assertTrue(screens.get(1).startsWith("WelcomeGuideActivity"));
        assertTrue(screens.get(2).startsWith("LoadingActivity"));
        assertTrue(screens.get(3), screens.get(3).startsWith("LoginActivity") && screens.get(3).contains("登录"));
        assertEquals(4, screens.size());
        assertNotNull(phone.server.awaitRequest("version/last/android", 1000));
    }
}
