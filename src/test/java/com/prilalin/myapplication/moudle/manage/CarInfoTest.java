package com.prilalin.myapplication.moudle.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {

    /**
     * One saved truck with id 7. Catalog, load, volume and the three dimensions are all strings,
     * and the submit body later checks them in that form.
     */
    private static final String ONE_TRUCK = "{\"code\":200,\"data\":[{\"id\":7,\"catalog\":\"1\",\"load\":\"2\","
            + "\"volume\":\"8\",\"length\":\"4.2\",\"width\":\"2\",\"high\":\"1.9\"}]}";

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loggedIn("tk-car");
    }

    @After
    public void tearDown() throws Exception {
        phone.close();
        Phone.dropEventBus();
    }

    /**
     * Scrolls first so the row is bound; findViewHolderForAdapterPosition returns null for a row
     * that is not laid out, and the press would then fail with a NullPointerException.
     */
    private void clickRow(Activity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.rcv_items);
        list.scrollToPosition(position);
        phone.idle(100);
        Phone.press(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    @Test
    public void editsTheLoadOfATruckAndSubmitsTheListOnLeaving() throws Exception {
        phone.server.answer("business/trucks", ONE_TRUCK);
        CarInfoActivity cars = phone.open(CarInfoActivity.class, new Intent());
        String shown = Phone.screen(cars);
        // The size text joins length, width and high as 4.2x2x1.9, and load 2 and volume 8 get
        // their unit suffixes.
        assertTrue(shown, shown.contains("货车1") && shown.contains("小型货车") && shown.contains("2吨")
                && shown.contains("4.2x2x1.9米") && shown.contains("8方"));

        clickRow(cars, 0, R.id.rv_car_heave);
        Activity load = phone.next();
        assertTrue(load instanceof CarHeaveAdjustActivity);
        EditText heavy = load.findViewById(R.id.et_heavy);
        assertEquals("2", heavy.getText().toString());
        // The spaces are deliberate: the submit body must contain "3" and not " 3 ", which proves
        // the editor trims its input.
        heavy.setText(" 3 ");
        Phone.press(load.findViewById(R.id.bt_commit));
        phone.idle(200);
        assertTrue(load.isFinishing());
        assertTrue(Phone.screen(cars).contains("3吨"));

        // Leaving the list is what sends the submit request, which the test awaits with a 2000 ms
        // limit.
        Phone.press(cars.findViewById(R.id.lay_back));
        StandInServer.Request submit = phone.server.awaitRequest("business/truck/submit", 2000);
        assertNotNull(submit);
        assertEquals("tk-car", submit.getToken());
        // The unedited field high must still be sent with its old value alongside the edited load.
        assertTrue(submit.getBody(), submit.getBody().contains("\"id\":7") && submit.getBody().contains("\"load\":\"3\"")
                && submit.getBody().contains("\"high\":\"1.9\""));
        assertTrue(cars.isFinishing());
    }

    @Test
    public void anIncompleteNewTruckIsHeldBackAndSavedTrucksAreDeletedOnTheServer() throws Exception {
        phone.server.answer("business/trucks", ONE_TRUCK);
        CarInfoActivity cars = phone.open(CarInfoActivity.class, new Intent());
        // Outside edit mode bt_function appends a blank truck, named by its position in the list.
        Phone.press(cars.findViewById(R.id.bt_function));
        phone.idle(100);
        assertTrue(Phone.screen(cars).contains("货车2"));

        // Leaving with the new truck unfilled asks first and does not leave.
        Phone.press(cars.findViewById(R.id.lay_back));
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());
        assertFalse(cars.isFinishing());
        Phone.press(check.findViewById(R.id.bt_apply));

        // Its type row opens the type list with its temporary id; choosing a type fills it in.
        clickRow(cars, 1, R.id.rv_car_type);
        Activity types = phone.next();
        // The unsaved truck is passed by its temporary id -2 rather than a server id.
        assertEquals(-2, types.getIntent().getIntExtra("carId", 0));
        RecyclerView typeList = types.findViewById(R.id.rcv_items);
        // Picks adapter position 3 of the type list; the chooser then finishes and the list shows
        // that type's name.
        Phone.press(typeList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_root));
        phone.idle(100);
        assertTrue(types.isFinishing());
        assertTrue(Phone.screen(cars).contains("大型货车"));

        // In edit mode the saved truck is deleted on the server, the unsaved one only here.
        Phone.press(cars.findViewById(R.id.save_que));
        Phone.press(cars.findViewById(R.id.bt_function));
        // Pressing delete with nothing selected only shows a toast.
        assertEquals("请选择要删除的信息", ShadowToast.getTextOfLatestToast());
        clickRow(cars, 0, R.id.lay_select);
        clickRow(cars, 1, R.id.lay_select);
        Phone.press(cars.findViewById(R.id.bt_function));
        Phone.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        StandInServer.Request delete = phone.server.awaitRequest("business/truck/delete", 2000);
        // Only the saved truck's id 7 is sent; the new truck with id -2 is removed locally, so the
        // list ends with no items.
        assertEquals("[7]", delete.getBody());
        phone.idle(300);
        assertEquals(0, ((RecyclerView) cars.findViewById(R.id.rcv_items)).getAdapter().getItemCount());
        // Deleting does not also send a submit; no request to that endpoint was recorded.
        assertNull(phone.server.lastRequest("business/truck/submit"));
    }

    @Test
    public void aTruckSavedWithoutATypeOpensTheTypeList() throws Exception {
        // A truck with no catalog field opens the type list with its real id 7 and an empty type
        // name rather than null.
        phone.server.answer("business/trucks", "{\"code\":200,\"data\":[{\"id\":7,\"load\":\"2\"}]}");
        CarInfoActivity cars = phone.open(CarInfoActivity.class, new Intent());
        clickRow(cars, 0, R.id.rv_car_type);
        Activity types = phone.next();
        assertEquals(7, types.getIntent().getIntExtra("carId", 0));
        assertEquals("", types.getIntent().getStringExtra("carTypeName"));
    }

    @Test
    public void hasCarChoiceIsSavedAndAServerRefusalIsShown() throws Exception {
        // The first save is refused with code 500 and a message.
        phone.server.answer("business/profile/submit", "{\"code\":500,\"message\":\"资料审核中\"}");
        HasCarAcitivity hasCar = phone.open(HasCarAcitivity.class, new Intent().putExtra("hasCar", false));
        Phone.press(hasCar.findViewById(R.id.rv1));
        assertEquals("1", phone.server.awaitRequest("business/profile/submit", 2000).getField("truckState"));
        phone.idle(300);
        assertEquals("资料审核中", ShadowToast.getTextOfLatestToast());
        // A refused save shows the server message and leaves the screen open, whereas the code 200
        // answer below finishes it.
        assertFalse(hasCar.isFinishing());

        phone.server.answer("business/profile/submit", "{\"code\":200}");
        // Clearing recorded requests makes the next await match the second submit and not the
        // first one.
        phone.server.clearRequests();
        Phone.press(hasCar.findViewById(R.id.rv2));
        // rv1 sent truckState "1" and rv2 sends "0".
        assertEquals("0", phone.server.awaitRequest("business/profile/submit", 2000).getField("truckState"));
        phone.idle(300);
        assertTrue(hasCar.isFinishing());
    }
}
