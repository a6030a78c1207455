/*
 * Lets the user pick one of up to three navigation apps and starts navigation between a stored
 * start point and a stored end point. Callers show the dialog, call setData to reveal the rows for
 * the apps that are available, and call set_info_start and set_info_end to supply coordinates and
 * addresses. A tap on a row passes both points to the matching GpsUtils method and closes the
 * dialog. The point fields are read only when a row is clicked, so the setters just need to run
 * before that tap.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.GpsUtils;

public class MapsDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.lay1)
    RelativeLayout lay1;

    @BindView(R.id.lay2)
    RelativeLayout lay2;

    @BindView(R.id.lay3)
    RelativeLayout lay3;

    private Window window = null;

    private BaseActivity baseActivity;
    /**
     * Coordinates default to 0.0 and addresses to empty strings until the setters run; begin_nav
     * passes whatever is stored at that moment.
     */
    private double latitude_end;
    private double longitude_end;
    private double latitude_start;
    private double longitude_start;
    private String address_start = "";


    private String address_end = "";
    public MapsDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maps_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {//初始化window属性
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Only turns rows on, so a false flag leaves that row's visibility as the layout defines it.
     * It uses the bound rows, so it must be called after onCreate.
     */
    public void setData(boolean hasBaidu,boolean hasGaode,boolean hasTencent){
        if (hasBaidu){
            lay1.setVisibility(View.VISIBLE);
        }
        if (hasGaode){
            lay2.setVisibility(View.VISIBLE);
        }
        if (hasTencent){
            lay3.setVisibility(View.VISIBLE);
        }
    }


    //开始位置信息
    public void set_info_start(double latitude_start,double longitude_start,String address_start){
        this.latitude_start = latitude_start;
        this.longitude_start = longitude_start;
        this.address_start = address_start;

    }

    //结束位置信息
    public void set_info_end(double latitude_end,double longitude_end,String address_end){
        this.latitude_end = latitude_end;
        this.longitude_end = longitude_end;
        this.address_end = address_end;

    }
    @OnClick({R.id.lay1,R.id.lay2,R.id.lay3})
    void begin_nav(View view){
        // Returns before any navigation or dismissal, so a rejected click leaves the dialog open.
        if (AntiShakeUtils.isInvalidClick(view)){//防止双击
            return;
        }
        // Packs the end point as longitude then latitude, and the calls below read index 1 as
        // latitude and index 0 as longitude. Each method therefore gets both points in latitude,
        // longitude order. For example, end latitude 31.2 and longitude 121.5 give {121.5, 31.2},
        // passed as 31.2 then 121.5.
        double[] location = new double[]{longitude_end,latitude_end};
        // lay1, lay2 and lay3 match the hasBaidu, hasGaode and hasTencent flags of setData. They
        // call openBaiDuNavi, openGaoDeNavi and openTencentMap respectively.
        switch (view.getId()){
            case R.id.lay1:
                GpsUtils.openBaiDuNavi(baseActivity,
                        latitude_start,
                        longitude_start,
                        address_start,
                        location[1],
                        location[0],
                        address_end);
                break;
            case R.id.lay2:
                GpsUtils.openGaoDeNavi(baseActivity,
                        latitude_start,
                        longitude_start,
                        address_start,

                        location[1],
                        location[0],
                        address_end);
                break;
            case R.id.lay3:
                //腾讯地图
                GpsUtils.openTencentMap(baseActivity,
                        latitude_start,
                        longitude_start,
                        address_start,
                        location[1],
                        location[0],
                        address_end);
                break;
            default:
                break;
        }

        // Dismisses after any row click that passed the click check, including an unmatched id.
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void close(){
        dismiss();
    }

}
