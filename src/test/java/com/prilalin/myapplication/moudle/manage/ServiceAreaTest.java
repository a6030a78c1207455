/*
 * Robolectric tests for the service-area and service-distance screens, driven through the Phone
 * helper. Each test scripts the server's reply for a path with answer(), opens the activity and
 * presses views. It then reads the recorded submit request, the latest toast and whether the
 * screen is finishing. setUp logs in with a token that the tests look for on submitted requests,
 * and tearDown closes the phone before dropping the event bus. The shared district list gives ids
 * 11 and 12, and the region values in the asserted submits come from those ids.
 */
package com.prilalin.myapplication.moudle.manage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServiceAreaTest {

    /**
     * JSON fragment spliced into the data object of each area answer. It offers two districts, 11
     * and 12, so a submit that names both regions shows that two groups were filled.
     */
    private static final String DISTRICTS = "\"districts\":[{\"id\":\"11\",\"name\":\"东区\"},{\"id\":\"12\",\"name\":\"西区\"}]";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // The token given here is what the first test expects to find on the submit request.
        phone.loggedIn("tk-area");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
        Phone.dropEventBus();
    }

    /**
     * Idles 100 ms so the GridView has laid out its children before getChildAt reads one.
     * getChildAt returns null for a position with no laid-out child, and the caller would then
     * fail on findViewById.
     */
    private View cell(ChooseServiceAreaActivity area, int grid, int position) {
        phone.idle(100);
        return ((GridView) area.findViewById(grid)).getChildAt(position);
    }

    /** Opens the pick dialog from a group's add cell, ticks the district at this place and confirms. */
    private void addDistrict(ChooseServiceAreaActivity area, int grid, int position, int place) {
        // The press must come before getLatestDialog, because that call returns the dialog the
        // press just opened.
        Phone.press(cell(area, grid, position).findViewById(R.id.lay2));
        Dialog pick = ShadowDialog.getLatestDialog();
        // Lets the picker's grid lay out before the child at place is fetched.
        phone.idle(100);
        GridView offered = pick.findViewById(R.id.gv_district);
        Phone.press(offered.getChildAt(place).findViewById(R.id.tv_value));
        Phone.press(pick.findViewById(R.id.bt_sure));
    }

    @Test
    public void addsADistrictToTheSecondGroupAndSavesTheAreas() throws Exception {
        // District 11 arrives already chosen at priority 1, so the first group starts filled and
        // the picker can only offer 12.
        phone.server.answer("business/region", "{\"code\":200,\"data\":{" + DISTRICTS
                + ",\"options\":[{\"region\":\"11\",\"regionName\":\"东区\",\"regionStatus\":1,\"priority\":1}]}}");
        ChooseServiceAreaActivity area = phone.open(ChooseServiceAreaActivity.class, new Intent());
        assertTrue(Phone.screen(area).contains("东区"));
        // The preloaded district in the first group is shown without a visible close button.
        assertEquals(View.INVISIBLE, cell(area, R.id.gv_district_1, 0).findViewById(R.id.iv_close).getVisibility());

        // Picker place 0 in group 2 is 西区 (12), because 11 is already taken. The submit therefore
        // carries 11 at priority 1 and 12 at priority 2.
        addDistrict(area, R.id.gv_district_2, 0, 0);
        assertTrue(Phone.screen(area).contains("西区"));

        Phone.press(area.findViewById(R.id.save_que));
        // Waits up to 2000 ms for the submit. The regions field is JSON text and is checked by
        // substring, so key order is not tested here.
        StandInServer.Request submit = phone.server.awaitRequest("business/region/submit", 2000);
        String regions = submit.getField("regions");
        assertTrue(regions, regions.contains("\"region\":11") && regions.contains("\"priority\":1")
                && regions.contains("\"region\":12") && regions.contains("\"priority\":2"));
        assertEquals("tk-area", submit.getToken());
        // Gives the success reply time to be handled before the finishing state is read.
        phone.idle(300);
        assertTrue(area.isFinishing());
    }

    @Test
    public void aCoreDistrictIsNeededAndOnlyUnchosenDistrictsAreOffered() throws Exception {
        // With no options, no core district is set, so save is refused with a toast and the screen
        // stays open.
        phone.server.answer("business/region", "{\"code\":200,\"data\":{" + DISTRICTS + ",\"options\":[]}}");
        ChooseServiceAreaActivity area = phone.open(ChooseServiceAreaActivity.class, new Intent());
        Phone.press(area.findViewById(R.id.save_que));
        assertEquals("请选择核心服务区域", ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());

        // With nothing chosen, place 1 is 西区 (12). After that, group 3's place 0 is 东区 (11),
        // because 12 is no longer offered.
        addDistrict(area, R.id.gv_district_1, 0, 1);
        addDistrict(area, R.id.gv_district_3, 0, 0);
        assertTrue(Phone.screen(area).contains("西区") && Phone.screen(area).contains("东区"));
        // Both districts are in use, so group 2's add cell shows a toast instead of a picker.
        Phone.press(cell(area, R.id.gv_district_2, 0).findViewById(R.id.lay2));
        assertEquals("已无服务区域可选~", ShadowToast.getTextOfLatestToast());

        // Removing the third group's district offers it again.
        Phone.press(cell(area, R.id.gv_district_3, 0).findViewById(R.id.iv_close));
        // Once 11 is freed, group 2 picks it. The submit then lists 12 at priority 1 and 11 at
        // priority 2, with priority written before region.
        addDistrict(area, R.id.gv_district_2, 0, 0);
        Phone.press(area.findViewById(R.id.save_que));
        String regions = phone.server.awaitRequest("business/region/submit", 2000).getField("regions");
        assertTrue(regions, regions.contains("{\"priority\":1,\"region\":12") && regions.contains("{\"priority\":2,\"region\":11"));
        phone.idle(300);
        assertTrue(area.isFinishing());
    }

    @Test
    public void serviceDistanceStartsAt30AndARefusalKeepsTheScreen() throws Exception {
        // The static distance is zeroed so the screen starts from its default. Saving without a
        // pick then submits range 30.
        RegisterConfig.serviceDistance = 0;
        // The first save is answered with a 500 refusal; its message is toasted and the screen
        // must stay open.
        phone.server.answer("master/range/submit", "{\"code\":500,\"message\":\"保存失败\"}");
        ChooseServiceDistanceActivity distance = phone.open(ChooseServiceDistanceActivity.class, new Intent());
        Phone.press(distance.findViewById(R.id.save_que));
        // Save opens a confirmation dialog, and only its bt_apply sends the request.
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("30", phone.server.awaitRequest("master/range/submit", 2000).getField("range"));
        phone.idle(300);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(distance.isFinishing());

        phone.server.answer("master/range/submit", "{\"code\":200}");
        // Clears the recorded requests so the next awaitRequest returns the second submit, not the
        // earlier 30.
        phone.server.clearRequests();
        RecyclerView list = distance.findViewById(R.id.rcv_items);
        // The row at adapter position 4 submits range 50.
        Phone.press(list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.root));
        Phone.press(distance.findViewById(R.id.save_que));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertEquals("50", phone.server.awaitRequest("master/range/submit", 2000).getField("range"));
        phone.idle(300);
        assertTrue(distance.isFinishing());
    }
}
