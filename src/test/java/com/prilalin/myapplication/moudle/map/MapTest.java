/*
 * Robolectric tests for the native map picker (KMapActivity), the web map (TMapActivity) and
 * navigation from the order screen. The picker posts the chosen AdressModel on the event bus;
 * Listener keeps only type-41 messages and is registered for each test. locateAt feeds one fix
 * through both location providers and sets PrilalinApp.city itself. openMap grants location
 * permissions and enables the providers before opening. openOrder installs packages whose
 * activities accept view intents, so the order screen's navigation dialog can offer them. It then
 * loads an order whose addresses are spliced into ORDER.
 */
package com.prilalin.myapplication.moudle.map;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /** Catches the events the map screen posts, as the address screen would. */
    public static class Listener {
        public final List<EventBusMessage> got = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusMessage message) {
            if (message.getType() == 41) {
                got.add(message);
            }
        }
    }

    private Phone phone;
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "token-1";
        PrilalinApp.hasLogin = true;
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
        phone.close();
    }

    /** The phone's position fix at (lat, lng); Robolectric's geocoder names no place, so the app keeps the city it had. */
    private void locateAt(double lat, double lng, String city) {
        // The city is set before the fix is pushed, and the pick checks compare places against
        // this city.
        PrilalinApp.city = city;
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The same fix goes through both the GPS and network providers, so it arrives whichever
        // one the screen listens to.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
        // Gives the location callbacks and the nearby-place lookup 500 ms to run.
        phone.idle(500);
    }

    private KMapActivity openMap() {
        // Granting both permissions before opening keeps the permission dialog away.
        // refusedLocationPermissionSaysSo opens without this step and taps that dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return phone.open(KMapActivity.class, new Intent());
    }

    private static String shownRows(RecyclerView list) {
        // Lays the list out at 1080 wide and up to 1920 tall so its rows exist as children. It
        // returns each row's tv_street text followed by '|', e.g. "人民广场|上海博物馆|".
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_street)).getText()).append('|');
        }
        return rows.toString();
    }

    /**
     * Lays the list out, then clicks the root of the first row that contains the street text. It
     * throws an AssertionError naming the street if no shown row has it.
     */
    private static void clickRow(RecyclerView list, String street) {
        shownRows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Phone.withText(list.getChildAt(i), street) != null) {
                list.getChildAt(i).findViewById(R.id.root).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + street);
    }

    @Test
    public void placeNearThePhoneIsPickedAsTheAddress() throws Exception {
        KMapActivity map = openMap();
        // Before any fix arrives, the screen shows "正在定位...".
        assertTrue(Phone.screen(map).contains("正在定位..."));
        locateAt(31.231706, 121.472644, "上海市");
        assertTrue(Phone.screen(map), Phone.screen(map).contains("上海市"));
        RecyclerView places = map.findViewById(R.id.rcv_address);
        String rows = shownRows(places);
        // The nearby list starts with 人民广场, includes 上海博物馆 and leaves out 外滩.
        assertTrue(rows, rows.startsWith("人民广场|") && rows.contains("上海博物馆|") && !rows.contains("外滩"));

        clickRow(places, "上海博物馆");
        phone.idle(300);
        // Picking a nearby row does not reorder the list.
        assertTrue(shownRows(places).startsWith("人民广场|"));
        phone.tap(map.findViewById(R.id.save_que));
        phone.idle(300);

        assertTrue(map.isFinishing());
        // One type-41 message carries the pick: city, district, a detail of house number plus
        // name, and a latitude of 31.22836 within 1e-4.
        assertEquals(1, listener.got.size());
        AdressModel picked = (AdressModel) listener.got.get(0).getObject();
        assertEquals("上海市", picked.getCity());
        assertEquals("黄浦区", picked.getDistrict());
        assertEquals("201号上海博物馆", picked.getDetail());
        assertEquals(31.22836, picked.getLatitude(), 1e-4);
    }

    @Test
    public void searchSuggestsPlacesOfTheLocatedCityOnly() throws Exception {
        KMapActivity map = openMap();
        locateAt(31.231706, 121.472644, "上海市");
        phone.tap(map.findViewById(R.id.save_que));
        // Saving before any place is picked toasts "请先选择地址".
        assertEquals("请先选择地址", Phone.toast());

        EditText keyword = map.findViewById(R.id.et_keyword);
        keyword.requestFocus();
        // Focusing the keyword field shows the search result panel.
        assertEquals(View.VISIBLE, map.findViewById(R.id.rv_search_result).getVisibility());
        keyword.setText("博物");
        phone.idle(300);
        RecyclerView suggestions = map.findViewById(R.id.rcv_search);
        // "博物" yields exactly one suggestion.
        assertEquals("上海博物馆|", shownRows(suggestions));

        clickRow(suggestions, "上海博物馆");
        phone.idle(300);
        // Picking a suggestion hides the panel and puts that place at the top of the nearby list.
        assertEquals(View.GONE, map.findViewById(R.id.rv_search_result).getVisibility());
        assertTrue(shownRows((RecyclerView) map.findViewById(R.id.rcv_address)).startsWith("上海博物馆|"));
    }

    @Test
    public void placesOutsideTheLocatedCityAreRefused() throws Exception {
        KMapActivity map = openMap();
        // The city is set to 北京市 while the fix lies in 上海. Picking a 上海 place shows the
        // out-of-city message, saving still toasts, and no message is posted.
        locateAt(31.231706, 121.472644, "北京市");
        clickRow((RecyclerView) map.findViewById(R.id.rcv_address), "上海博物馆");
        String shown = Phone.screen(map);
        assertTrue(shown, shown.contains("当前定位城市为【北京市】,请选择【北京市】范围内的位置。"));
        phone.tap(map.findViewById(R.id.save_que));
        assertEquals("请先选择地址", Phone.toast());
        assertTrue(listener.got.isEmpty());
    }

    @Test
    public void refusedLocationPermissionSaysSo() throws Exception {
        // Opened without granted permissions; pressing "拒绝" in the permission dialog shows "定位失败"
        // and toasts the permission error.
        KMapActivity map = phone.open(KMapActivity.class, new Intent());
        phone.tap(Phone.withText(Phone.dialog().getWindow().getDecorView(), "拒绝"));
        assertTrue(Phone.screen(map), Phone.screen(map).contains("定位失败"));
        assertEquals("无法获取定位权限", Phone.toast());
    }

    /**
     * The %s receives the addresses array contents through String.format. An empty string gives an
     * order with no addresses.
     */
    private static final String ORDER = "{\"code\":200,\"data\":{\"order\":{\"id\":77,\"ono\":\"ON77\",\"subject\":\"搬家\",\"status\":3,"
            + "\"trade\":2,\"amount\":200,\"addonAmount\":0},\"timeline\":{\"hrtime\":\"2024-05-01 10:00:00\"},\"combine\":{\"require\":{\"id\":3,\"trade\":2,\"subject\":\"搬家\",\"mobile\":\"138****5678\",\"addresses\":[%s]}}}}";
    /**
     * Coordinates are JSON strings. FROM's latitude and longitude become the destination in the
     * single-address route.
     */
    private static final String FROM = "{\"name\":\"张三\",\"address\":\"人民大道201号\",\"latitude\":\"31.22836\",\"longitude\":\"121.47546\"}";
    private static final String TO = "{\"name\":\"李四\",\"address\":\"世纪大道1号\",\"latitude\":\"31.239702\",\"longitude\":\"121.499763\"}";

    private OrderInfoActivity openOrder(String addresses, String... mapApps) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each package gets a PackageInfo and a Route activity that accepts ACTION_VIEW with the
        // default category. The data scheme is qqmap for com.tencent.map and amapuri for any other
        // package.
        for (String app : mapApps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            apps.installPackage(info);
            IntentFilter routes = new IntentFilter(Intent.ACTION_VIEW);
            routes.addCategory(Intent.CATEGORY_DEFAULT);
            routes.addDataScheme(app.equals("com.tencent.map") ? "qqmap" : "amapuri");
            ComponentName route = new ComponentName(app, app + ".Route");
            apps.addActivityIfNotPresent(route);
            apps.addIntentFilterForActivity(route, routes);
        }
        // These are the phone's position, and they become the route's starting coordinates.
        PrilalinApp.latitude = 31.231706;
        PrilalinApp.longitude = 121.472644;
        PrilalinApp.address = "人民广场";
        phone.server.answer("order/detail/77", String.format(ORDER, addresses));
        OrderInfoActivity order = phone.open(OrderInfoActivity.class, new Intent().putExtra("order", 77));
        // Waits for the order detail so the address row is filled before a test taps it.
        phone.waitFor("order/detail/77", 3000);
        return order;
    }

    @Test
    public void navigationOpensTheInstalledMapAppToTheCustomer() throws Exception {
        OrderInfoActivity order = openOrder(FROM, "com.tencent.map");
        phone.tap(order.findViewById(R.id.lay_address_start));
        View choices = Phone.dialog().getWindow().getDecorView();
        // The choice dialog lists only installed map packages; a label for one that is absent is
        // not shown.
        assertNull(Phone.withText(choices, "百度地图"));
        // The label's parent is tapped because that parent receives the tap.
        phone.tap((View) Phone.withText(choices, "腾讯地图").getParent());

        Intent route = shadowOf(order).getNextStartedActivity();
        assertEquals("com.tencent.map", route.getPackage());
        String uri = route.getDataString();
        // With one address, the route runs from the phone's position to that address.
        assertTrue(uri, uri.startsWith("qqmap://map/routeplan?") && uri.contains("fromcoord=31.231706,121.472644")
                && uri.contains("tocoord=31.22836,121.47546"));
    }

    @Test
    public void navigationAsksWhichLegAndNeedsAMapApp() throws Exception {
        OrderInfoActivity order = openOrder(FROM + "," + TO, "com.autonavi.minimap");
        phone.tap(order.findViewById(R.id.lay_address_start));
        // With two addresses, a leg dialog comes first. "从地址一到地址二" routes from FROM (slat/slon) to
        // TO (dlat/dlon).
        phone.tap((View) Phone.withText(Phone.dialog().getWindow().getDecorView(), "从地址一到地址二").getParent());
        phone.tap((View) Phone.withText(Phone.dialog().getWindow().getDecorView(), "高德地图").getParent());
        String uri = shadowOf(order).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/") && uri.contains("slat=31.22836&slon=121.47546")
                && uri.contains("dlat=31.239702&dlon=121.499763"));

        // After the only map package is removed and the screen has idled, tapping the address
        // shows the no-map-app message in a dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.autonavi.minimap");
        phone.idle(2000);
        phone.tap(order.findViewById(R.id.lay_address_start));
        assertTrue(Phone.screen(order), Phone.screen(order).contains("你的手机没有地图App，请先前往应用市场下载地图App。"));
        assertNotNull(Phone.dialog());
    }

    @Test
    public void navigationToAnOrderWithoutAnAddressOpensNoMap() throws Exception {
        // With no address, tapping starts no activity and opens no dialog.
        OrderInfoActivity order = openOrder("", "com.tencent.map");
        phone.tap(order.findViewById(R.id.lay_address_start));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertNull(Phone.dialog());
    }

    @Test
    public void webMapKeepsThePageLocationUntilOneIsChosen() throws Exception {
        PrilalinApp.latitude = 31.23;
        PrilalinApp.longitude = 121.47;
        TMapActivity map = phone.open(TMapActivity.class, new Intent());
        android.webkit.WebView page = webView(map.getWindow().getDecorView());
        // The loaded URL ends with "?&coord=31.23,121.47", built from PrilalinApp's latitude and
        // longitude.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("?&coord=31.23,121.47"));
        phone.tap(map.findViewById(R.id.save_que));
        assertEquals("请先选择地址", Phone.toast());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private static android.webkit.WebView webView(View root) {
        if (root instanceof android.webkit.WebView) {
            return (android.webkit.WebView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.webkit.WebView found = webView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
