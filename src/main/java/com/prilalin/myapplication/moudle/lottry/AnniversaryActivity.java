/*
 * Shows an anniversary event page with a vertically scrolling list of fixed sample winner entries,
 * a share action that renders a ShareView to a bitmap, and a link to LottryRecordsActivity. On
 * creation it binds views and fills the list, then asks the server whether the records entry
 * should show; that entry's visibility follows the response code. Share and records clicks pass
 * through AntiShakeUtils, so rapid repeat taps are dropped.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.prilalin.myapplication.model.LottryModel;
import com.prilalin.myapplication.moudle.lottry.view.ShareView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.view.VerticalScrolledListview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnniversaryActivity extends BaseActivity{
    /**
     * Winner entries for the scrolling list; built once in initView.
     */
    List<LottryModel> datas;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ad_textview)
    VerticalScrolledListview ad_textview;
    /**
     * Constructed with this activity and 1; its view is the content turned into the shared image.
     */
    ShareView shareView;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.rv_record)
    RelativeLayout rv_record;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.anniversary_activity);
        ButterKnife.bind(this);
        // initView uses the bound views, so bind must run first; the records request goes out
        // last.
        initView();
        getRecordsState();
    }

    private void initView() {
        save_que.setText("分享");
        title.setText("万师傅五周年活动");
        shareView=new ShareView(this,1);
        datas = new ArrayList<>();
        List<String> names = new ArrayList<>();
        names.add("李师傅");
        names.add("张师傅");
        names.add("刘师傅");
        names.add("吴师傅");
        names.add("黄师傅");
        names.add("夏师傅");
        names.add("余师傅");
        names.add("潘师傅");
        names.add("兰师傅");
        names.add("张师傅");
        names.add("肖师傅");
        names.add("田师傅");
        List<String> lottry = new ArrayList<>();
        lottry.add("万师傅工服");
        lottry.add("小米移动电源");
        lottry.add("工具包");
        lottry.add("3元现金红包");
        lottry.add("5元现金红包");
        lottry.add("万师傅定制雨伞");
        lottry.add("万师傅工服");
        lottry.add("小米移动电源");
        lottry.add("工具包");
        lottry.add("3元现金红包");
        lottry.add("5元现金红包");
        lottry.add("万师傅定制雨伞");
        // names and lottry hold 12 entries each. The loop bounds on names.size() but reads
        // lottry.get(i), so the lists must stay the same length or get throws
        // IndexOutOfBoundsException. For example, i = 3 pairs the fourth name with the fourth
        // prize.
        for (int i=0;i<names.size();i++){
            LottryModel lottryModel = new LottryModel();
            lottryModel.setName(names.get(i));
            lottryModel.setLottry(lottry.get(i));
            datas.add(lottryModel);
        }
        ad_textview.setData(datas);
    }

    @OnClick(R.id.save_que)
    public void show_view(View view) {
        // A repeated tap on the same view counts as invalid, so only a valid click renders and
        // shares.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // The share view is drawn into a bitmap and passed to share, which is inherited
            // because this class does not define it.
            Bitmap bitmap= BitmapUtil.convertViewToBitmap(shareView.getView());
            share(bitmap);
        }
    }
    @OnClick(R.id.tv_record)
    void to_record(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            Intent intent = new Intent(this, LottryRecordsActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
    private void getRecordsState() {
        String URL = "lottery/switcher/on-post-finish-service";
        RequestManager.getInstance(this).requestAsyn(URL, 0, null, new RequestManager.ReqCallBack() {
            @Override
            public void onReqSuccess(Object result) {
                try {
                    // Only the top-level code decides visibility. 200 shows the records entry; any
                    // other value, or a missing code (optInt gives 0), hides it.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                            rv_record.setVisibility(View.VISIBLE);
                    } else {
                        rv_record.setVisibility(View.GONE);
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
