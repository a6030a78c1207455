/*
 * Edits one text value for the car given by the "carId" extra and sends it back as an EventBus
 * message of type 17. Setup runs in onCreateTwo: views are bound, the commit button starts
 * disabled, and the field is prefilled from the "carCabuge" extra. The TextWatcher turns the
 * button on or off as the user types. Pressing it posts a list holding the id and the trimmed
 * text, then closes the screen. Back closes without posting anything.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarCabugeAdjustActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_commit)
    Button bt_commit;

    @BindView(R.id.et_cabuge)
    EditText et_cabuge;

    /**
     * Defaults to -1 when the intent has no "carId" extra, and that -1 is then sent as the string
     * "-1".
     */
    private int carId;
    private String carCabuge="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.car_cabuge_adjust_activity);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout that initView and initData then use.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.cabuge));
        // The listener is attached before initData calls setText, so prefilling fires
        // afterTextChanged and enables the button, overriding the setEnabled(false) below.
        et_cabuge.addTextChangedListener(this);
        bt_commit.setEnabled(false);
    }

    private void initData() {
        carId = getIntent().getIntExtra("carId",-1);
        carCabuge = getIntent().getStringExtra("carCabuge");
        // A missing extra and the strings "null" and "0" all count as no value. For example, "0"
        // leaves the field empty and the button disabled.
        if(carCabuge!=null&&!"null".equals(carCabuge)&&!"0".equals(carCabuge)){
            et_cabuge.setText(carCabuge);
            // Puts the cursor after the prefilled text so typing appends to it.
            et_cabuge.setSelection(carCabuge.length());
        }
    }


    @OnClick(R.id.bt_commit)
    void store(View view){
        if (!AntiShakeUtils.isInvalidClick(view)){
            EventBusMessage eventBusMessage=new EventBusMessage();
            eventBusMessage.setType(17);
            List<String> car_cabuge_list=new ArrayList<>();
            // List order is the contract with CarInfoActivity case 17: index 0 is the id, index 1
            // is the text. For example, carId 5 and input " 12 " give ["5","12"].
            car_cabuge_list.add(carId+"");
            carCabuge=et_cabuge.getText().toString().trim();
            car_cabuge_list.add(carCabuge);
            eventBusMessage.setObject(car_cabuge_list);
            // With EventBus's default posting mode, subscribers run inside post, so
            // CarInfoActivity has handled the list before finish runs.
            EventBus.getDefault().post(eventBusMessage);
            finish();
        }

    }

    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only input counts as empty after trim, so "   " disables the button.
        if(et_cabuge.getText().toString().trim().length()>0){
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        }else {
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
