/*
 * Lets the user choose a service range from a list driven by a presenter and save it after a
 * confirm dialog. The committed value lives in the static RegisterConfig.serviceDistance, and
 * RegisterConfig.serviceDistance_temp holds the working value. On entry the working value is reset
 * from the committed one. Confirming copies it back, logs event "J0010", posts EventBus type 58
 * and pops the fragment. initData runs before initView because the dialog needs the host activity.
 */
package com.prilalin.myapplication.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.RegisterConfig;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.DistanceSureDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.ServiceDistanceFragmentPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

public class ServiceDistanceFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    BaseFragmentActivity baseFragmentActivity;
    ServiceDistanceFragmentPresenter serviceDistanceFragmentPresenter;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.tv_note)
    TextView tv_note;
    /**
     * Confirm dialog built in initView with the host activity as context.
     */
    DistanceSureDialog distanceSureDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_distance_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This order matters: initView hands baseFragmentActivity to the dialog, and that field is
        // set only in initData.
        initData();
        initView();
    }

    private void initView() {
        title.setText("选择服务范围");
        save_que.setText("保存");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        // A popId of 1 does nothing here; any other popId commits the working value and leaves the
        // screen.
        distanceSureDialog = new DistanceSureDialog(baseFragmentActivity, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (popId != 1) {
                    EventSendUtil.onEvent(baseFragmentActivity, "J0010");
                    // Commit step. For example, with a committed 30 and a working 50, both hold 50
                    // afterwards.
                    RegisterConfig.serviceDistance = RegisterConfig.serviceDistance_temp;
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    // Type 58 tells subscribers the saved range has changed.
                    eventBusMessage.setType(58);
                    EventBus.getDefault().post(eventBusMessage);
                    baseFragmentActivity.popFragment();
                }
            }
        });
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        serviceDistanceFragmentPresenter = new ServiceDistanceFragmentPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(baseFragmentActivity, 3, ConfigUtil.getX_h(45)));
        rcv_items.setAdapter(serviceDistanceFragmentPresenter.getServiceDistanceAdapter());
        // Zero counts as unset, so both values default to 30. Otherwise the working copy restarts
        // from the committed value, so a committed 10 replaces a working 20 left by an earlier
        // unsaved visit.
        if (RegisterConfig.serviceDistance == 0) {
            RegisterConfig.serviceDistance_temp = 30;
            RegisterConfig.serviceDistance = 30;
        } else {
            RegisterConfig.serviceDistance_temp = RegisterConfig.serviceDistance;
        }
        // Marks the committed value as selected in the list.
        serviceDistanceFragmentPresenter.getServiceDistanceAdapter().setSelect(RegisterConfig.serviceDistance);
    }

    @Override
    public void onBack() {
        super.onBack();
    }

    @OnClick(R.id.save_que)
    void store(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        //保存
        if (RegisterConfig.serviceDistance_temp == 0) {
            Toast.makeText(baseFragmentActivity, "请选择服务范围~", Toast.LENGTH_SHORT).show();
        } else {
            // The isShowing check keeps a second save click from showing the dialog again.
            if (!distanceSureDialog.isShowing()) {
                distanceSureDialog.show();
            }
        }
    }

    /**
     * Leaves without committing; the working value is reset on the next visit.
     */
    @OnClick(R.id.lay_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;
        baseFragmentActivity.popFragment();
    }
}
