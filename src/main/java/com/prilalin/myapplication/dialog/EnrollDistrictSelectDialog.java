/*
 * Works like the plain district picker. It is a full-width bottom sheet grid whose
 * EnrollDistrictAdapter reports each tick, and it keeps a list of ticked EnrollDistrictModel
 * entries with one entry per id. The confirm button is enabled only while that list is non-empty,
 * and confirm gives a GetDataCallBack the list and the priority. It reuses the
 * distric_select_dialog layout, passes priority as well as maxCount to the adapter, and a tap
 * outside does not close it.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.EnrollDistrictAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.EnrollDistrictModel;

import java.util.ArrayList;
import java.util.List;

public class EnrollDistrictSelectDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.gv_district)
    GridView gv_district;
    @BindView(R.id.bt_sure) Button bt_sure;
    BaseActivity baseActivity;
    GetDataCallBack getDataCallBack;
    /**
     * Holds the ticked entries in order. Confirm hands this same object to the caller and the next
     * setData clears it, so a caller that keeps it must copy it first.
     */
    List<EnrollDistrictModel> districtModelList;
    EnrollDistrictAdapter districtAdapter;
    int priority;
    int maxCount;

    public EnrollDistrictSelectDialog(BaseActivity baseActivity, GetDataCallBack getDataCallBack) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        this.getDataCallBack = getDataCallBack;
        districtModelList = new ArrayList<>();
        districtAdapter = new EnrollDistrictAdapter(baseActivity, new EnrollDistrictAdapter.GetDistrictCallBack() {
            @Override
            public void getData(EnrollDistrictModel districtModel, int status) {
                // A linear scan finds the entry with the same id; loc stays -1 when none is
                // selected.
                int loc = -1;
                for (int i = 0; i < districtModelList.size(); i++) {
                    if (districtModel.getId()==districtModelList.get(i).getId()) {
                        loc = i;
                        break;
                    }
                }
                // Status 1 adds only when absent, and any other status removes only when present.
                // For example, ticking id 7 twice leaves one entry; unticking it empties the list
                // and disables confirm.
                if (status == 1) {
                    if (loc == -1) {
                        districtModelList.add(districtModel);
                    }
                } else {
                    if (loc != -1) {
                        districtModelList.remove(loc);
                    }
                }
                if (districtModelList.size() > 0) {
                    bt_sure.setEnabled(true);
                    bt_sure.setBackgroundResource(R.drawable.bt_use);
                } else {
                    bt_sure.setEnabled(false);
                    bt_sure.setBackgroundResource(R.drawable.bt_unuse);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distric_select_dialog);
        ButterKnife.bind(this);
        initWindow();
        initView();

    }

    private Window window = null;

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        // Taps outside are ignored here, so the user must confirm or use the back key to leave.
        this.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.animation);
    }

    private void initView() {
        gv_district.setAdapter(districtAdapter);
        bt_sure.setEnabled(false);
    }

    public void setData(List<EnrollDistrictModel> list, int priority,int maxCount) {
        this.priority = priority;
        this.maxCount=maxCount;
        districtModelList.clear();
        // setData may run before onCreate has bound bt_sure, so the button reset is skipped then
        // and initView disables it later.
        if (bt_sure != null) {
            bt_sure.setEnabled(false);
            bt_sure.setBackgroundResource(R.drawable.bt_unuse);
        }
        // The adapter receives both limits; this dialog itself never counts the selection against
        // maxCount.
        districtAdapter.setData(list,maxCount,priority);
    }

    @OnClick(R.id.bt_sure)
    void sure() {
        // Confirm is clickable only with a non-empty list, since the tick callback and setData
        // disable it otherwise.
        getDataCallBack.getData(districtModelList, priority);
        dismiss();
    }
    public interface GetDataCallBack{
        void getData(List<EnrollDistrictModel> list, int priority);
    }

}
