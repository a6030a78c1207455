/*
 * Lets the user edit their stored residential address and send it to the server. initData fills
 * currentAddressMode from UserInfo and draws it through refresh_address. A type 41 EventBus
 * message replaces the model and redraws it. check_address greys out and disables save until a
 * house number is typed and, for the five cities listed in refresh_address, a town is picked.
 * Tapping save runs the same checks again, then opens AddressSureDialog; its confirm button
 * submits the address, and on code 200 the screen broadcasts a type 18 message and finishes.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AddressSureDialog;
import com.prilalin.myapplication.dialog.StreetDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.model.StreetModel;
import com.prilalin.myapplication.moudle.map.KMapActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher itself so that every edit of et_detail runs check_address through
 * afterTextChanged.
 */
public class ChangeAddressActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.lay_address)
    RelativeLayout lay_address;

    @BindView(R.id.et_detail)
    EditText et_detail;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_top)
    TextView tv_top;

    @BindView(R.id.rv2)
    RelativeLayout rv2;

    @BindView(R.id.rv_district)
    RelativeLayout rv_district;

    @BindView(R.id.tv_town)
    TextView tv_town;

    @BindView(R.id.lay_district)
    LinearLayout lay_district;

    /**
     * Built once in initData; store only shows it, so store must not be reachable before initData
     * has run.
     */
    AddressSureDialog addressSureDialog;

    /**
     * Address being edited. initData sets it, each type 41 event replaces it, and the dialog's
     * submit callback reads it.
     */
    AdressModel currentAddressMode;

    /**
     * True while the current city is one of the five listed in refresh_address; then a town chosen
     * in tv_town is required and is sent as districtName.
     */
    boolean isSpecail = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {

        setContentView(R.layout.change_address_activity);
        // Binding has to come before initView and initData, because both touch the bound views,
        // which are null until bind runs.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering type 18 and 41 messages to an activity that has
        // been destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setText("保存");
        // The grey colour marks save as not yet usable; check_address later switches it to green
        // when the form is complete.
        save_que.setTextColor(Color.parseColor("#999999"));
        title.setText("常住地址");
        et_detail.addTextChangedListener(this);

        // A direct value of 0 gets the shorter warning; any other value adds that the
        // direct-master qualification will be cancelled.
        if (UserInfo.getInstance().getDirect() == 0) {
            tv_top.setText("若修改了，平台会根据您新的常住地址进行推单");
        } else {
            tv_top.setText("若修改了，平台会根据您新的常住地址进行推单，并且您的直约师傅资格会被取消（可重新报名）");
        }

        et_detail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows the hardware Enter key so the house-number field stays on one line; IME
                // actions arrive with a null event and return false, which leaves default handling
                // in place.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Consume Enter key events
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {

        currentAddressMode = new AdressModel();
        // Reads the province, city, district and street models from UserInfo without null checks,
        // so each of them must already be set.
        currentAddressMode.setProviceId(UserInfo.getInstance().getProvinceModel().getId());

        currentAddressMode.setProvince(UserInfo.getInstance().getProvinceModel().getName());

        currentAddressMode.setCityId(UserInfo.getInstance().getCityModel().getId());
        currentAddressMode.setCity(UserInfo.getInstance().getCityModel().getName());
        currentAddressMode.setDistrict(UserInfo.getInstance().getDistrictModel().getName());
        currentAddressMode.setDistrictId(UserInfo.getInstance().getDistrictModel().getId());
        currentAddressMode.setStreetsId(UserInfo.getInstance().getStreetModel().getId());
        currentAddressMode.setStreets(UserInfo.getInstance().getStreetModel().getName());
        currentAddressMode.setDetail(UserInfo.getInstance().getAddressDetail());
        currentAddressMode.setHouseNum(UserInfo.getInstance().getHouseNum());

        refresh_address(currentAddressMode);

        addressSureDialog = new AddressSureDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 submits; any other id does nothing here.
                if (popId == 0) {

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("provinceName", currentAddressMode.getProvince());
                    // cityId is a string; it is sent as an int only when present and not the text
                    // "null", and a non-numeric id makes parseInt throw NumberFormatException.
                    if (currentAddressMode.getCityId() != null && !"null".equals(currentAddressMode.getCityId())) {
                        hashMap.put("city", Integer.parseInt(currentAddressMode.getCityId()));
                    }
                    hashMap.put("cityName", currentAddressMode.getCity());

                    // For the listed cities, the town shown in tv_town replaces the district both
                    // in the request and in the model broadcast on success.
                    if (isSpecail) {
                        hashMap.put("districtName", tv_town.getText().toString());
                        currentAddressMode.setDistrict(tv_town.getText().toString());
                    } else {
                        hashMap.put("districtName", currentAddressMode.getDistrict());

                    }

                    hashMap.put("streetName", currentAddressMode.getStreets());
                    hashMap.put("address", currentAddressMode.getDetail());

                    // The house number comes from the edit field, not the model, so whatever is
                    // currently typed is what gets sent.
                    hashMap.put("houseNum", et_detail.getText().toString());
                    // Coordinates are sent only when both are non-zero; for example, latitude 22.5
                    // with longitude 0 sends neither.
                    if (currentAddressMode.getLatitude() != 0f && currentAddressMode.getLongitude() != 0f) {
                        hashMap.put("latitude", currentAddressMode.getLatitude());
                        hashMap.put("longitude", currentAddressMode.getLongitude());
                    }

                    String URL = "master/address/submit";
                    RequestManager.getInstance(ChangeAddressActivity.this).requestAsyn(URL,
                            1, hashMap,
                            new RequestManager.ReqCallBack() {

                                @Override
                                public void onReqSuccess(Object result) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(result.toString());
                                        // Only code 200 counts as success; any other code shows
                                        // the server's message and keeps the screen open, and a
                                        // body that isn't JSON is only logged.
                                        if (jsonObject.optInt("code") == 200) {

                                            EventBusMessage eventBusMessage = new EventBusMessage();
                                            // Type 18 carries the saved model to other
                                            // subscribers; onEvent in this class also finishes on
                                            // type 18.
                                            eventBusMessage.setType(18);
                                            eventBusMessage.setObject(currentAddressMode);
                                            EventBus.getDefault().post(eventBusMessage);
                                            finish();
                                        } else {
                                            String message = jsonObject.optString("message");
                                            Toast.makeText(ChangeAddressActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onReqFailed(String errorMsg) {
                                    Toast.makeText(ChangeAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });

    }


    /**
     * Draws the model into the views, recomputes isSpecail, then refreshes the save button. It is
     * called from initData and for each type 41 event.
     */
    public void refresh_address(AdressModel adressModel) {

        // If province, city or district is null, the text "null" or "Unknown", the address counts
        // as not chosen and shows the placeholder, which store then tests for.
        if (adressModel.getProvince() == null || "null".equals(adressModel.getProvince()) || "Unknown".equals(adressModel.getProvince())
                || adressModel.getCity() == null || "null".equals(adressModel.getCity()) || "Unknown".equals(adressModel.getCity())
                || adressModel.getDistrict() == null || "null".equals(adressModel.getDistrict()) || "Unknown".equals(adressModel.getDistrict())) {
            tv_address.setText("点击选择");
            tv_address.setTextColor(Color.parseColor("#999999"));
        } else {

            // A missing street is left out of the line; for example, 广东省 + 广州市 + 天河区 with no
            // street shows 广东省广州市天河区 followed by the detail.
            if ((adressModel.getStreets() == null || "null".equals(adressModel.getStreets())
                    || "Unknown".equals(adressModel.getStreets()))) {
                tv_address.setText(adressModel.getProvince() + adressModel.getCity() + adressModel.getDistrict() + adressModel.getDetail());
            } else {
                tv_address.setText(adressModel.getProvince() + adressModel.getCity() + adressModel.getDistrict() + adressModel.getStreets() + adressModel.getDetail());
            }
            tv_address.setTextColor(Color.parseColor("#333333"));
        }

        // Overwrites the field only when a house number is present. setText fires
        // afterTextChanged, and setSelection puts the cursor at the end.
        if (adressModel.getHouseNum() != null && !"null".equals(adressModel.getHouseNum())) {
            et_detail.setText(adressModel.getHouseNum());
            et_detail.setSelection(adressModel.getHouseNum().length());

            save_que.setTextColor(Color.parseColor("#00AC69"));
        }

        String city = adressModel.getCity();
        // For these five cities the town row is shown and becomes required.
        if ("东莞市".equals(city)
                || "中山市".equals(city)
                || "嘉峪关市".equals(city)
                || "儋州市".equals(city)
                || "三沙市".equals(city)) {
            rv_district.setVisibility(View.VISIBLE);
            isSpecail = true;

            String district = adressModel.getDistrict();
            // Unlike the check above, an empty string also counts as not chosen here.
            if (district == null || "null".equals(district) || "Unknown".equals(district) || "".equals(district)) {
                tv_town.setText("点击选择");
                tv_town.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_town.setText(district);
                tv_town.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            rv_district.setVisibility(View.GONE);
            isSpecail = false;
        }
        // Runs last so the button state matches the final isSpecail and tv_town; it may turn back
        // to grey the green that was set for a present house number.
        check_address();
    }

    /**
     * Guards run in order: debounce, address chosen, house number non-empty, town chosen for the
     * listed cities. The first failure shows a toast and returns. Passing all of them only opens
     * the confirm dialog; the request is sent from the dialog callback.
     */
    @OnClick(R.id.save_que)
    void store(View view) {

        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        if ("点击选择".equals(tv_address.getText())) {
            Toast.makeText(ChangeAddressActivity.this, "请选择常住地址~", Toast.LENGTH_SHORT).show();
            return;
        }

        if (et_detail.getText().length() == 0) {
            Toast.makeText(ChangeAddressActivity.this, "请填写门牌号~", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isSpecail && "点击选择".equals(tv_town.getText())) {
            Toast.makeText(ChangeAddressActivity.this, "请选择区/县/镇~", Toast.LENGTH_SHORT).show();
            return;
        }

        // The message is set after show, chosen by the same direct flag used in initView.
        addressSureDialog.show();
        if (UserInfo.getInstance().getDirect() == 0) {
            addressSureDialog.setData("平台会根据您新的常住地址推单，确定要修改吗？");
        } else {
            addressSureDialog.setData("1、平台会根据您新的常住地址推单；\n 2、您的直约师傅资格会被取消（可重新报名），确定要修改吗？");

        }
    }

    /**
     * Enables save only when the house number is non-empty and, if isSpecail, a town has been
     * chosen; otherwise save is grey and disabled.
     */
    private void check_address() {

        if (et_detail.getText().length() > 0) {
            if (isSpecail && "点击选择".equals(tv_town.getText())) {
                save_que.setTextColor(Color.parseColor("#999999"));
                save_que.setEnabled(false);
            } else {
                save_que.setTextColor(Color.parseColor("#00AC69"));
                save_que.setEnabled(true);
            }
        } else {
            save_que.setTextColor(Color.parseColor("#999999"));

            save_que.setEnabled(false);
        }
    }


    @OnClick(R.id.lay_address)
    void openAddressDialog() {

        // Started without a request code, so nothing returns through onActivityResult; the address
        // here changes only through onEvent type 41.
        Intent intent = new Intent(ChangeAddressActivity.this, KMapActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.lay_district)
    void chooseDistrict() {


        // Hands the dialog currentAddressMode. The picked name goes only into tv_town; the submit
        // callback copies it into the model later.
        StreetDialog streetDialog = new StreetDialog(this, new StreetDialog.GetDataCallBack() {
            @Override
            public void getData(StreetModel streetModel) {
                tv_town.setText("" + streetModel.getName());
                tv_town.setTextColor(Color.parseColor("#333333"));
                check_address();
            }
        }, currentAddressMode);
        streetDialog.show();
    }


    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit re-runs the check, so clearing the field disables save again.
        check_address();

    }

    @Subscribe
    public void onEvent(EventBusMessage eventBus) {
        // Type 41 must carry an AdressModel, or the cast throws ClassCastException.
        switch (eventBus.getType()) {
            case 18:
                finish();
                break;
            case 41:

                currentAddressMode = (AdressModel) eventBus.getObject();
                refresh_address(currentAddressMode);
                break;
        }

    }

    /**
     * Grows the container when contents would wrap. Characters per line = floor(width / textSize),
     * extra lines = len / that, and each extra line adds textSize pixels. For example, width 300,
     * text size 30 and 25 characters give 10 per line and 2.5, truncated to 2 extra lines, so
     * height 40 becomes 100.
     */
    private void caculateHeight(final RelativeLayout linearLayout,
                                final TextView textView, final String contents) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = textView.getWidth();
                int height = textView.getHeight();
                // Before layout, width and height are 0, so nothing is measured until the view has
                // a size.
                if (width != 0 && height != 0 && !TextUtils.isEmpty(contents)) {
                    // 文本内容
                    int len = contents.length();
                    float px = textView.getTextSize();
                    // 每行可容纳的字数
                    double length = Math.floor(width / px);
                    if (len > length) {
                        int llWidth = linearLayout.getLayoutParams().width;
                        // 增加行数
                        int offset = (int) (len / length);
                        // 总的高度
                        int llHeight = (int) (height + (px * offset));
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                llWidth, llHeight));
                    }
                }
                // Returning true lets the frame draw; the listener stays attached, so the check
                // repeats on every pre-draw.
                return true;
            }
        });

    }
}
