package com.prilalin.myapplication.moudle.bag;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.Phone;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsureTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        PrilalinApp.userToken = "tk1";
        PrilalinApp.hasLogin = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private void pickFromGallery(Activity screen, int slot) throws Exception {
        phone.click(screen.findViewById(slot));
        assertTrue(phone.clickText(ShadowDialog.getLatestDialog(), "从相册选择"));
        phone.answerResult(screen, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(Phone.picture(64, 40))));
        phone.idle(500);
    }

    @Test
    public void reportedInjuryUploadsIdCardPhotos() throws Exception {
        phone.server.answer("insure/bills/all", "{\"code\":200,\"data\":{\"list\":[{\"id\":1,\"serial\":\"S100\",\"service\":\"空调安装\","
                + "\"catalog\":\"A款\",\"business\":\"ON77\",\"amount\":\"2\",\"ctime\":\"2024-01-05\"}]}}");
        phone.server.answer("insure/detail/ON77", "{\"code\":200,\"data\":{\"order\":5,\"bill\":{\"serial\":\"S100\",\"service\":\"空调安装\","
                + "\"catalog\":\"A款\",\"business\":\"ON77\",\"amount\":\"2\"},\"report\":{\"id\":9,\"report\":1,\"swtHurt\":\"1\",\"swtLoss\":\"0\"}}}");
        phone.server.answer("insure/view/subject/hurt/9", "{\"code\":200,\"data\":[{\"id\":1,\"type\":1,\"name\":\"本人身份证\",\"group\":\"身份证明\"},"
                + "{\"id\":2,\"type\":2,\"name\":\"事故现场照片\",\"group\":\"现场\",\"data\":[\"http://x/a.jpg\"]}]}");
        phone.server.answer("upload/insure", "{\"code\":200,\"data\":[\"http://x/card.jpg\"]}");
        phone.server.answer("insure/upload", "{\"code\":\"200\"}");

        InsureActivity insure = phone.open(InsureActivity.class, new Intent());
        assertEquals("1", phone.runUntil("insure/bills/all", 2000).getField("page"));
        phone.idle(500);
        RecyclerView bills = insure.findViewById(R.id.rcv_insure_orders);
        assertTrue(Phone.screen(insure), Phone.screen(insure).contains("流水号：S100"));
        phone.click(bills.getChildAt(0).findViewById(R.id.root));
        Activity detail = phone.next();
        phone.runUntil("insure/detail/ON77", 2000);
        phone.idle(300);
        assertEquals("正收集理赔资料", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("提交师傅人伤资料", ((TextView) detail.findViewById(R.id.bt_function_2)).getText().toString());

        phone.click(detail.findViewById(R.id.bt_function_2));
        Activity materials = phone.next();
        assertTrue(materials instanceof UpInsureInfoActivity);
        phone.runUntil("insure/view/subject/hurt/9", 2000);
        phone.idle(300);
        assertTrue(Phone.screen(materials), Phone.screen(materials).contains("本人身份证 | 未上传"));
        assertTrue(Phone.screen(materials).contains("事故现场照片 | 已上传"));
        ViewGroup rows = materials.findViewById(R.id.lay_materials);
        View first = null;
        for (int i = 0; i < rows.getChildCount() && first == null; i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "本人身份证".equals(((TextView) name).getText().toString())) {
                first = rows.getChildAt(i);
            }
        }
        phone.click(first);
        Activity photos = phone.next();
        assertTrue(photos instanceof UpPersonPhothoActivity);
        phone.idle(300);
        assertFalse(photos.findViewById(R.id.bt_function_1).isEnabled());

        pickFromGallery(photos, R.id.lay_photho_1);
        assertFalse(photos.findViewById(R.id.bt_function_1).isEnabled());
        pickFromGallery(photos, R.id.lay_photho_2);
        assertTrue(photos.findViewById(R.id.bt_function_1).isEnabled());
        phone.server.clearRequests();
        phone.click(photos.findViewById(R.id.bt_function_1));
        StandInServer.Request upload = phone.runUntil("insure/upload", 3000);
        assertEquals(2, phone.server.requests("upload/insure").size());
        assertEquals("pic", phone.server.requests("upload/insure").get(0).getFiles().get(0).getName());
        assertEquals("9", upload.getField("id"));
        assertEquals("1", upload.getField("type"));
        assertEquals("initial", upload.getField("period"));
        assertEquals("[\"http://x/card.jpg\",\"http://x/card.jpg\"]", upload.getField("data"));
        phone.idle(300);
        assertTrue(Phone.screen(photos), Phone.screen(photos).contains("提交成功"));
        phone.idle(1200);
        assertTrue(photos.isFinishing());
        assertEquals(1, phone.server.requests("insure/view/subject/hurt/9").size());

        // Built again by the system, the list of bills comes back.
        phone.server.clearRequests();
        InsureActivity again = phone.restore(insure);
        assertEquals("1", phone.runUntil("insure/bills/all", 2000).getField("page"));
        phone.idle(500);
        assertTrue(Phone.screen(again), Phone.screen(again).contains("流水号：S100"));
    }

    @Test
    public void otherPhotosAppendAndCollectedMaterialsShow() throws Exception {
        phone.server.answer("insure/view/item/8/9", "{\"code\":200,\"data\":{\"id\":3,\"type\":8,\"name\":\"财产受损照片\",\"data\":[\"http://x/1.jpg\",\"http://x/2.jpg\"]}}");
        phone.server.answer("upload/insure", "{\"code\":200,\"data\":[\"http://x/3.jpg\"]}");
        phone.server.answer("insure/upload", "{\"code\":\"FBD-INS-0001\",\"message\":\"报案已结束\"}");
        UpOtherPhothoActivity other = phone.open(UpOtherPhothoActivity.class, new Intent().putExtra("type", 5).putExtra("id", 9));
        phone.runUntil("insure/view/item/8/9", 2000);
        phone.idle(300);
        assertEquals("补充财产受损照片(最多8张)", ((TextView) other.findViewById(R.id.tv_node)).getText().toString());
        assertFalse(other.findViewById(R.id.bt_function_1).isEnabled());

        GridView grid = other.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(phone.clickText(ShadowDialog.getLatestDialog(), "从相册选择"));
        ImageItem item = new ImageItem();
        item.sourcePath = Phone.picture(80, 60).getPath();
        item.thumbnailPath = item.sourcePath;
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(item);
        phone.answerResult(other, Activity.RESULT_OK, new Intent().putExtra("image_list", chosen));
        assertTrue(other.findViewById(R.id.bt_function_1).isEnabled());
        phone.click(other.findViewById(R.id.bt_function_1));
        StandInServer.Request upload = phone.runUntil("insure/upload", 3000);
        assertEquals("8", upload.getField("type"));
        assertEquals("append", upload.getField("period"));
        assertEquals("[\"http://x/3.jpg\"]", upload.getField("data"));
        phone.idle(300);
        assertTrue(Phone.screen(other), Phone.screen(other).contains("报案已结束"));
        assertFalse(other.isFinishing());

        phone.server.answer("insure/detail/ON77", "{\"code\":200,\"data\":{\"bill\":{\"serial\":\"S100\"},"
                + "\"report\":{\"id\":9,\"report\":1,\"swtHurt\":\"0\",\"swtLoss\":\"0\"}}}");
        phone.server.answer("insure/view/subject/loss/9", "{\"code\":200,\"data\":[{\"id\":3,\"type\":8,\"name\":\"财产受损照片\","
                + "\"data\":[\"http://x/1.jpg\"]}]}");
        InsureDetailActivity detail = phone.open(InsureDetailActivity.class, new Intent().putExtra("business", "ON77"));
        phone.runUntil("insure/detail/ON77", 2000);
        phone.idle(300);
        assertEquals("理赔资料收集完毕", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        phone.click(detail.findViewById(R.id.bt_function_1));
        Activity all = phone.next();
        assertTrue(all instanceof AllInsureInfoActivity);
        phone.runUntil("insure/view/subject/loss/9", 2000);
        phone.idle(300);
        assertTrue(Phone.screen(all), Phone.screen(all).contains("客户财产损失资料") && Phone.screen(all).contains("财产受损照片"));
    }
}
