/*
 * Shows the outcome of a reservation together with a promotional banner. onCreateTwo reads time,
 * type, award, demand and order from the intent, then lays out either the confirmed view (type 1)
 * or a reminder to book again. getPage fetches advertise/appoint and, when data is present, keeps
 * the first entry as bannerModel and shows its image. Tapping the banner opens BannerActivity only
 * once that model exists with catalog html. The 完成 button opens the order's details, and both the
 * back arrow and the back key just finish.
 */
package com.prilalin.myapplication.moudle.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentSuccessActivity extends BaseActivity {
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.gv_banner)
    GlideImageView gv_banner;
    String time;
    /**
     * Defaults to 1, the confirmed layout. Any other value shows the unconfirmed reminder.
     */
    int type = 1;
    /**
     * Stays null until getPage succeeds with a non-empty list, and to_banner checks for that.
     */
    BannerModel bannerModel;
    /**
     * Order id for OrderInfoActivity, -1 when the extra is missing.
     */
    int order;
    boolean award;
    int demand;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onCreateTwo(){
        setContentView(R.layout.appoint_success_activity);
        ButterKnife.bind(this);
        // Extras are read before initView because the layout choice depends on type and time.
        time = getIntent().getStringExtra("time");
        type = getIntent().getIntExtra("type",1);
        award = getIntent().getBooleanExtra("award",false);
        demand = getIntent().getIntExtra("demand",-1);
        order = getIntent().getIntExtra("order",-1);
        initView();
        getPage();
        // Only when the award extra is true, get_award_info is also called with demand, which
        // defaults to -1.
        if(award){
            get_award_info(this,demand);
        }
    }

    private void initView() {
        save_que.setText("完成");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText("预约结果");
        iv_back.setImageResource(R.drawable.to_next119);
        // type 1 shows the finished icon, the time, iv2, tv_desc and line. Otherwise iv2, tv_desc
        // and line are hidden and tv_time carries the re-booking reminder.
        if(type==1){
            iv1.setImageResource(R.drawable.check_finish_11);
            tv_notice.setText("预约成功");
            iv2.setVisibility(View.VISIBLE);
            // A missing time extra shows empty text instead of "null".
            if(time!=null){
                tv_time.setText(""+time);
            }else{
                tv_time.setText("");
            }
            tv_desc.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else{
            iv1.setImageResource(R.drawable.uncheck_finish_11);
            tv_notice.setText("暂未确认时间");
            iv2.setVisibility(View.GONE);
            tv_time.setText("请记得再次预约客户，并提交上门时间");
            tv_desc.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    //去看订单
    @OnClick(R.id.save_que)
    void to_order_info(){
        // The 完成 button opens order details for this order and finishes, so back from there skips
        // this page.
        Intent intent = new Intent(this, OrderInfoActivity.class);
        intent.putExtra("order",order);
        startActivity(intent);
        finish();
    }
    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }

    /**
     * The back key goes through back, so it behaves like the back arrow.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    public void getPage(){
        String URL = "advertise/appoint";
        // No parameters are sent. Failures are ignored, leaving the banner blank and bannerModel
        // null.
        RequestManager.getInstance(this).requestAsyn(URL, 0, null,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if(code==200){
                                String data = jsonObject.optString("data");
                                // Empty, "null" and "[]" strings are treated as no banner, and the
                                // JSONArray is never built for them.
                                if(data!=null&&!"".equals(data)&&!"null".equals(data)&&!"[]".equals(data)){
                                    JSONArray array = new JSONArray(data);
                                    // Only the first entry is used, and any further banners are
                                    // ignored.
                                    JSONObject object = array.optJSONObject(0);
                                    String link = object.optString("link");
                                    String image = object.optString("image");
                                    String title = object.optString("title");
                                    String catalog = object.optString("catalog");
                                    String hno = object.optString("hno");
                                    bannerModel = null;
                                    bannerModel = new BannerModel();
                                    bannerModel.setLink(link);
                                    bannerModel.setImage(image);
                                    bannerModel.setTitle(title);
                                    bannerModel.setCatalog(catalog);
                                    bannerModel.setHno(hno);
                                    // The image is shown while the whole entry is kept for the tap
                                    // handler.
                                    gv_banner.setBackGround(image);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }
                });
    }

    @OnClick(R.id.gv_banner)
    void to_banner(View v){
        if(!AntiShakeUtils.isInvalidClick(v)){
            // 广告未加载时不响应点击
            if(bannerModel != null && "html".equals(bannerModel.getCatalog())) {
                // Logs event J0037 with the banner's hno, then passes the whole model to
                // BannerActivity. Banners of any other catalog ignore taps.
                EventSendUtil.onEvent(this,"J0037",bannerModel.getHno());
                Intent intent = new Intent(this, BannerActivity.class);
                intent.putExtra("bannerModel", bannerModel);
                startActivity(intent);
            }
        }
    }
}
