/*
 * Shows the result of submitting a finished order: a QR code image fetched for the order, a
 * message chosen by the "type" extra, and either a server countdown text (type 2) or a single
 * advertising banner (any other type). Once the QR code bitmap arrives, a main-thread Handler
 * polls the order's scan status about every second. When the server reports data 1, polling stops,
 * an EventBus message of type 39 is posted, and the layout swaps lay1 for lay2 and hides the code.
 * Polling stops on the done action, on back and on onStop, and resumes on onRestart only if a tick
 * was pending at onStop.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.http.RequestManager;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.Log;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成订单
 */
public class MakeSureFinishActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.gv_banner)
    GlideImageView gv_banner;

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    String ono;
    /**
     * The order id is appended to every request path; without the extra, requests go out with -1.
     */
    int order = -1;
    /**
     * Only 1 gets the completion text with tv_desc shown, and only 2 gets the countdown request;
     * for example, type 3 gets the 验收评价 text together with the banner.
     */
    int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.make_sure_finish_activity);
        ButterKnife.bind(this);
        // The extras must be read before initView, which branches on type.
        type = getIntent().getIntExtra("type", 1);
        ono = getIntent().getStringExtra("ono");
        order = getIntent().getIntExtra("order", -1);
        initView();
        // The QR code request is sent for every type, so polling depends on that reply rather than
        // on type.
        get_code_img();
        if (type == 2) {
            // For type 2, get_time later replaces the fixed 5天12时 wording in tv_value with the
            // countdown string from the server.
            get_time();
            gv_banner.setVisibility(View.GONE);
        } else {//添加banner
            gv_banner.setVisibility(View.VISIBLE);
            getPage();
        }

    }


    /**
     * tv_desc is hidden first and shown again only for type 1. Every other type gets the 验收评价
     * subject and the fixed acceptance text, which get_time may overwrite for type 2.
     */
    private void initView() {
        save_que.setText("完成");
        save_que.setTextColor(Color.parseColor("#00C87C"));
        titleview_root.setBackgroundColor(Color.parseColor("#f0f0f0"));
        title.setText("");//去掉标题
        tv_desc.setVisibility(View.GONE);
        if (type == 1) {
            tv_subject.setText("提交完工成功");
            tv_value.setText("验收后，服务款会转入你的钱包；若不验收，7天后自动转入");
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            tv_subject.setText("验收评价");
            tv_value.setText("客户也可在“万师傅家庭版”小程序验收评价；验收后服务款会转入你的钱包；若不验收，5天12时后自动转入");
        }

    }


    private void get_code_img() {
        String URL = "order/check/out/" + order;
        // Request type 4 is expected to return a Bitmap. Any other result is ignored without a
        // message, and polling then never starts; nor does it once the screen is closing.
        RequestManager.getInstance(this).requestAsyn(URL, 4, null,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        if (result instanceof Bitmap) {
                            iv_code.setImageBitmap((Bitmap) result);
                            if (!isFinishing()) {
                                startLoop();
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(MakeSureFinishActivity.this, "获取二维码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Expects a JSON body with code and data. On code 200 the data string is spliced into the
     * acceptance text: data "3天" gives ...若不验收，3天后自动转入. Any other code shows the server's message
     * in a toast, and malformed JSON is only printed.
     */
    private void get_time() {
        String URL = "order/confirm/countdown/" + order;
        RequestManager.getInstance(this).requestAsyn(URL, 0, null,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {

                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                String data = jsonObject.optString("data");
                                tv_value.setText("客户也可在“万师傅家庭版”小程序验收评价；验收后服务款会转入你的钱包；若不验收，"+data+"后自动转入");
                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(MakeSureFinishActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(MakeSureFinishActivity.this, "获取二维码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stays null until getPage parses a banner, so taps before that do nothing.
     */
    BannerModel bannerModel;

    /**
     * Only the first element of the data array is used. Data that is empty, the text null or []
     * leaves the banner without an image and bannerModel unchanged, and a failed request is
     * ignored without any message.
     */
    public void getPage() {

        String URL = "advertise/finish";
        RequestManager.getInstance(this).requestAsyn(URL, 0, null,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                String data = jsonObject.optString("data");
                                if (data != null && !"".equals(data) && !"null".equals(data) && !"[]".equals(data)) {
                                    JSONArray jsonArray = new JSONArray(data);
                                    JSONObject bannerObject = jsonArray.optJSONObject(0);
                                    String link = bannerObject.optString("link");
                                    String image = bannerObject.optString("image");
                                    String title = bannerObject.optString("title");
                                    String catalog = bannerObject.optString("catalog");
                                    String hno = bannerObject.optString("hno");

                                    bannerModel = null;
                                    bannerModel = new BannerModel();
                                    bannerModel.setLink(link);
                                    bannerModel.setImage(image);
                                    bannerModel.setTitle(title);
                                    bannerModel.setCatalog(catalog);
                                    bannerModel.setHno(hno);

                                    // Only the image is drawn now; the other fields are kept for
                                    // the click handler.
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
    void to_banner(View view) {
        // Clicks rejected by AntiShakeUtils.isInvalidClick are dropped. With no banner, or a
        // catalog other than html, the tap does nothing.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            if (bannerModel != null && "html".equals(bannerModel.getCatalog())) {
                // Records an analytics event with id J0038 and the banner's hno before the banner
                // page opens.
                EventSendUtil.onEvent(this, "J" + "0038", bannerModel.getHno());
                Intent intent1 = new Intent(this, BannerActivity.class);
                intent1.putExtra("bannerModel", bannerModel);
                startActivity(intent1);
            }
        }
    }

    @OnClick(R.id.save_que)
    void over() {
        // Polling stops before finishing, so no further status request is scheduled from a closing
        // screen.
        stopLoop();
        finish();
    }

    @OnClick(R.id.lay_back)
    void back() {
        stopLoop();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routing system back through back() stops polling too, instead of only finishing.
        back();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling that was running when the screen left goes on when it comes back.
        pollOnRestart = loopRequestHandler.hasMessages(LOOP_WHAT);
        // The flag must be read before stopLoop removes the message; otherwise it would always be
        // false.
        stopLoop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // If acceptance was already confirmed, the loop had stopped, so the flag is false and
        // polling stays off.
        if (pollOnRestart) {
            startLoop();
        }
    }

    private static int DEFAULT_INTERVAL = 1000;//正常轮询间隔(单位毫秒)
    private static int ERROR_INTERVAL = 1000;//出现错误时的轮询间隔(单位毫秒)
    /**
     * interval is static, so its current value is shared by every instance of this screen; since
     * both intervals are 1000 ms, each tick is one second apart either way.
     */
    private static int interval = DEFAULT_INTERVAL;
    /**
     * The only message code this handler uses; hasMessages, removeMessages and
     * sendEmptyMessageDelayed all key on it.
     */
    private static int LOOP_WHAT = 10;
    private boolean isFirstRequest = false;//是否是首次请求
    private boolean isFirstRequestSuccess = false;//首次请求是否成功
    private boolean pollOnRestart = false;

    /**
     * Schedules one tick after the current interval; each tick then reschedules itself.
     */
    private void startLoop() {
        loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
    }

    public void stopLoop() {
        loopRequestHandler.removeMessages(LOOP_WHAT);
    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so ticks
     * run on the main thread and may touch views directly.
     */
    private Handler loopRequestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (!isFirstRequestSuccess) {
                Log.i("首次请求失败，需要将轮询时间设置为:" + ERROR_INTERVAL);
                interval = ERROR_INTERVAL;
            } else {
                interval = DEFAULT_INTERVAL;
            }

            Log.i("轮询中-----当前轮询间隔：" + interval);

            // Clearing pending ticks first keeps at most one queued, even if startLoop was called
            // twice.
            loopRequestHandler.removeMessages(LOOP_WHAT);
            // The status request is asynchronous, so the next tick is scheduled without waiting
            // for its reply.
            get_make_sure_result();
            System.gc();
            //开启下一轮轮询
            loopRequestHandler.sendEmptyMessageDelayed(LOOP_WHAT, interval);
        }
    };

    /**
     * data 0 means not yet accepted and 1 means accepted; only 1 ends polling. A non-200 code or a
     * network failure shows a toast on each tick, so a lasting error repeats the toast about every
     * second.
     */
    private void get_make_sure_result() {

        String URL = "order/check/scan/status/" + order;
        RequestManager.getInstance(this).requestAsyn(URL, 0, null,
                new RequestManager.ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object result) {

                        try {
                            JSONObject jsonObject = new JSONObject(result.toString());
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                int data = jsonObject.optInt("data");//0未验收，1已验收
                                if (data == 1) {//已验收
                                    // This removes the tick that handleMessage already queued
                                    // before this reply arrived.
                                    stopLoop();//关闭轮询

                                    EventBusMessage eventBusMessage = new EventBusMessage();
                                    eventBusMessage.setType(39);
                                    // Type 39 is the event MakeSureOrderActivity listens for to
                                    // reload its list.
                                    EventBus.getDefault().post(eventBusMessage);
                                    lay1.setVisibility(View.GONE);
                                    lay2.setVisibility(View.VISIBLE);
                                    iv_code.setVisibility(View.INVISIBLE);
                                }


                            } else {
                                String message = jsonObject.optString("message");
                                Toast.makeText(MakeSureFinishActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        Toast.makeText(MakeSureFinishActivity.this, "网络不给力，请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
