/*
 * Shows one certificate passed in the launching Intent as a serializable CertificateInfoModel. Its
 * name becomes the title and decides whether a second image slot is shown, and its review status
 * chooses which result image, hint text and resubmit button appear. Tapping an image opens
 * ImagePagerActivity with that single image; the resubmit button opens UpCertificateActivity with
 * the certificate's id and name. The activity registers with EventBus in onCreateTwo, unregisters
 * in onDestroy, and closes itself on an event of type 57.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.CertificateInfoModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CertificateLookActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Read from the Intent before initView uses it; every handler later relies on it being
     * present.
     */
    CertificateInfoModel certificateInfoModel;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;

    /**
     * True only for the three names that carry a second image; only initView writes it.
     */
    boolean hasTwo = false;
    @BindView(R.id.giv_pic1)
    GlideImageView giv_pic1;
    @BindView(R.id.giv_pic2)
    GlideImageView giv_pic2;


    @Override
    public void onCreateTwo() {
        setContentView(R.layout.certificate_look_activity);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so the subscriber does not stay registered after the
        // activity ends.
        EventBus.getDefault().register(this);
        certificateInfoModel = (CertificateInfoModel) getIntent().getSerializableExtra("certificateInfoModel");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // failing.
        title.setText(certificateInfoModel.getName() + "");
        String name = certificateInfoModel.getName();
        // Putting the literal first keeps a null name from throwing; any other name hides the
        // second image row lay2.
        if ("电工证".equals(name) || "高空作业证".equals(name) || "行驶证".equals(name)) {
            hasTwo = true;
        } else {
            hasTwo = false;
            lay2.setVisibility(View.GONE);
        }
        // Status arrives as a string and is parsed to an int; a value other than 0, 1 or -1
        // matches no case and leaves the views as laid out.
        int status = Integer.valueOf(certificateInfoModel.getStatus());
        //0 待审核 ，1 审核通过，-1 审核不通过
        switch (status) {
            case 0:
                //0待审核时：显示图片 提示语
                iv_result.setVisibility(View.VISIBLE);
                iv_result.setImageResource(R.drawable.pass_bgg);
                tv_result.setVisibility(View.VISIBLE);
                tv_result.setText("提交后，我们会在3个工作日内完成审核");
                //隐藏按钮，
                bt_submit.setVisibility(View.GONE);
                break;
            case 1:
                iv_result.setVisibility(View.GONE);
                tv_result.setVisibility(View.GONE);
                bt_submit.setVisibility(View.GONE);
                break;
            case -1://不通过的原因 不通过要按钮提示再次提交
                iv_result.setVisibility(View.VISIBLE);
                iv_result.setImageResource(R.drawable.unpass_bgg);
                tv_result.setText(certificateInfoModel.getReason() + "，请重新上传");
                bt_submit.setVisibility(View.VISIBLE);
                break;
        }


        // Images fill the slots in order: one URL goes to giv_pic1 only, two or more fill both,
        // and a null or empty list sets neither.
        List<String> images = certificateInfoModel.getImages();
        if (images != null) {
            if (images.size() > 0) {
                if (images.size() > 1) {
                    giv_pic1.setImageUri(images.get(0));
                    giv_pic2.setImageUri(images.get(1));
                } else {
                    giv_pic1.setImageUri(images.get(0));
                }
            }
        }

    }

    /**
     * 查看大图
     */
    @OnClick({R.id.giv_pic1, R.id.giv_pic2})
    void see_pic(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            //查看大图
            ArrayList<String> pathList = new ArrayList<>();
            Intent intent = new Intent(this, ImagePagerActivity.class);
            switch (view.getId()) {
                case R.id.giv_pic1:
                    pathList.add(certificateInfoModel.getImages().get(0));
                    intent.putExtra("image_urls", pathList);
                    break;
                case R.id.giv_pic2:
                    // The second slot checks that a second URL exists before reading it, since a
                    // certificate may have only one image.
                    if (certificateInfoModel.getImages() == null || certificateInfoModel.getImages().size() < 2) {
                        return;
                    }
                    pathList.add(certificateInfoModel.getImages().get(1));
                    intent.putExtra("image_urls", pathList);
                    break;
            }
            // Each intent carries a one-item list, so the pager always opens at index 0.
            int index = 0;//index代表显示第幾张图片
            intent.putExtra("image_index", index);
            intent.putExtra("image_type", "0");
            startActivity(intent);
        }
    }

    /**
     * 去到补充界面
     */
    @OnClick(R.id.bt_submit)
    void to_add_again(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            //去补充
            Intent intent = new Intent(this, UpCertificateActivity.class);
            // Id and name tell the upload screen which certificate is being submitted again.
            intent.putExtra("id", certificateInfoModel.getId());
            intent.putExtra("name", certificateInfoModel.getName());
            startActivity(intent);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }


    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 57 is handled; any other event type is ignored.
        switch (eventBusMessage.getType()) {
            case 57:
                finish();
                break;

        }
    }

}
