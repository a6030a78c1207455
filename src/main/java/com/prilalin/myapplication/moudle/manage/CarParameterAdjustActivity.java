/*
 * Edits three text values (the length, width and height fields) for the car given by the "carId"
 * extra. Each field is prefilled from its own extra. One TextWatcher serves all three fields and
 * toggles the commit button. Committing posts a type 16 EventBus message holding [id, length,
 * width, height] and closes the screen. Back closes without posting.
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

public class CarParameterAdjustActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_length)
    EditText et_length;
    @BindView(R.id.et_width)
    EditText et_width;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.bt_commit)
    Button bt_commit;

    /**
     * Defaults to -1 when the "carId" extra is missing, and that value is sent as "-1".
     */
    private int carId;
    private String length;
    private String width;
    private String height;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.car_parameter_adjust_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.lwh1));
        // The same watcher is attached to all three fields. afterTextChanged ignores which one
        // changed and rechecks every field.
        et_length.addTextChangedListener(this);
        et_width.addTextChangedListener(this);
        et_height.addTextChangedListener(this);
    }

    private void initData() {
        carId = getIntent().getIntExtra("carId",-1);
        length = getIntent().getStringExtra("length");
        width = getIntent().getStringExtra("width");
        height = getIntent().getStringExtra("height");
        // Each field is filled only when its extra is non-null and is neither "null" nor "0". A
        // "0" leaves that field blank, and it must be typed before commit can be enabled.
        if(length!=null&&!"null".equals(""+length)&&!"0".equals(length)){
            et_length.setText(length);
            et_length.setSelection(length.length());
        }
        if(width!=null&&!"null".equals(""+width)&&!"0".equals(width)){
            et_width.setText(width);
            et_width.setSelection(width.length());
        }
        if(height!=null&&!"null".equals(""+height)&&!"0".equals(height)){
            et_height.setText(height);
            et_height.setSelection(height.length());
        }
    }


    @OnClick(R.id.bt_commit)
    void store(View view){
        if (!AntiShakeUtils.isInvalidClick(view)){
            // The fields overwrite the values read from the intent, so the list carries what is on
            // screen at click time.
            length = et_length.getText().toString().trim();
            width = et_width.getText().toString().trim();
            height = et_height.getText().toString().trim();
            EventBusMessage eventBusMessage=new EventBusMessage();
            eventBusMessage.setType(16);
            // Order is id, length, width, height, which is how CarInfoActivity case 16 receives
            // it. For example, carId 3 with "4.2", "2" and " 2.1" gives ["3","4.2","2","2.1"].
            List<String> car_length_list=new ArrayList<>();
            car_length_list.add(""+carId);
            car_length_list.add(length);
            car_length_list.add(width);
            car_length_list.add(height);
            eventBusMessage.setObject(car_length_list);
            // Delivery runs synchronously in the default posting mode, so the subscriber has
            // handled the list before finish.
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
        // Enables the button when all three trimmed fields are non-empty and disables it
        // otherwise. For example, length "4", width "" and height "2" leaves it disabled.
        if(et_length.getText().toString().trim().length()>0&&et_width.getText().toString().trim().length()>0&&et_height.getText().toString().trim().length()>0){
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        }else {
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
