/*
 * Shows the onboarding review status: the presenter is created first and asked for the status on
 * every resume, and refresh redraws the screen from a status code and a rejection reason. Status 1
 * shows the in-review panel with a reviewer ID, status 3 the rejected panel. From here the user
 * can copy the current reviewer ID, apply again through the presenter, open MainActivity while
 * broadcasting a type 32 EventBus message, or close the screen.
 */
package com.prilalin.myapplication.moudle.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.main.present.EnterStatePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StatusBarNewUtil;

import org.greenrobot.eventbus.EventBus;

public class EnterStateActivity extends BaseActivity {


    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.lay_two)
    LinearLayout lay_two;
    @BindView(R.id.lay_one)
    LinearLayout lay_one;
    @BindView(R.id.tv_see_one)
    TextView tv_see_one;
    @BindView(R.id.tv_see_two)
    TextView tv_see_two;
    @BindView(R.id.tv_enter)
    TextView tv_enter;

    private  int status ; //1审核中；3审核未通过
    /**
     * Holds the ID the copy button puts on the clipboard; refresh with status 1 and
     * changecheckState each set their own value, and the rejected state keeps whatever was there
     * last.
     */
    private String copyWxId = "reviewer_wx_a";

    EnterStatePresenter enterStatePresenter;
    @BindView(R.id.lay_copy)
    LinearLayout lay_copy;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.enter_state_activity);
        ButterKnife.bind(this);
        // initData runs first so the presenter exists before onResume calls it.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

    enterStatePresenter.getEnterState();
    }

    private void initView(){

        StatusBarNewUtil.setGradientColor(this,root);
    }
    private void initData(){

        enterStatePresenter = new EnterStatePresenter(this);

    }

    public void refresh(int status,String reason){
        // Both panels are hidden first, so a status other than 1 or 3 leaves both hidden and the
        // texts unchanged.
        lay_one.setVisibility(View.GONE);
        lay_two.setVisibility(View.GONE);
        if (status == 1){
            tv_state.setText("入驻审核中...");
            tv_desc.setText("平台将于1-3个工作日内完成审核，师傅可主动添加审核专员微信【reviewer_wx_a】加快审核速度；（小贴士：搜索微信号显示帐号频繁无法添加时，可稍后再次添加）");
            copyWxId = "reviewer_wx_a";
            iv_show.setImageResource(R.drawable.img_shz);
            lay_one.setVisibility(View.VISIBLE);
        }if (status == 3){
            tv_state.setText("入驻审核未通过");
            // A null, empty or literal "null" reason falls back to the default rejection text.
            if (reason == null||"".equals(reason)||"null".equals(reason)){
            tv_desc.setText("师傅对平台的了解不够，对平台的规则不能接受");
            }else{
                tv_desc.setText(""+reason);
            }

            iv_show.setImageResource(R.drawable.img_btg);
            lay_two.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.lay_copy)
    void to_copy(View view){

        // Copies whatever copyWxId holds at tap time and always confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        android.content.ClipData mClipData = android.content.ClipData.newPlainText("weixinhao", copyWxId);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);

        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_see_one, R.id.tv_see_two})
    void to_main(View view) {
        if (AntiShakeUtils.isInvalidClick(view))return;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(32);
        EventBus.getDefault().post(eventBusMessage);
    }

    @OnClick(R.id.tv_enter)
    void to_enter(){
        enterStatePresenter.enter_again();
    }
    /**
     * Switches the screen to the in-review state with the alternate description and reviewer ID,
     * directly rather than through refresh.
     */
    public void changecheckState(){
        status = 1;
        lay_one.setVisibility(View.GONE);
        lay_two.setVisibility(View.GONE);
        if (status == 1){
            tv_state.setText("入驻审核中...");
            tv_desc.setText("工作人员将会在1~3个工作日进行人工审核，请 耐心等待~（小贴士：主动添加平台审核专员小 万微信reviewer_wx_b，会加快审核进度哦）");
            copyWxId = "reviewer_wx_b";
            iv_show.setImageResource(R.drawable.img_shz);
            lay_one.setVisibility(View.VISIBLE);

        }
    }
    @OnClick(R.id.lay_back)
    void back(){
        finish();
    }
}
