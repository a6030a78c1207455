/*
 * Edits one text value for the car given by the "carId" extra and posts it on EventBus as a type
 * 15 message. The field is prefilled from the "heavy" extra. The TextWatcher toggles the commit
 * button. Committing sends [id, trimmed text] and closes the screen. Back closes without sending.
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

public class CarHeaveAdjustActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_commit)
    Button bt_commit;

    @BindView(R.id.et_heavy)
    EditText et_heavy;

    /**
     * Becomes -1 when the "carId" extra is absent, and that -1 is sent as "-1".
     */
    private int carId;
    private String carHeavy="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.car_heave_adjust_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.weight));
        // The button is disabled before the listener is attached. initData's setText then fires
        // afterTextChanged, which re-enables it whenever a value was prefilled.
        bt_commit.setEnabled(false);
        et_heavy.addTextChangedListener(this);

    }

    private void initData() {
        carId = getIntent().getIntExtra("carId",-1);
        carHeavy = getIntent().getStringExtra("heavy");
        // Null, "0" and "null" leave the field blank. For example, an extra of "0" shows an empty
        // field with a disabled button.
        if(carHeavy!=null&&!"0".equals(carHeavy)&&!"null".equals(carHeavy)){
            // Appending "" yields the same text, since carHeavy is already known to be non-null
            // here.
            et_heavy.setText(carHeavy+"");
            et_heavy.setSelection(carHeavy.length());
        }
    }



    @OnClick(R.id.bt_commit)
    void store(View view){
        if (!AntiShakeUtils.isInvalidClick(view)){
            EventBusMessage eventBusMessage=new EventBusMessage();
            eventBusMessage.setType(15);
            // Index 0 is the id and index 1 is the value, which is the order CarInfoActivity case
            // 15 reads. For example, carId 2 and " 1500" give ["2","1500"].
            List<String> car_heave_list=new ArrayList<>();
            car_heave_list.add(carId+"");
            // Overwrites the value taken from the intent with what is on screen at click time.
            carHeavy = et_heavy.getText().toString().trim();
            car_heave_list.add(carHeavy);
            eventBusMessage.setObject(car_heave_list);
            // The default posting mode delivers to CarInfoActivity synchronously, before this
            // screen finishes.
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
        // Trimming makes spaces-only input count as empty.
        if(et_heavy.getText().toString().trim().length()>0){
            bt_commit.setEnabled(true);
            bt_commit.setBackgroundResource(R.drawable.bt_use);
        }else {
            bt_commit.setEnabled(false);
            bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        }
    }
}
