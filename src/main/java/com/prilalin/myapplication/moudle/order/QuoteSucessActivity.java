/*
 * Confirmation screen shown after a quote. onCreateTwo reads type, award and demand from the
 * Intent, styles the title bar and instruction text, and starts an advertisement request. The
 * first entry of that response becomes bannerModel and the banner image; a tap on the banner opens
 * it only once the request has filled in an html entry. When award is true, get_award_info is also
 * called with the demand id. Both the tv_quote button and the back key start MainActivity and post
 * an EventBus message of type 32.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.main.MainActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteSucessActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.gv_banner)
    GlideImageView gv_banner;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    int type = 1;
    boolean award;
    int demand;
    /**
     * Null until getPage succeeds with a non-empty list, and to_banner does nothing while it is
     * null.
     */
    BannerModel bannerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.quote_sucess_activity);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        award = getIntent().getBooleanExtra("award", false);
        // Read with getIntExtra and defaults to -1 when absent.
        demand = getIntent().getIntExtra("demand", -1);
        initView();
        if (award) {
            get_award_info(QuoteSucessActivity.this, demand);
        }
    }


    private void initView() {
        // INVISIBLE rather than GONE hides the back area but keeps its space in the title bar. The
        // save_que text action is relabelled and recoloured instead.
        lay_back.setVisibility(View.INVISIBLE);
        save_que.setText("完成");
        save_que.setTextColor(Color.parseColor("#00AC69"));
        title.setText("");
        iv_back.setImageResource(R.drawable.to_next119);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("1、若客户付款并选择您，将会通过短信和App通知提醒您；\n2、若客户付款并选择您，应该在30分钟内联系客户，并且在App提交预约结果。（如客户没有确定时间，请提交——暂未确认时间）");
        // The span uses fixed character offsets 42 to 44 (end exclusive) into the literal above.
        // Any edit to the text before them changes which characters are enlarged by 1.3.
        stringBuilder.setSpan(new RelativeSizeSpan(1.3f), 42, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_detail.setText(stringBuilder);
        getPage();
    }


    @OnClick(R.id.gv_banner)
    void to_banner(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Only banners with catalog "html" react. Loaded banners of other catalogs ignore the tap.
        if (bannerModel != null && "html".equals(bannerModel.getCatalog())) {
            EventSendUtil.onEvent(QuoteSucessActivity.this, "J0036", bannerModel.getHno());
            Intent i = new Intent(QuoteSucessActivity.this, BannerActivity.class);
            i.putExtra("bannerModel", bannerModel);
            startActivity(i);
        }
    }

    @OnClick(R.id.tv_quote)
    void to_quote(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        Intent i = new Intent(QuoteSucessActivity.this, MainActivity.class);
        startActivity(i);
        EventBusMessage message = new EventBusMessage();
        message.setType(32);//切换页面跟新
        EventBus.getDefault().post(message);
    }

    /**
     * super.onBackPressed is not called, so back does not finish this screen itself. It does the
     * same as tv_quote instead.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(QuoteSucessActivity.this, MainActivity.class);
        startActivity(i);
        EventBusMessage message = new EventBusMessage();
        message.setType(32);//切换页面跟新
        EventBus.getDefault().post(message);
    }

    //获取广告图
    public void getPage() {
        String URL = "advertise/quote";
        RequestManager mRequestManager = RequestManager.getInstance(QuoteSucessActivity.this);
        // The callback fills bannerModel. On failure or a non-200 code nothing changes and the
        // banner stays inert.
        mRequestManager.requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(result.toString());
                    int code = 0;
                    code = jsonObject.optInt("code");
                    if (code == 200) {
                        String data = jsonObject.optString("data");
                        // An empty string, the literal "null" and an empty JSON array all count as
                        // no advertisement. Otherwise only the first array element is used.
                        if (data != null && !"".equals(data) && !"null".equals(data) && !"[]".equals(data)) {
                            JSONArray jsonArray = new JSONArray(data);
                            JSONObject jsonObject1 = jsonArray.optJSONObject(0);

                            String link = jsonObject1.optString("link");//链接
                            String image = jsonObject1.optString("image");//图片
                            String title = jsonObject1.optString("title");//标题
                            String catalog = jsonObject1.optString("catalog");//类型，如 "html"
                            String hno = jsonObject1.optString("hno");//编号
                            // The model is replaced before the image is set, so a tap after the
                            // new image appears already finds the matching model.
                            bannerModel = null;
                            bannerModel = new BannerModel();
                            bannerModel.setLink(link);
                            bannerModel.setImage(image);
                            bannerModel.setTitle(title);
                            bannerModel.setCatalog(catalog);
                            bannerModel.setHno(hno);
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


}
