/*
 * Lets the user set a home address: the region comes from a map screen and the house number from a
 * text field, and confirming posts the combined AdressModel on the default EventBus. The model
 * comes from the arguments under "currentAdressModel", or is seeded from the location held in
 * PrilalinApp. refresh_address redraws the region text and the house number whenever the model
 * changes, both at startup and when a CHOOSE_ADDRESS_TX event arrives. The fragment registers with
 * EventBus in onCreateView and unregisters in onDestroy. initView runs before initData so that the
 * text watcher sees the house number written by refresh_address.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.AddressSureDialog;
import com.prilalin.myapplication.event.EventBusConstants;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.AdressModel;
import com.prilalin.myapplication.moudle.map.KMapActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 常住地址设置页面
 */

public class AdressFragment<T extends BaseFragmentActivity>  extends BaseFragment<T> implements TextWatcher{

    @BindView(R.id.lay_address) RelativeLayout lay_address;
    @BindView(R.id.tv_address) TextView tv_address;
    @BindView(R.id.lay_back) RelativeLayout lay_back;
    @BindView(R.id.save_que) TextView save_que;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.btn_x) Button btn_x;
    @BindView(R.id.et_detail) EditText et_detail;
     @BindView(R.id.lay_location) LinearLayout lay_location;
    /**
     * Address being edited. It is replaced by the object in each CHOOSE_ADDRESS_TX event, and its
     * house number is filled in only when the user confirms.
     */
    AdressModel currentAddressMode;
    /**
     * Host activity, cast in onActivityCreated. It is used for toasts, the dialog, analytics and
     * popFragment.
     */
    BaseFragmentActivity baseFragmentActivity;
    /**
     * Created once in initView and shown by store only after both inputs pass validation.
     */
    AddressSureDialog addressSureDialog;

    /**
     * The bundle goes to setArguments unchanged. initData calls getArguments() with no null check,
     * so pass a non-null bundle even when it holds no address.
     */
    public static AdressFragment newInstance(Bundle bundle) {
        AdressFragment adressFragment= new AdressFragment();
        adressFragment.setArguments(bundle);
        return adressFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.address_fragment, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        initView();
        initData();
    }

    private void initData() {
        // The result is null when the key is absent, and that case falls through to seeding from
        // PrilalinApp.
        currentAddressMode =(AdressModel)getArguments().getSerializable("currentAdressModel");
        if(currentAddressMode == null){
            currentAddressMode =new AdressModel();
            // Each location field is copied only if it is not one of the placeholder strings
            // "Unknown", "" or "null". For example, a province of "Unknown" leaves the model's
            // province unset. A null value passes these checks and is copied as null.
            if(!"Unknown".equals(PrilalinApp.province)&& !"".equals(PrilalinApp.province)&& !"null".equals(PrilalinApp.province))
                currentAddressMode.setProvince(PrilalinApp.province);
            // City name and city code are copied together, and only when the city name passes the
            // check.
            if(!"Unknown".equals(PrilalinApp.city)&& !"".equals(PrilalinApp.city)&& !"null".equals(PrilalinApp.city)) {
                currentAddressMode.setCity(PrilalinApp.city);
                currentAddressMode.setCityId(PrilalinApp.cityCode);
            }
            if(!"Unknown".equals(PrilalinApp.district)&& !"".equals(PrilalinApp.district)&& !"null".equals(PrilalinApp.district))
                currentAddressMode.setDistrict(PrilalinApp.district);
            // The street goes into the detail field, not streets, so refresh_address appends it as
            // the last part of the address text.
            if(!"Unknown".equals(PrilalinApp.street)&& !"".equals(PrilalinApp.street)&& !"null".equals(PrilalinApp.street))
                currentAddressMode.setDetail(PrilalinApp.street);
        }
        refresh_address(currentAddressMode);
    }

    private void initView() {
        title.setText("选择常住地址");
        save_que.setText("保存");
        // Grey marks the save action as not ready. checkButtonState switches it to green once both
        // inputs are present.
        save_que.setTextColor(Color.parseColor("#999999"));
        btn_x.setEnabled(false);
        et_detail.addTextChangedListener(this);
        // Prefills the house number from RegisterConfig and puts the cursor at the end.
        // refresh_address overwrites this if the model already carries a house number.
        if(RegisterConfig.houseNum!=null) {
            et_detail.setText(""+ RegisterConfig.houseNum);
            et_detail.requestFocus();
            et_detail.setSelection(RegisterConfig.houseNum.length());
        }
        et_detail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only key events with the Enter code are consumed, which keeps the field on one
                // line. Soft-keyboard actions that arrive with a null event return false and get
                // default handling.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // 拦截回车键
                        return true;
                    }
                }
                return false;
            }
        });
        addressSureDialog = new AddressSureDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // popId 0 is the confirm choice. Other ids close without saving.
                if(popId == 0){
                    EventSendUtil.onEvent(baseFragmentActivity,"J0009");
                    baseFragmentActivity.popFragment();
                    // The house number is read from the field at confirm time, so edits made after
                    // a map selection are kept.
                    currentAddressMode.setHouseNum(et_detail.getText().toString());
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    // Type 1 equals EventBusConstants.PERMANENT_ADDRESS. Subscribers receive this
                    // same model instance.
                    eventBusMessage.setType(1);
                    eventBusMessage.setObject(currentAddressMode);
                    EventBus.getDefault().post(eventBusMessage);
                }
            }
        });
    }
    /**
     * The full address is shown only when province, city and district are each non-null and
     * neither "null" nor "Unknown". Streets is inserted only if it passes the same test. For
     * example, province A, city B, district C, a null streets and detail D display "ABCD".
     * Otherwise the prompt layout appears and the text is cleared, which store reads as no address
     * chosen.
     */
    public void refresh_address(AdressModel adressModel){
        if(adressModel.getProvince() != null &&!"null".equals(adressModel.getProvince())&&!"Unknown".equals(adressModel.getProvince()) && adressModel.getCity() !=null && !"null".equals(adressModel.getCity())&&!"Unknown".equals(adressModel.getCity())&& adressModel.getDistrict() !=null && !"null".equals(adressModel.getDistrict())&&!"Unknown".equals(adressModel.getDistrict())){
            tv_address.setVisibility(View.VISIBLE);
            if(adressModel.getStreets() != null && !"null".equals(adressModel.getStreets()) &&!"Unknown".equals(adressModel.getStreets()))
                tv_address.setText(adressModel.getProvince()+adressModel.getCity()+adressModel.getDistrict()+adressModel.getStreets()+adressModel.getDetail());
            else
                tv_address.setText(adressModel.getProvince()+adressModel.getCity()+adressModel.getDistrict()+adressModel.getDetail());

            // Long addresses wrap, so the container is grown to fit once the text view is
            // measured.
            caculateHeight(lay_address, tv_address, tv_address.getText().toString());
            lay_location.setVisibility(View.GONE);
        }  else {
            lay_location.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.GONE);
            tv_address.setText("");
        }
        // The field is overwritten only when the model has a house number, so a model without one
        // keeps whatever the user typed.
        if(adressModel.getHouseNum() != null && !"null".equals(adressModel.getHouseNum())) {
            et_detail.setText(adressModel.getHouseNum());
            et_detail.requestFocus();
            et_detail.setSelection(adressModel.getHouseNum().length());
        }
    }

    @OnClick(R.id.lay_back)
    void back(View view){
        // AntiShakeUtils rejects repeated taps on the same view, and each handler below does
        // nothing for those taps.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            baseFragmentActivity.popFragment();
        }
    }
    @OnClick(R.id.save_que)
    void store(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // An empty address text means refresh_address found no valid region. The address check
            // comes first, so the house-number toast appears only once a region is set.
            if(tv_address.getText().length()==0){
                Toast.makeText(baseFragmentActivity,"请选择常住地址~",Toast.LENGTH_SHORT).show();
            }else if (et_detail.getText().length()==0){
                Toast.makeText(baseFragmentActivity,"请填写门牌号~",Toast.LENGTH_SHORT).show();
            }else{
                addressSureDialog.show();
            }
        }
    }
    @OnClick({R.id.lay_address})
    void openAddressDialog(View view){
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // No activity result is read here. This fragment learns of the chosen address only
            // through a CHOOSE_ADDRESS_TX event.
            Intent intent =new Intent(baseFragmentActivity, KMapActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void checkButtonState() {
        // The save text turns green only when the house number is non-empty and a valid address is
        // visible. Hiding the address alone does not refresh it until the next text change.
        if(et_detail.getText().length()>0&&tv_address.getVisibility()==View.VISIBLE){
            save_que.setTextColor(Color.parseColor("#00AC69"));
        } else {
            save_que.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, including the programmatic setText calls in initView and
        // refresh_address.
        checkButtonState();
    }
    /**
     *  EventBus的订阅方法
     *
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage){
        // Every other message type is ignored by this fragment.
        switch (eventBusMessage.getType()){
            case EventBusConstants.CHOOSE_ADDRESS_TX:
                // The object must be an AdressModel, or this cast throws. The previous model,
                // along with any house number it held, is dropped.
                currentAddressMode =(AdressModel)eventBusMessage.getObject();
                refresh_address(currentAddressMode);
                break;
        }
    }

    /**
     * @param linearLayout  改变的view
     * @param contents  传入进来的文本内容
     *
     */
    private void caculateHeight(final RelativeLayout linearLayout, final TextView textView, final String contents) {
        // Estimates the line count and grows the container to match. Characters per line =
        // floor(width / textSize), and when the text is longer the height becomes the text view's
        // height + (int)(len / perLine) * textSize. For example, width 600 and size 40 give 15 per
        // line, so 40 characters give offset 2 and add 80 px.
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int width = textView.getWidth();  // 获取 textView的宽度
                int height = textView.getHeight();// 获取textView的高度
                // Before layout the size is 0. Returning true lets the frame draw, and the
                // listener stays attached to try again on the next frame.
                if (width == 0 || height == 0 || TextUtils.isEmpty(contents)) {
                    return true;
                }
                int len = contents.length();
                float px = textView.getTextSize();
                double length = Math.floor(width/px);

                if (len > length) {

                    // Reuses the container's current width value and changes only its height.
                    int llWidth = linearLayout.getLayoutParams().width;
                    int offset =(int)(len / length);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(llWidth, (int)(height + offset * px)));
                }
                return true;
            }
        });
    }
}
