/*
 * Shows the car list in a RecyclerView whose adapter and data belong to CarInfoPresenter. The user
 * can toggle an edit mode in which the bottom button's label changes from add to delete. The
 * activity registers on the default EventBus in onCreateTwo and unregisters in onDestroy. In
 * between it receives the lists the adjust screens post (types 14 to 17) and hands each one to the
 * matching presenter method. Leaving, by either the back key or the back layout, goes through
 * back(), which checks the data and uploads changes before finishing.
 */
package com.prilalin.myapplication.moudle.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.CarInfoCheckDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.manage.present.CarInfoPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CarInfoActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rcv_items)
    RecyclerView rcv_items;
    @BindView(R.id.bt_function)
    Button bt_function;

    private CarInfoPresenter carInfoPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.car_info_activity);
        ButterKnife.bind(this);
        // Registering here and unregistering only in onDestroy keeps this screen subscribed while
        // the adjust screens opened over it are posting their results.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setText(getString(R.string.edit));
        title.setText(getString(R.string.car_info));

    }

    private void initData() {
        // The presenter must exist before its adapter is attached, and get_car_info runs only
        // after setAdapter so loaded data has a list to appear in.
        carInfoPresenter = new CarInfoPresenter(this);
        rcv_items.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rcv_items.addItemDecoration(new DividerDecoration(this));
        rcv_items.setAdapter(carInfoPresenter.getCarInfoAdapter());
        carInfoPresenter.get_car_info();
    }


    @OnClick(R.id.save_que)
    void editOrCancel(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            carInfoPresenter.editOrCancel();
        }
    }

    /**
     * Only the two labels change here: true shows cancel and delete, false shows edit and add car.
     * Which action a click performs is decided by the presenter's editOrCancel and addOrDelete.
     */
    public void refreshEditStatus(boolean showCheck) {
        if (showCheck) {
            save_que.setText(getString(R.string.cancel));
            bt_function.setText(getString(R.string.delete));

        } else {
            save_que.setText(getString(R.string.edit));
            bt_function.setText(getString(R.string.add_car));
        }

    }

    @OnClick(R.id.bt_function)
    void addOrDelete(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            carInfoPresenter.addOrDelete();
        }

    }


    public void to_bottom() {
        // Scrolls to the last index, so with 4 items it scrolls to position 3.
        rcv_items.scrollToPosition(carInfoPresenter.getCarInfoAdapter().getItemCount() - 1);
    }


    @Subscribe
    public void onEvent( EventBusMessage eventBusMessage){
        // Payloads are cast unchecked to List<String>. Case 15 carries [id, value], case 16
        // carries [id, length, width, height] and case 17 carries [id, value], as posted by the
        // adjust screens. Any other type is ignored.
        switch (eventBusMessage.getType()){
            case 14: {
                carInfoPresenter.deal_car_type_choose((List<String>) eventBusMessage.getObject());
                break;
            }
            case 15: {
                carInfoPresenter.deal_car_heavy_adjust((List<String>) eventBusMessage.getObject());
                break;
            }
            case 16: {
                carInfoPresenter.deal_car_parameters_adjust((List<String>) eventBusMessage.getObject());
                break;
            }
            case 17: {
                carInfoPresenter.deal_car_cabuge_adjust((List<String>) eventBusMessage.getObject());
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is routed through back() so it gets the same check and upload.
        // super.onBackPressed is not called, and finish happens inside back().
        back();
    }

    @OnClick(R.id.lay_back)
    void back() {
        // When checkAllCarInfo returns false, the screen stays open behind a dialog. Only the
        // button reported with mId 1 uploads any changes and finishes; other buttons leave the
        // screen open.
        if (!carInfoPresenter.checkAllCarInfo()) {
            CarInfoCheckDialog carInfoCheckDialog = new CarInfoCheckDialog(this, R.style.dialog_advertice, new ButtonListener() {
                @Override
                public void onClick(int mId, int btnId) {
                    if (mId == 1) {
                        if (carInfoPresenter.isChange()) {
                            carInfoPresenter.up_teacher_carInfo();
                        }
                        finish();
                    }
                }
            });
            carInfoCheckDialog.show();
        } else {
            // Uploads only when the presenter reports a change, so leaving without edits sends
            // nothing.
            if (carInfoPresenter.isChange()) {
                carInfoPresenter.up_teacher_carInfo();
            }
            finish();
        }
    }
}
