/*
 * Runs a nine-cell prize draw screen: a tap on the draw button passes a click guard and a
 * five-second cooldown, then posts to lottery/validate, and only when that reply carries neither
 * FBD-ACT-0005 nor FBD-ACT-0006 does it post to lottery/start. The idx in the start reply's data
 * becomes prizeGrade, which the spinning panel stops on and which picks the result dialog. The
 * shared handler chains one-second delays between starting the spin, stopping it and showing the
 * result. EventBus messages of type 50 record a share and type 51 closes the dialog, and the
 * hasMore and shouldToast flags, reset on every draw, decide whether a bonus toast appears at that
 * point.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.LottryResultDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.LottryModel;
import com.prilalin.myapplication.moudle.lottry.view.ADTextView;
import com.prilalin.myapplication.moudle.lottry.view.LuckyMonkeyPanelView;
import com.prilalin.myapplication.moudle.lottry.view.OnAdChangeListener;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SudokuTurnTableActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView lucky_panel;
    @BindView(R.id.id_draw_btn)
    ImageView id_draw_btn;
    @BindView(R.id.ad_textview)
    ADTextView ad_textview;
    @BindView(R.id.tv_record)
    TextView tv_record;
    /**
     * Set only when a spin actually starts; because it starts at 0, the first tap always clears
     * the five-second check.
     */
    private long drawTime;
    /**
     * Stays -1 until a start reply carries data, and is cleared back to -1 on every tap.
     */
    private int prizeGrade = -1;
    private static Handler handler = new Handler();
    LottryModel lottryModel;//抽奖对象
    LottryResultDialog lottryResultDialog;
    String ono;
    /**
     * Set from the response code after validate or after a spin ends; the type 51 event shows its
     * toast only when this and shouldToast are both true.
     */
    boolean hasMore=false;
    /**
     * Becomes true only when a share submit reply carries code "200".
     */
    boolean shouldToast =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }

    /**
     * setContentView must run before ButterKnife.bind, which looks the views up in that layout.
     * The intent must carry lottryModel, since both requests read its fields without a null check.
     */
    @Override
    public void onCreateTwo() {
        setContentView(R.layout.activity_sudoku_turn_table);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        lottryModel = (LottryModel) getIntent().getSerializableExtra(
                "lottryModel");
        ono = getIntent().getStringExtra("ono");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateTwo, so no further events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        // The handler is static, so a step still pending from this screen is dropped with it.
        handler.removeCallbacksAndMessages(null);

    }

    private void initView() {
        lottryResultDialog = new LottryResultDialog(this,
                R.style.dialog_advertice);
        save_que.setText("分享");
        save_que.setVisibility(View.GONE);
        title.setText("接单完工抽大奖");
        List<String> s = new ArrayList();
        List<String> h = new ArrayList();
        s.add("李师傅抽中了万师傅工服");
        s.add("张师傅抽中了小米移动电源");
        s.add("刘师傅抽中了工具包");
        s.add("吴师傅抽中了3元现金红包");
        s.add("黄师傅抽中了5元现金红包");
        s.add("夏师傅抽中了万师傅定制雨伞");
        s.add("余师傅抽中了小米移动电源");
        s.add("潘师傅抽中了工具包");
        s.add("兰师傅抽中了3元现金红包");
        s.add("张师傅抽中了5元现金红包");
        s.add("肖师傅抽中了万师傅定制雨伞");
        // The ticker cycles through the list below, and each shown message passes through
        // DiyTextView for styling.
        ad_textview.setInterval(4000);
        ad_textview.init(s, new OnAdChangeListener() {

            @Override
            public void DiyTextView(TextView tv, int position) {
                tv.setTextSize(14);
                tv.setTextColor(Color.parseColor("#ffe521"));
                SpannableStringBuilder style = new SpannableStringBuilder(
                        tv.getText());
                // Colours the first six characters differently from the rest of the text; setSpan
                // needs the text to be at least six characters long, and every message in the list
                // meets that.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#fafafa")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv.setText(style);
            }

        });

    }

    @OnClick(R.id.id_draw_btn)
    void startGame(View view) {
        //防止连续点击 重复抽奖
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // The cooldown counts from the moment a spin starts, for example a tap 3000 ms after that
        // gives 3000 < 5000 and only a toast, while a tap after 6000 ms goes on.
        if(( System.currentTimeMillis()-drawTime)<5000){
            Toast.makeText(this, "重复点击，请5秒后再点击哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears the previous draw's result and flags so stale values cannot pick the dialog or
        // the bonus toast.
        prizeGrade = -1;
        hasMore = false;
        shouldToast = false;
        getLottryTime();

    }

    /**
     * Waits one second after the spin starts, asks the panel to stop on prizeGrade, then, once the
     * stop animation ends, waits one more second before restoring the button image and showing the
     * result. ret is the code from the start reply.
     */
    private void getLuck(String ret) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips touching the panel and dialog when the screen is already closing.
                if (!isFinishing()) {
                    lucky_panel.tryToStop(prizeGrade);

                    lucky_panel.setGameListener(new LuckyMonkeyPanelView.LuckyMonkeyAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    id_draw_btn.setImageResource(R.drawable.lucky_draw_btn_normal);
                                    // Grades 0, 1, 2, 3, 5 and 7 show dialog type 2 with the
                                    // grade; grades 4 and 6 show type 3 or 4 depending on the
                                    // code, and any other grade shows nothing.
                                    switch (prizeGrade) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 5:
                                        case 7:
                                            showResultDialog(2, prizeGrade);
                                            // Any code other than FBD-ACT-0006 marks that another
                                            // draw is available.
                                            if("FBD-ACT-0006".equals(ret)){
                                                hasMore = false;
                                            }else {
                                                hasMore = true;
                                            }
                                            break;
                                        case 4:
                                        case 6:
                                            // For grades 4 and 6 with a code other than these two,
                                            // no dialog appears and hasMore keeps the false set on
                                            // the tap.
                                            if("FBD-ACT-0005".equals(ret)){
                                                showResultDialog(3, -1);
                                                hasMore = true;
                                            }
                                            if("FBD-ACT-0006".equals(ret)){
                                                showResultDialog(4, -1);
                                                hasMore = false;
                                            }
                                            break;

                                    }
                                }
                            }, 1000);


                        }
                    });
                }
            }
        }, 1000);
    }

    /**
     * Reuses the one dialog built in initView; lottry is -1 for every type except the prize dialog
     * of type 2.
     */
    private void showResultDialog(int type, int lottry) {
        lottryResultDialog.show();
        lottryResultDialog.setType(type, lottry);
    }

    /**
     * 获取抽奖资格1
     */
    private void getLottryTime() {
        // Sends the same five fields from lottryModel that the start request sends.
        HashMap<String, Object> httpParams = new HashMap<String, Object>();

        /**
         *  业务相关
         */
        // 用户资格验证密钥
        httpParams.put("sign", lottryModel.getSign());
        // 用于生成验证的随机串
        httpParams.put("random", lottryModel.getRandom());
        //关联业务编号
        httpParams.put("business", lottryModel.getBusiness());
        //行为标识
        httpParams.put("scene", lottryModel.getScene());
        //时间戳
        httpParams.put("timestamp", lottryModel.getTimestamp());

        String URL = "lottery/validate";
        RequestManager.getInstance(this).requestAsyn(URL,
                1, httpParams, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            // optString yields an empty string when code is missing, which falls
                            // to the else branch and goes on to start the draw.
                            String ret = new JSONObject(result.toString()).optString("code");
                            if("FBD-ACT-0005".equals(ret)){
                                showResultDialog(0, -1);
                                hasMore = true;
                            }else if("FBD-ACT-0006".equals(ret)){
                                showResultDialog(1, -1);
                                hasMore = false;
                            }else {
                                getLottryStates();
                            }

                        } catch (JSONException e) {
                            // A reply that is not valid JSON ends the draw with no dialog and no
                            // spin.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                        Toast.makeText(SudokuTurnTableActivity.this, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 开始抽奖状态2
     */
    public void getLottryStates() {
        // Second step of a draw, reached only from a validate reply whose code was neither
        // FBD-ACT-0005 nor FBD-ACT-0006.
        HashMap<String, Object> httpParams = new HashMap<String, Object>();

        /**
         *  业务相关
         */
        // 用户资格验证密钥
        httpParams.put("sign", lottryModel.getSign());
        // 用于生成验证的随机串
        httpParams.put("random", lottryModel.getRandom());
        //关联业务编号
        httpParams.put("business", lottryModel.getBusiness());
        //行为标识
        httpParams.put("scene", lottryModel.getScene());
        //时间戳
        httpParams.put("timestamp", lottryModel.getTimestamp());

        String URL = "lottery/start";
        RequestManager.getInstance(this).requestAsyn(URL,
                1, httpParams, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            String ret = jsonObject.optString("code");
                            String data = jsonObject.optString("data");
                            // optString returns an empty string for a missing key and the text
                            // null for a JSON null, so both skip the spin.
                            if (data != null && !"null".equals(data) && !"".equals(data)) {
                                JSONObject j = new JSONObject(data);
                                // optInt gives 0 when idx is missing, which then stops the panel
                                // on grade 0.
                                prizeGrade = j.optInt("idx");
                                // If a spin is already running, prizeGrade is still overwritten
                                // but no new spin or timer starts.
                                if (!lucky_panel.isGameRunning()) {
                                    id_draw_btn.setImageResource(R.drawable.lucky_draw_btn_focused);
                                    drawTime = System.currentTimeMillis();
                                    lucky_panel.startGame();
                                    getLuck(ret);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }



                    // A failed start request leaves the screen unchanged and shows no message.
                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }

    /**
     * 提交分享记录
     * @param title 分享渠道
     */
    private void submit_share(String title) {
        // Records a share under the order number from the intent and a fixed scene name; it runs
        // when an EventBus message of type 50 arrives.
        HashMap<String, Object> httpParams = new HashMap<String, Object>();

        /**
         *  业务相关
         */
        // 分享的渠道
        httpParams.put("channel", title);
        // 关联业务编号
        httpParams.put("business", ono);
        // 分享场景标识
        httpParams.put("scene", "on-post-finish-service");

        String URL = "shared/submit";
        RequestManager.getInstance(this).requestAsyn(URL,
                1, httpParams, new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            String ret = new JSONObject(result.toString()).optString("code");
                            // Any other code leaves shouldToast false, so no bonus toast follows.
                            if("200".equals(ret)){
                                shouldToast = true;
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


    /**
     * 中奖记录
     */
    @OnClick(R.id.tv_record)
    void to_record(View view) {
        //防止连续点击
        if (AntiShakeUtils.isInvalidClick(view)) return;
        // Opens the prize record screen; nothing is passed in the intent.
        Intent intent = new Intent(this, LottryRecordsActivity.class);
        startActivity(intent);

    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {

        switch (eventBusMessage.getType()) {
            case 50:
                // The message object holds the share channel and must be non-null, since toString
                // is called on it.
                submit_share(eventBusMessage.getObject().toString());
                break;

            case 51:
                // Both flags are cleared after the toast so one draw can give at most one bonus
                // toast.
                if(hasMore&&shouldToast){
                    Toast toast = Toast.makeText(SudokuTurnTableActivity.this,"恭喜您获得1次抽奖机会",Toast.LENGTH_SHORT);
                    //设置toast显示在中间
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    hasMore = false;
                    shouldToast = false;
                }

                // Type 51 also closes the result dialog if it is open, whether or not a toast was
                // shown.
                if(lottryResultDialog!=null&&lottryResultDialog.isShowing()){
                    lottryResultDialog.dismiss();
                }
            default:
                break;
        }

    }
    @OnClick(R.id.lay_back)
    void back() {
        // Closing the screen triggers onDestroy, which unregisters from EventBus and clears
        // pending handler steps.
        finish();
    }

}
