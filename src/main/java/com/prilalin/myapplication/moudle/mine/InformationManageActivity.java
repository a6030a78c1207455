/*
 * Shows the signed-in user's profile (avatar, name, gender, phone numbers, address, service area)
 * and routes each edit to InformationManagePresenter. refreshView reads everything from the
 * UserInfo singleton, and the public refresh and setHeadImg methods update single fields. Row
 * clicks, onActivityResult and EventBus messages all go to the presenter, so it must exist before
 * any of them run. The activity subscribes to EventBus in onCreateTwo and unsubscribes in
 * onDestroy. The avatar and name rows depend on the lowest bit of the user's state: when that bit
 * is clear they open AuthenDialog instead.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AuthenDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.moudle.mine.present.InformationManagePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InformationManageActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_authen)
    TextView tv_authen;
    @BindView(R.id.rv_head)
    RelativeLayout rv_head;
    @BindView(R.id.rv_phone)
    RelativeLayout rv_phone;
    @BindView(R.id.rv_phone2)
    RelativeLayout rv_phone2;
    @BindView(R.id.rv_address)
    RelativeLayout rv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_area_content)
    TextView tv_area_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.glideImage)
    GlideImageView glideImage;
    @BindView(R.id.lay_district)
    RelativeLayout lay_district;

    /**
     * Created in initData and used by every click handler, onActivityResult and onEvent.
     */
    InformationManagePresenter informationManagePresenter;
    @BindView(R.id.rv_name)
    RelativeLayout rv_name;

    /**
     * Only calls super; views, subscription and presenter are set up in onCreateTwo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.infomation_manage_activity);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("个人信息");
        // The click handlers call isShowing on this dialog, so they depend on initView having run.
        authenDialog = new AuthenDialog(this, R.style.dialog_advertice);
    }

    public void refreshView() {
        // The review label is updated only when a head URL exists; avatar status 0 shows it, any
        // other status hides it.
        if (UserInfo.getInstance().getHeadUrl() != null) {
            glideImage.setImageUriII(UserInfo.getInstance().getHeadUrl());
            if (UserInfo.getInstance().getAvatarStatus() == 0) {
                tv_authen.setVisibility(View.VISIBLE);
            } else {
                tv_authen.setVisibility(View.GONE);
            }
        }
        // A literal "null" string counts as missing, the same as null, and the placeholder text is
        // shown.
        if (UserInfo.getInstance().getName() != null && !"null".equals(UserInfo.getInstance().getName())) {
            tv_name.setText(UserInfo.getInstance().getName());
        } else {
            tv_name.setText("未认证");
        }
        int state = UserInfo.getInstance().getState();
        // Gender appears only when the lowest state bit is set. For example, state 2 gives bit 0
        // and always the unknown text, while state 3 with gender 2 gives the second option.
        int i = state & 1;
        if (i == 0) {
            tv_sex.setText("未知");
        } else {
            int gender = UserInfo.getInstance().getGender();
            if (gender == 1) {
                tv_sex.setText("男");
            } else if (gender == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("未知");
            }
        }
        // When a phone value is missing, the field keeps its old text instead of getting a
        // placeholder.
        if (UserInfo.getInstance().getPhoneStar() != null && !"null".equals(UserInfo.getInstance().getPhoneStar())) {
            tv_phone.setText(UserInfo.getInstance().getPhoneStar());
        }
        if (UserInfo.getInstance().getPhone2() != null && !"null".equals(UserInfo.getInstance().getPhone2())) {
            tv_phone2.setText(UserInfo.getInstance().getPhone2());
        }

        // Parts start as "" so that a missing model drops out through the same empty check as an
        // empty name.
        String province = "";
        String city = "";
        String district = "";
        if (UserInfo.getInstance().getProvinceModel() != null) {
            province = UserInfo.getInstance().getProvinceModel().getName();
        }
        if (UserInfo.getInstance().getCityModel() != null) {
            city = UserInfo.getInstance().getCityModel().getName();
        }
        if (UserInfo.getInstance().getDistrictModel() != null) {
            district = UserInfo.getInstance().getDistrictModel().getName();
        }
        StringBuilder addressSb = new StringBuilder();
        // Only non-empty parts are joined with "-". For example, province "A", empty city and
        // district "C" give "A-C"; no province with city "B" and district "C" gives "B-C"; all
        // missing gives an empty string.
        if (!"".equals(province) && !"null".equals(province)) {
            addressSb.append(province);
            if (!"".equals(city) && !"null".equals(city)) {
                addressSb.append("-");
                addressSb.append(city);
            }
            if (!"".equals(district) && !"null".equals(district)) {
                addressSb.append("-");
                addressSb.append(district);
            }
        } else {
            if (!"".equals(city) && !"null".equals(city)) {
                addressSb.append(city);
                if (!"".equals(district) && !"null".equals(district)) {
                    addressSb.append("-");
                    addressSb.append(district);
                }
            } else {
                if (!"".equals(district) && !"null".equals(district)) {
                    addressSb.append(district);
                }
            }
        }
        tv_address.setText(addressSb.toString());
    }

    private void initData() {
        informationManagePresenter = new InformationManagePresenter(this);
    }

    //更换头像
    @OnClick(R.id.rv_head)
    void change_head(View view) {
        // Returns early when AntiShakeUtils rejects the click; each click handler below starts
        // with the same guard.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        int state = UserInfo.getInstance().getState();
        int i = state & 1;
        if (i == 0) {
            // The isShowing check stops show being called again on a dialog that is already open.
            if (!authenDialog.isShowing()) {
                authenDialog.show();
            }
        } else {
            // When the bit is set, an avatar under review only shows a toast; any other status
            // offers a new picture.
            if (UserInfo.getInstance().getAvatarStatus() == 0) {
                Toast.makeText(this, "请耐心等待审核结果", Toast.LENGTH_SHORT).show();
            } else {
                informationManagePresenter.change_head();
            }
        }
    }

    //姓名点击事件
    @OnClick(R.id.rv_name)
    void to_authen_info(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        int state = UserInfo.getInstance().getState();
        int i = state & 1;
        if (i == 0) {
            if (!authenDialog.isShowing()) {
                authenDialog.show();
            }
        } else {
            // Passes the current name and ID card value from UserInfo, unchanged, to the
            // presenter.
            informationManagePresenter.to_authen_info(UserInfo.getInstance().getName(), UserInfo.getInstance().getIdcard());
        }
    }

    //修改手机号
    @OnClick(R.id.rv_phone)
    void change_phone(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        informationManagePresenter.change_phone();
    }

    /**
     * Writes the given text directly, without the null and "null" filtering that refreshView
     * applies.
     */
    public void refresh_phone(String phone) {
        tv_phone.setText(phone);
    }

    //修改联系方式
    @OnClick(R.id.rv_phone2)
    void change_phone2(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        informationManagePresenter.change_phone2();
    }

    public void refresh_phone2(String phone) {
        tv_phone2.setText(phone);
    }

    //修改地址
    @OnClick(R.id.rv_address)
    void change_address(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        informationManagePresenter.change_address();
    }

    /**
     * Unlike refreshView, this always joins all three parts, so empty parts leave extra
     * separators, e.g. "A", "", "C" gives "A--C".
     */
    public void refreshAddress(AdressModel adressModel) {
        tv_address.setText(adressModel.getProvince() + "-" + adressModel.getCity() + "-" + adressModel.getDistrict());
    }

    //修改服务城市
    @OnClick(R.id.lay_district)
    void to_choose_service_area(View view) {
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        informationManagePresenter.to_choose_service_area();
    }

    public void refreshServiceArea(String area) {
        tv_area_content.setText(area);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is handed to the presenter.
        informationManagePresenter.onActivityResult(requestCode, resultCode, data);
    }

    AuthenDialog authenDialog;

    /**
     * Draws the bitmap rounded and leaves the review label alone; the String overload also
     * refreshes the label.
     */
    public void setHeadImg(Bitmap bitmap) {
        glideImage.setImageBitmapRound(bitmap);
    }

    public void setHeadImg(String url) {
        if (UserInfo.getInstance().getAvatarStatus() == 0) {
            tv_authen.setVisibility(View.VISIBLE);
        } else {
            tv_authen.setVisibility(View.GONE);
        }
        glideImage.setImageUri(url);
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Message types not listed here are ignored. Types 18, 19 and 20 cast their payload to
        // AdressModel or String, so a payload of another type throws ClassCastException.
        switch (eventBusMessage.getType()) {
            case 60:
                informationManagePresenter.get_teacher_info();
                break;
            case 18:
                AdressModel adressModel = (AdressModel) eventBusMessage.getObject();
                informationManagePresenter.dealPermanentAddressModify(adressModel);
                break;
            case 19:
                String phone = (String) eventBusMessage.getObject();
                informationManagePresenter.deal_phone_change(phone);
                break;
            case 20:
                String phone2 = (String) eventBusMessage.getObject();
                informationManagePresenter.deal_phone_change2(phone2);
                break;
            case 10:
                // Type 10 reloads the user info through get_teacher_info2, but only after a 1000
                // ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        informationManagePresenter.get_teacher_info2();
                    }
                }, 1000);
                break;
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}
