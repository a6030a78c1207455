/*
 * Collects one or two photos of a certificate, chosen by the integer "id" extra, and hands them to
 * UpCertificatePresenter for upload. The id decides the highlighted hint text, the sample
 * pictures, whether a second slot is shown (ids 2, 3 and 4) and whether the notice is visible (id
 * 3). Tapping a slot records which slot in type and opens a camera-or-gallery dialog whose choice
 * is passed to the presenter. Activity results are forwarded to the presenter, and setHeadImg
 * shows a picture and enables submit once every required slot is filled. Tapping any sample or
 * chosen picture opens it in ImagePagerActivity.
 */
package com.prilalin.myapplication.moudle.manage;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.moudle.manage.present.UpCertificatePresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;

public class UpCertificateActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.lay_phone1)
    LinearLayout lay_phone1;
    @BindView(R.id.lay_phone2)
    LinearLayout lay_phone2;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.giv_pic_simple1)
    GlideImageView giv_pic_simple1;
    @BindView(R.id.giv_pic_simple2)
    GlideImageView giv_pic_simple2;
    @BindView(R.id.giv_pic1)
    GlideImageView giv_pic1;
    @BindView(R.id.giv_pic2)
    GlideImageView giv_pic2;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    /**
     * Certificate kind from the intent, 0 when absent; only 1 to 5 have sample images.
     */
    private int id;
    String name;

    /**
     * True only for ids 2, 3 and 4; decides how many slots setHeadImg requires and is passed to
     * upImg.
     */
    boolean hasTwo = false;


    UpCertificatePresenter upCertificatePresenter;


    @Override
    public void onCreateTwo() {
        setContentView(R.layout.up_certificate_activity);
        ButterKnife.bind(this);
        // Both extras are read before initView, which branches on id and puts name into the title.
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // If the "name" extra is missing, string concatenation inserts the text "null" into the
        // title.
        title.setText("上传" + name + "照片");
        // Submit stays disabled until setHeadImg finds every required slot filled.
        unableButton();
        tv_notice.setVisibility(View.GONE);


        if (id == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请保持营业执照的文字、编号均清晰可见");
            // Colours the characters at indexes 8 to 12 of this hint; the other hint below colours
            // 8 to 15.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5B")), 8, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_node.setText(spannableStringBuilder);
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请保持证书照片中文字、编号、头像均清晰可见");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5B")), 8, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_node.setText(spannableStringBuilder);
        }

        if (id == 3) {
            tv_notice.setVisibility(View.VISIBLE);
        }


        // Every other id, including the default 0, hides the second slot row lay2.
        if (id == 3 || id == 4 || id == 2) {
            hasTwo = true;
        } else {
            hasTwo = false;
            lay2.setVisibility(View.GONE);
        }
        // Ids outside 1 to 5 set no sample image, leaving whatever the layout provides.
        switch (id) {
            case 1:
                giv_pic_simple1.setImageUriIIi(R.drawable.shop_card);
                break;
            case 2:
                giv_pic_simple1.setImageUriIIi(R.drawable.drive_card_1);
                giv_pic_simple2.setImageUriIIi(R.drawable.drive_card_2);
                break;
            case 3:
                giv_pic_simple1.setImageUriIIi(R.drawable.electric_1);
                giv_pic_simple2.setImageUriIIi(R.drawable.electric_2);
                break;
            case 4:
                giv_pic_simple1.setImageUriIIi(R.drawable.high_work_1);
                giv_pic_simple2.setImageUriIIi(R.drawable.high_work_2);
                break;
            case 5:
                giv_pic_simple1.setImageUriIIi(R.drawable.lock_card);
                break;
        }
    }


    private void initData() {
        upCertificatePresenter = new UpCertificatePresenter(this, id);

    }

    /**
     * Slot the next picture belongs to: 0 for the first row, 1 for the second. The dialog callback
     * reads this field when an option is chosen, so it uses the row tapped last.
     */
    int type = 0;

    @OnClick({R.id.lay_phone1, R.id.lay_phone2})
    void add_pic(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            switch (view.getId()) {
                case R.id.lay_phone1:
                    type = 0;
                    break;
                case R.id.lay_phone2:
                    type = 1;
                    break;
            }
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            BottomDialog bd = new BottomDialog(UpCertificateActivity.this,
                    new String[]{getString(R.string.take_pic), getString(R.string.get_pic)}, new ButtonListener() {

                @Override
                public void onClick(int viewId, int which) {
                    // Option 0 is the take-picture entry and goes to the camera, option 1 goes to
                    // the gallery, and any other value does nothing.
                    if (which == 0) {
                        upCertificatePresenter.getPhoteFromCamera(type);
                    } else if (which == 1) {
                        upCertificatePresenter.getPhoteFromPhote(type);
                    }
                }
            });
            bd.show();
        }
    }

    @OnClick({R.id.giv_pic_simple1, R.id.giv_pic_simple2, R.id.giv_pic1, R.id.giv_pic2})
    void see_pic(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Each branch adds exactly one path, so the viewer always gets a one-item list and
            // starts at index 0.
            ArrayList<String> pics = new ArrayList<String>();
            switch (view.getId()) {
                case R.id.giv_pic_simple1:
                    String str1 = "";
                    switch (id) {
                        case 1:
                            str1 = getPath(R.drawable.shop_card);
                            break;
                        case 2:
                            str1 = getPath(R.drawable.drive_card_1);
                            break;
                        case 3:
                            str1 = getPath(R.drawable.electric_1);
                            break;
                        case 4:
                            str1 = getPath(R.drawable.high_work_1);
                            break;
                        case 5:
                            str1 = getPath(R.drawable.lock_card);
                            break;
                    }
                    pics.add(str1);

                    break;
                case R.id.giv_pic_simple2:
                    String str2 = "";
                    switch (id) {
                        case 2:
                            str2 = getPath(R.drawable.drive_card_2);
                            break;
                        case 3:
                            str2 = getPath(R.drawable.electric_2);
                            break;
                        case 4:
                            str2 = getPath(R.drawable.high_work_2);
                            break;
                    }
                    pics.add(str2);

                    break;
                case R.id.giv_pic1:
                    // Chosen pictures are shown from the presenter's stored paths, not from the
                    // bitmaps in the image views.
                    pics.add(upCertificatePresenter.getHeadPath());
                    break;
                case R.id.giv_pic2:
                    pics.add(upCertificatePresenter.getBackPath());
                    break;
            }

            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtra("image_urls", pics);
            intent.putExtra("image_index", 0);
            intent.putExtra("image_type", "0");
            startActivity(intent);
        }
    }


    private String getPath(int id) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getResources().getResourcePackageName(id) + "/"
                + getResources().getResourceTypeName(id) + "/"
                + getResources().getResourceEntryName(id);
    }


    /**
     * Type 0 fills the first slot and any other value fills the second, replacing its add row with
     * the image. Submit is then recomputed: with hasTwo, filling slot 1 alone keeps it disabled
     * and filling slot 2 later enables it; without hasTwo, slot 1 alone enables it. Nothing here
     * hides an image again, so once the required slots are shown, the button stays enabled.
     */
    public void setHeadImg(Bitmap headImg, int type) {
        if (type == 0) {
            giv_pic1.setVisibility(View.VISIBLE);
            lay_phone1.setVisibility(View.GONE);
            giv_pic1.setImageBitmap(headImg);
        } else {
            giv_pic2.setVisibility(View.VISIBLE);
            lay_phone2.setVisibility(View.GONE);
            giv_pic2.setImageBitmap(headImg);
        }
        if (hasTwo) {
            if (giv_pic1.getVisibility() == View.VISIBLE && giv_pic2.getVisibility() == View.VISIBLE) {
                enableButton();
            } else {
                unableButton();
            }
        } else {
            if (giv_pic1.getVisibility() == View.VISIBLE) {
                enableButton();
            } else {
                unableButton();
            }
        }
    }


    /**
     * Disables submit and gives it the bt_unuse look; used at start and by setHeadImg.
     */
    public void unableButton() {
        bt_submit.setEnabled(false);
        bt_submit.setBackgroundResource(R.drawable.bt_unuse);

    }


    /**
     * Counterpart of unableButton, called only when the required slots are filled.
     */
    public void enableButton() {
        bt_submit.setEnabled(true);
        bt_submit.setBackgroundResource(R.drawable.bt_use);

    }

    @OnClick(R.id.bt_submit)
    void submit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // The upload itself runs in the presenter, which receives 0 and hasTwo.
            upCertificatePresenter.upImg(0, hasTwo);
        }
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Base handling runs first, then every result is forwarded to the presenter whatever its
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        upCertificatePresenter.onActivityResult(requestCode, resultCode, data);
    }


}
