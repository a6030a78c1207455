/*
 * An activity for uploading a pair of ID card photos, slot 1 and slot 2. The title says the
 * worker's own card when type is 1 or 2, and a customer's card otherwise. Tapping an empty slot
 * opens a `BottomDialog` that asks the presenter for a camera or gallery image for that slot. The
 * presenter's result arrives through `onActivityResult`; `setFrontImg` and `setBackImg` show a
 * bitmap in slot 1 or 2 and recheck the button. Deleting restores the slot's placeholder. The
 * submit button is enabled only while `hasAB` holds. `refreshView` replaces both slots with stored
 * images and hides submission, and `onDestroy` asks the presenter to clear its bitmaps.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.present.UpPersonPhothoPresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;

/**
 * 上传身份证照片（本人或客户）
 */
public class UpPersonPhothoActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.giv_pic_1)
    GlideImageView giv_pic_1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.giv_pic_2)
    GlideImageView giv_pic_2;
    @BindView(R.id.bt_function_1)
    Button bt_function_1;
    /**
     * Values 1 and 2 pick the "本人" titles; every other value picks the customer titles.
     */
    int type = 1;
    UpPersonPhothoPresenter upPersonPhothoPresenter;
    /**
     * Stays -1 when the intent has no "id" extra; it is only passed on to the presenter.
     */
    int id = -1;
    @BindView(R.id.lay_photho_1)
    LinearLayout lay_photho_1;
    @BindView(R.id.lay_photho_2)
    LinearLayout lay_photho_2;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.up_person_photho_activity);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", -1);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        if (type == 1 || type == 2) {
            title.setText("上传本人身份证照片");
        } else {
            title.setText("上传客户身份证照片");
        }
        // Submission starts disabled until both slots are filled.
        bt_function_1.setEnabled(false);
        bt_function_1.setBackgroundResource(R.drawable.bt_unuse);
    }

    private void initData() {
        upPersonPhothoPresenter = new UpPersonPhothoPresenter(this, id, type);
        // The presenter is created here, before `get_photos` runs; later methods such as
        // `onDestroy` depend on it being non-null.
        upPersonPhothoPresenter.get_photos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `clearBitmap` relies on the presenter that `initData` built during `onCreateTwo`.
        upPersonPhothoPresenter.clearBitmap();
    }

    /**
     * Requires at least two URLs: with 0 or 1 nothing changes, and entries after the second are
     * ignored. Example: data of length 2 shows `data[0]` in slot 1 and `data[1]` in slot 2.
     */
    public void refreshView(MaterialModel materialModel) {
        if (materialModel != null && materialModel.getData() != null && materialModel.getData().length > 1) {
            if (type == 1 || type == 2) {
                title.setText("本人身份证照片");
            } else {
                title.setText("客户身份证照片");
            }
            // The stored image replaces the picker placeholder. The delete icons are not made
            // visible here, so stored photos cannot be removed from this screen.
            giv_pic_1.setVisibility(View.VISIBLE);
            lay_photho_1.setVisibility(View.GONE);
            giv_pic_1.setImageUri(materialModel.getData()[0]);
            giv_pic_2.setVisibility(View.VISIBLE);
            lay_photho_2.setVisibility(View.GONE);
            giv_pic_2.setImageUri(materialModel.getData()[1]);
            // Hides the submit button and also disables it, so a stored pair cannot be submitted
            // again.
            bt_function_1.setVisibility(View.GONE);
            bt_function_1.setEnabled(false);
            bt_function_1.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    /**
     * Shows a newly picked bitmap in slot 1 and reveals its delete icon. `checkButton` then
     * enables submission once both slots are filled.
     */
    public void setFrontImg(Bitmap bitmap) {
        giv_pic_1.setVisibility(View.VISIBLE);
        lay_photho_1.setVisibility(View.GONE);
        iv_delete1.setVisibility(View.VISIBLE);
        giv_pic_1.setImageBitmap(bitmap);
        checkButton();
    }

    public void setBackImg(Bitmap bitmap) {
        giv_pic_2.setVisibility(View.VISIBLE);
        lay_photho_2.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.VISIBLE);
        giv_pic_2.setImageBitmap(bitmap);
        checkButton();
    }

    /**
     * Syncs the enabled flag and the drawable with the presenter's `hasAB` result.
     */
    private void checkButton() {
        if (upPersonPhothoPresenter.hasAB()) {
            bt_function_1.setEnabled(true);
            bt_function_1.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_function_1.setEnabled(false);
            bt_function_1.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    /**
     * Builds a one-entry list from the presenter's path for the tapped slot, so the pager always
     * opens at index 0.
     */
    @OnClick({R.id.giv_pic_1, R.id.giv_pic_2})
    void to_view(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            ArrayList<String> pathList = new ArrayList<>();
            if (v.getId() == R.id.giv_pic_1) {
                pathList.add(upPersonPhothoPresenter.getPath(1));
            } else {
                pathList.add(upPersonPhothoPresenter.getPath(2));
            }
            Intent intent = new Intent(UpPersonPhothoActivity.this, ImagePagerActivity.class);
            intent.putExtra("image_urls", pathList);
            intent.putExtra("image_index", 0);
            intent.putExtra("image_type", "0");
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_delete1, R.id.iv_delete2})
    void delete_pic(View view) {
        // When `AntiShakeUtils.isInvalidClick` reports the click as invalid, the delete is
        // skipped.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            switch (view.getId()) {
                case R.id.iv_delete1:
                    // The presenter drops the slot's image first, then the placeholder returns.
                    // The delete icon becomes INVISIBLE, so it keeps its layout space.
                    upPersonPhothoPresenter.delete_pic(1);
                    lay_photho_1.setVisibility(View.VISIBLE);
                    giv_pic_1.setVisibility(View.GONE);
                    iv_delete1.setVisibility(View.INVISIBLE);
                    break;
                case R.id.iv_delete2:
                    upPersonPhothoPresenter.delete_pic(2);
                    lay_photho_2.setVisibility(View.VISIBLE);
                    giv_pic_2.setVisibility(View.GONE);
                    iv_delete2.setVisibility(View.INVISIBLE);
                    break;
                default:
            }
            // Runs after either delete, so removing one image disables submission again through
            // `hasAB`.
            checkButton();
        }
    }

    @OnClick(R.id.lay_photho_1)
    void add_pic_front(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // Moves focus to the tapped slot before the dialog opens.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // `cmdId` 0 (take_pic) calls `getPhoteFromCamera` and 1 (get_pic) calls
            // `getPhoteFromPhote`, both with slot 1; any other value does nothing.
            BottomDialog bd = new BottomDialog(this, new String[]{getString(R.string.take_pic), getString(R.string.get_pic)}, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (cmdId == 0) {
                        upPersonPhothoPresenter.getPhoteFromCamera(1);
                    } else if (cmdId == 1) {
                        upPersonPhothoPresenter.getPhoteFromPhote(1);
                    }
                }
            });
            bd.show();
        }
    }

    @OnClick(R.id.lay_photho_2)
    void add_pic_back(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // Same dialog as for the first slot, but the presenter calls use slot 2.
            BottomDialog bd = new BottomDialog(this, new String[]{getString(R.string.take_pic), getString(R.string.get_pic)}, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (cmdId == 0) {
                        upPersonPhothoPresenter.getPhoteFromCamera(2);
                    } else if (cmdId == 1) {
                        upPersonPhothoPresenter.getPhoteFromPhote(2);
                    }
                }
            });
            bd.show();
        }
    }

    @OnClick({R.id.bt_function_1})
    void submit(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // Submission goes through the presenter's `upImg`; this activity does not read any
            // result of it.
            upPersonPhothoPresenter.upImg(1);
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The superclass handles the result first, and then the presenter gets it with the same
        // codes and intent.
        super.onActivityResult(requestCode, resultCode, intent);
        upPersonPhothoPresenter.onActivityResult(requestCode, resultCode, intent);
    }
}
