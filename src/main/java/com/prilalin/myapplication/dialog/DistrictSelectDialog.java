/*
 * Shows a bottom sheet grid of districts and collects the ones the user ticks. The DistrictAdapter
 * reports every tick change through its callback. The dialog keeps a list with at most one entry
 * per id and enables the confirm button only while that list is non-empty. setData resets the
 * selection and reloads the grid, and confirm hands the list and the stored priority to the
 * GetDataCallBack before closing.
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
import com.prilalin.myapplication.adapter.DistrictAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.DistrictModel;

import java.util.ArrayList;
import java.util.List;

public class DistrictSelectDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.gv_district)
    GridView gv_district;
    @BindView(R.id.bt_sure) Button bt_sure;
    BaseActivity baseActivity;
    GetDataCallBack getDataCallBack;
    /**
     * Holds the selected districts in tick order. Confirm hands this same object to the caller and
     * the next setData clears it, so a caller that keeps it must copy it first.
     */
    List<DistrictModel> districtModelList;
    DistrictAdapter districtAdapter;
    int priority;
    int maxCount;

    public DistrictSelectDialog(BaseActivity baseActivity, GetDataCallBack getDataCallBack) {
        super(baseActivity, R.style.dialog);
        this.baseActivity = baseActivity;
        this.getDataCallBack = getDataCallBack;
        districtModelList = new ArrayList<>();
        districtAdapter = new DistrictAdapter(baseActivity, new DistrictAdapter.GetDistrictCallBack() {
            @Override
            public void getData(DistrictModel districtModel, int status) {
                // A linear scan finds the district's position by id; loc stays -1 when it is not
                // yet selected.
                int loc = -1;
                for (int i = 0; i < districtModelList.size(); i++) {
                    if (districtModel.getId().equals(districtModelList.get(i).getId())) {
                        loc = i;
                        break;
                    }
                }
                // Status 1 adds the district only if it is absent, and any other status removes it
                // only if present, so repeated reports never duplicate. Ticking A twice gives [A];
                // unticking A then gives [] and disables the button.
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
        // Full screen width anchored to the bottom edge with its own animation style, unlike the
        // centered popups.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        this.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    private void initView() {
        gv_district.setAdapter(districtAdapter);
        bt_sure.setEnabled(false);
    }

    public void setData(List<DistrictModel> list, int priority,int maxCount) {
        this.priority = priority;
        this.maxCount=maxCount;
        districtModelList.clear();
        // setData may run before the first show, when onCreate has not yet bound bt_sure, so the
        // button reset is skipped then and initView disables it later.
        if (bt_sure != null) {
            bt_sure.setEnabled(false);
            bt_sure.setBackgroundResource(R.drawable.bt_unuse);
        }
        // maxCount goes only to the adapter; this dialog never checks the selection size against
        // it.
        districtAdapter.setData(list,maxCount);
    }

    @OnClick(R.id.bt_sure)
    void sure() {
        getDataCallBack.getData(districtModelList, priority);
        dismiss();
    }
    public interface GetDataCallBack{
        void getData(List<DistrictModel> list, int priority);
    }

}
