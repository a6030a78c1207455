/*
 * Shows a one-screen appointment guide. Its layout is set and bound in onCreateTwo. The button
 * stores false under "appoint_tip" in the user preferences and closes the screen. Pressing back
 * instead posts an EventBusMessage of type 52 before the default back handling.
 */
package com.prilalin.myapplication.moudle.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;

public class AppointGuideActivity extends BaseActivity {
    @BindView(R.id.bt_known)
    Button bt_known;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.appoint_guide_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_known) void close(View v){
        // Repeated taps rejected by AntiShakeUtils return here, before the flag is written.
        if (AntiShakeUtils.isInvalidClick(v))return;
        // Only this path writes the flag. Leaving with back keeps whatever value was stored.
        UserSharePreference.getInstance().putBoolean("appoint_tip",false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the back path posts this message; closing through the button finishes without it.
        EventBusMessage msg = new EventBusMessage();
        msg.setType(52);
        EventBus.getDefault().post(msg);
        super.onBackPressed();
    }
}
