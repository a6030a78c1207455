/*
 * Drives the master's permanent-address screens under Robolectric through a Phone that opens
 * activities, answers server paths with canned JSON and waits on the requests the screens send.
 * setUp puts login state into the static PrilalinApp and UserInfo fields before every test. Each
 * test then reaches ChangeAddressActivity, either from InformationManageActivity or directly after
 * seeding UserInfo with storedAddress. It checks the texts and toasts shown and the fields of the
 * master/address/submit request. The last two tests cover the location tip dialog and the address
 * step of registration in AdressFragment. Each answer is registered before the tap that leads to
 * its request.
 */
package com.prilalin.myapplication.moudle.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.fragment.AdressFragment;
import com.prilalin.myapplication.model.CityModel;
import com.prilalin.myapplication.model.DistrictModel;
import com.prilalin.myapplication.model.ProvinceModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.moudle.main.AddressChangeActivity;
import com.prilalin.myapplication.moudle.map.KMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * A new Phone for every test, built in setUp and closed in tearDown.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        Phone.enableClicks();
        // Login state sits in static fields, so it is set again before each test instead of
        // carried over from an earlier one.
        PrilalinApp.userToken = "tok";
        PrilalinApp.hasLogin = true;
        UserInfo.getInstance().setDirect(0);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void permanentAddressIsChangedThroughTheMap() throws Exception {
        // The profile answer names Beijing, and await blocks for up to 3000 ms until
        // InformationManageActivity has asked for master/resume.
        phone.server.answer("master/resume", resume("北京市", "北京市", "东城区"));
        InformationManageActivity info = phone.open(InformationManageActivity.class, new Intent());
        phone.await("master/resume", 3000);
        info.findViewById(R.id.rv_address).performClick();
        ChangeAddressActivity change = (ChangeAddressActivity) phone.next();
        // The address line is province, city, district, streetName and address run together, so
        // "北京市"+"北京市"+"东城区"+"东长安街"+"1号" gives the text checked here; houseNum "101室" goes to the
        // detail field.
        assertEquals("北京市北京市东城区东长安街1号", text(change, R.id.tv_address));
        assertEquals("101室", text(change, R.id.et_detail));
        // With a non-empty district the town row stays hidden;
        // townMustBeChosenInACityWithoutDistricts shows that an empty district brings it up.
        assertFalse(change.findViewById(R.id.lay_district).isShown());

        // The map reads the current province and city from PrilalinApp, and location permissions
        // are granted on the application shadow before the map opens.
        PrilalinApp.province = "上海市";
        PrilalinApp.city = "上海市";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        change.findViewById(R.id.lay_address).performClick();
        KMapActivity map = (KMapActivity) phone.next();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2397);
        here.setLongitude(121.4997);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A simulated GPS fix at 31.2397, 121.4997; the following 500 ms idle lets the map fill
        // rcv_address before its first row is clicked.
        shadowOf(locations).simulateLocation(here);
        phone.idle(500);
        ((RecyclerView) map.findViewById(R.id.rcv_address)).getChildAt(0).performClick();
        phone.idle(100);
        map.findViewById(R.id.save_que).performClick();
        phone.idle(300);
        assertTrue(map.isFinishing());
        // Saving on the map finishes it and hands the chosen place back, so change now shows the
        // Shanghai province, city, district and road plus the place name.
        assertEquals("上海市上海市浦东新区世纪大道1号东方明珠广播电视塔", text(change, R.id.tv_address));

        ((EditText) change.findViewById(R.id.et_detail)).setText("202室");
        change.findViewById(R.id.save_que).performClick();
        phone.idle(100);
        // Save opens a confirmation dialog first; the Shanghai profile answer is registered before
        // bt_apply, so the refresh after submitting reads the new address.
        assertTrue(Phone.screen(change).contains("平台会根据您新的常住地址推单，确定要修改吗？"));
        phone.server.answer("master/resume", resume("上海市", "上海市", "浦东新区"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();

        StandInServer.Request submit = phone.await("master/address/submit", 3000);
        assertEquals("上海市", submit.getField("provinceName"));
        assertEquals("浦东新区", submit.getField("districtName"));
        // The road picked on the map comes back as streetName without its house number "1号", and
        // houseNum is the edited "202室", not the stored "101室".
        assertEquals("世纪大道", submit.getField("streetName"));
        assertEquals("202室", submit.getField("houseNum"));
        assertNotNull(submit.getField("latitude"));
        phone.idle(500);
        assertTrue(change.isFinishing());
        // After the submit, InformationManageActivity shows the refreshed profile as
        // province-city-district joined with hyphens.
        assertEquals("上海市-上海市-浦东新区", text(info, R.id.tv_address));
    }

    @Test
    public void saveIsRefusedWithoutAddressOrHouseNumberAndShowsServerRefusal() throws Exception {
        // The names are the text "null", not Java null; with them the address shows the
        // placeholder and save is refused with the address toast.
        storedAddress("null", "null", "null", null);
        ChangeAddressActivity change = phone.open(ChangeAddressActivity.class, new Intent());
        assertEquals("点击选择", text(change, R.id.tv_address));
        change.findViewById(R.id.save_que).performClick();
        assertEquals("请选择常住地址~", ShadowToast.getTextOfLatestToast());

        // A real address with a null houseNum moves the refusal on to the house-number toast.
        storedAddress("上海市", "上海市", "浦东新区", null);
        change = phone.open(ChangeAddressActivity.class, new Intent());
        change.findViewById(R.id.save_que).performClick();
        assertEquals("请填写门牌号~", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_detail)).setText("8号");
        // More than two seconds of Robolectric time pass between the two save taps; the
        // registration test waits the same way.
        phone.idle(2100);

        // A code 500 answer makes the screen toast the server's message and stay open, even though
        // the request went out with the typed house number.
        phone.server.answer("master/address/submit", "{\"code\":500,\"message\":\"地址不在服务范围\"}");
        change.findViewById(R.id.save_que).performClick();
        phone.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        assertEquals("8号", phone.await("master/address/submit", 3000).getField("houseNum"));
        assertEquals("地址不在服务范围", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void townMustBeChosenInACityWithoutDistricts() throws Exception {
        // An empty district name is the case that shows the town row (rv_district) with its
        // placeholder, and save stays disabled until a town is picked.
        storedAddress("广东省", "东莞市", "", "8号");
        ChangeAddressActivity change = phone.open(ChangeAddressActivity.class, new Intent());
        assertEquals(View.VISIBLE, change.findViewById(R.id.rv_district).getVisibility());
        assertEquals("点击选择", text(change, R.id.tv_town));
        ((EditText) change.findViewById(R.id.et_detail)).setText("9号");
        assertFalse(change.findViewById(R.id.save_que).isEnabled());

        phone.server.answer("master/address/town", "{\"code\":200,\"data\":[{\"id\":5,\"name\":\"松山湖\"},{\"id\":6,\"name\":\"虎门镇\"}]}");
        change.findViewById(R.id.lay_district).performClick();
        // The town request carries the city name, here "东莞市".
        StandInServer.Request towns = phone.await("master/address/town", 3000);
        assertEquals("东莞市", towns.getField("city"));
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_district);
        phone.idle(300);
        // The list is read after a 300 ms idle so its rows exist; child 1 is the second entry,
        // "虎门镇" with id 6.
        list.getChildAt(1).performClick();
        assertEquals("虎门镇", text(change, R.id.tv_town));
        ((EditText) change.findViewById(R.id.et_detail)).setText("10号");
        assertTrue(change.findViewById(R.id.save_que).isEnabled());

        change.findViewById(R.id.save_que).performClick();
        phone.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        // The picked town is sent in place of a district, as districtName.
        assertEquals("虎门镇", phone.await("master/address/submit", 3000).getField("districtName"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void locationTipOffersTheAddressChange() throws Exception {
        // The dialog quotes the "current" and "address" extras in its message; "translate" decides
        // what bt_apply does.
        Intent tip = new Intent().putExtra("current", "上海市浦东新区").putExtra("address", "北京市东城区").putExtra("translate", true);
        AddressChangeActivity dialog = phone.open(AddressChangeActivity.class, tip);
        assertTrue(Phone.screen(dialog).contains("检测到您当前的位置在（上海市浦东新区),系统会根据您填写的常住地址（北京市东城区)"));
        // Opening the tip sends master/location/tip without any user action.
        assertNotNull(phone.await("master/location/tip", 3000));
        // UserInfo is seeded before bt_apply because the ChangeAddressActivity it opens reads the
        // stored address.
        storedAddress("北京市", "北京市", "东城区", "101室");
        dialog.findViewById(R.id.bt_apply).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(phone.next() instanceof ChangeAddressActivity);

        // With translate false, bt_apply only finishes the dialog, so phone.next has no new
        // activity to return.
        dialog = phone.open(AddressChangeActivity.class, tip.putExtra("translate", false));
        dialog.findViewById(R.id.bt_apply).performClick();
        assertTrue(dialog.isFinishing());
        assertNull(phone.next());
    }

    @Test
    public void registrationAddressIsHandedToTheServiceInfoStep() throws Exception {
        // At registration the address comes from these PrilalinApp statics, not from UserInfo, and
        // tv_address runs province, city, district and street together.
        PrilalinApp.province = "上海市";
        PrilalinApp.city = "上海市";
        PrilalinApp.cityCode = "310100";
        PrilalinApp.district = "浦东新区";
        PrilalinApp.street = "世纪大道1号";
        // LoginActivity opened with result 6 hosts the pushed AdressFragment; its views are read
        // through the fragment's view.
        LoginActivity register = phone.open(LoginActivity.class, new Intent().putExtra("result", 6));
        AdressFragment address = AdressFragment.newInstance(new Bundle());
        register.pushFragment(address);
        phone.idle(100);
        View page = address.getView();
        assertEquals("上海市上海市浦东新区世纪大道1号", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());

        page.findViewById(R.id.save_que).performClick();
        assertEquals("请填写门牌号~", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_detail)).setText("3栋");
        phone.idle(2100);
        page.findViewById(R.id.save_que).performClick();
        phone.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        phone.idle(300);

        // Confirming removes the fragment and leaves register showing the address as
        // province-city-district joined with hyphens.
        assertFalse(address.isAdded());
        assertTrue(Phone.screen(register), Phone.screen(register).contains("上海市-上海市-浦东新区"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The profile that master/resume returns, as InformationManagePresenter reads it. */
    private static String resume(String province, String city, String district) {
        // Only the three names vary; the ids, streetName "东长安街", address "1号" and houseNum "101室"
        // are the same in every answer.
        return "{\"code\":200,\"data\":{\"master\":7,\"gender\":1,\"name\":\"张三\",\"mobile\":\"138****0001\","
                + "\"province\":31,\"provinceName\":\"" + province + "\",\"city\":310100,\"cityName\":\"" + city + "\","
                + "\"district\":310115,\"districtName\":\"" + district + "\",\"street\":1,\"streetName\":\"东长安街\","
                + "\"address\":\"1号\",\"houseNum\":\"101室\"}}";
    }

    /** The address as InformationManagePresenter stores it in UserInfo after master/resume. */
    private static void storedAddress(String province, String city, String district, String houseNum) {
        // The ids are the same for every call whatever names are given, the street and address
        // detail are always empty, and only houseNum may be null.
        ProvinceModel provinceModel = new ProvinceModel();
        provinceModel.setId("44");
        provinceModel.setName(province);
        CityModel cityModel = new CityModel();
        cityModel.setId("441900");
        cityModel.setName(city);
        DistrictModel districtModel = new DistrictModel();
        districtModel.setId("0");
        districtModel.setName(district);
        StreetModel streetModel = new StreetModel();
        streetModel.setId("0");
        streetModel.setName("");
        UserInfo user = UserInfo.getInstance();
        user.setProvinceModel(provinceModel);
        user.setCityModel(cityModel);
        user.setDistrictModel(districtModel);
        user.setStreetModel(streetModel);
        user.setAddressDetail("");
        user.setHouseNum(houseNum);
    }
}
