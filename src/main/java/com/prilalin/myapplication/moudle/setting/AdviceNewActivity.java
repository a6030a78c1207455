/*
 * A popup activity that renders the BannerModel passed as the "bannerModel" extra: an optional
 * close icon, a title, content text, a background image or colour, and zero, one or two action
 * buttons. Each button's trigger picks its action: "activity" starts the class named by
 * getActivity with the JSON parameters as typed extras, "html" opens BannerActivity on a link
 * built from getActivity plus a URL-encoded query string, and "close" just finishes. Tapping the
 * background reports the hno and then routes by the link. The activity is registered on EventBus
 * from onCreate to onDestroy, so a type 23 message closes it.
 */
package com.prilalin.myapplication.moudle.setting;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.model.ButtonModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class AdviceNewActivity extends Activity {

    @BindView(R.id.iv_bg)
    GlideImageView iv_bg;
    @BindView(R.id.rv_oo)
    RelativeLayout rv_oo;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_bt3)
    GlideImageView iv_bt3;
    @BindView(R.id.iv_bt2)
    GlideImageView iv_bt2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.bt_function1)
    Button bt_function1;
    @BindView(R.id.iv_bt1)
    GlideImageView iv_bt1;
    @BindView(R.id.lay_button1)
    LinearLayout lay_button1;
    @BindView(R.id.bt_function2)
    Button bt_function2;
    @BindView(R.id.bt_function3)
    Button bt_function3;
    @BindView(R.id.lay_button2)
    LinearLayout lay_button2;

    /**
     * Set once in onCreate from the Intent; initView and every click listener read it afterwards,
     * so it must be non-null before initView runs.
     */
    BannerModel bannerModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advice_new_activity);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().register(this);
        bannerModel = (BannerModel) getIntent().getSerializableExtra("bannerModel");


        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // isClose alone decides whether the close icon is shown; both the icon and the root layout
        // are bound to close().
        if (bannerModel.isClose()) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }

        // The literal string "null" is handled like a missing or empty title, so any of null,
        // "null" or "" hides the view.
        if (bannerModel.getTitle() == null || "null".equals(bannerModel.getTitle())
                || "".equals(bannerModel.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(bannerModel.getTitle());
        }

        if (bannerModel.getContent() == null || "null".equals(bannerModel.getContent())
                || "".equals(bannerModel.getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(bannerModel.getContent());
        }

        // Only sizes 1 and 2 are handled: with a null or empty list both rows are hidden, and with
        // three or more items neither row is touched or wired, so each keeps the visibility set in
        // the layout.
        if (bannerModel.getButtonModelList() == null || bannerModel.getButtonModelList().size() <= 0) {
            lay_button1.setVisibility(View.GONE);
            lay_button2.setVisibility(View.GONE);
        } else {
            int size = bannerModel.getButtonModelList().size();
            if (size == 1) {
                lay_button1.setVisibility(View.VISIBLE);
                lay_button2.setVisibility(View.GONE);
                // The single button uses the first row (bt_function1 with iv_bt1); the anonymous
                // listener captures this local, which is why it is assigned only once.
                ButtonModel buttonModel = bannerModel.getButtonModelList().get(0);
                if (buttonModel.getName() == null || "null".equals(buttonModel.getName())
                        || "".equals(buttonModel.getName())) {
                    bt_function1.setText("");
                } else {
                    bt_function1.setText("" + buttonModel.getName());
                }

                // The background string goes to the GlideImageView behind the button only when it
                // is a real value; otherwise the layout's default stays.
                if (buttonModel.getBackground() != null && !"null".equals(buttonModel.getBackground())
                        && !"".equals(buttonModel.getBackground())) {
                    iv_bt1.setBackGround(buttonModel.getBackground());
                }
                if (buttonModel.getColor() != null && !"null".equals(buttonModel.getColor())
                        && !"".equals(buttonModel.getColor())) {
                    // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named
                    // colour like "red", e.g. "#FF0000" gives red text; any other text makes it
                    // throw IllegalArgumentException while the popup is being built.
                    bt_function1.setTextColor(Color.parseColor(buttonModel.getColor()));
                }
                bt_function1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The triggers are tested with separate ifs rather than else-if, and each
                        // matching branch ends by finishing the popup; an unknown trigger leaves
                        // the tap with no effect.
                        if ("activity".equals(buttonModel.getTrigger())) {
                            Intent intent = new Intent();
                            // getActivity must hold a fully qualified class name, which is
                            // resolved against this app's package through the ComponentName.
                            intent.setComponent(new ComponentName(AdviceNewActivity.this, buttonModel.getActivity()));
                            String prameters = buttonModel.getParameters();
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    // On Android, org.json hands back whole numbers that fit in an
                                    // int as Integer, larger ones as Long, and decimals as Double.
                                    // So {"id":7,"big":9999999999,"vip":true,"rate":1.5} gives id
                                    // as int 7, big as long, vip as boolean true, and rate as the
                                    // String "1.5", as does any nested object or array.
                                    Object value = jsonObject.opt(key);
                                    if (value instanceof Long) {
                                        intent.putExtra(key, (Long) value);
                                    } else if (value instanceof Integer) {
                                        intent.putExtra(key, (Integer) value);
                                    } else if (value instanceof Boolean) {
                                        intent.putExtra(key, (Boolean) value);
                                    } else {
                                        intent.putExtra(key, value.toString());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);
                            finish();
                        }
                        if ("html".equals(buttonModel.getTrigger())) {
                            // The new BannerModel carries only the popup's title and the built
                            // link; the other fields of bannerModel are not passed on.
                            BannerModel bannerModelss = new BannerModel();
                            bannerModelss.setTitle(bannerModel.getTitle());
                            String prameters = buttonModel.getParameters();
                            // The link is getActivity, then "?", then each key=value followed by
                            // "&". For example, "page" with {"a":"b c","n":1} becomes
                            // "page?a=b+c&n=1&", since URLEncoder encodes a space as "+". A
                            // trailing "&" is always left, and with no parameters the link ends in
                            // "?".
                            StringBuilder stringBuilder = new StringBuilder(buttonModel.getActivity() + "?");
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object value = jsonObject.opt(key);
                                    try {
                                        stringBuilder.append(key).append("=").append(URLEncoder.encode(value.toString(), "utf-8")).append("&");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            bannerModelss.setLink(stringBuilder.toString());
                            Intent intent = new Intent(AdviceNewActivity.this, BannerActivity.class);
                            intent.putExtra("bannerModel", bannerModelss);
                            startActivity(intent);
                            finish();
                        }
                        if ("close".equals(buttonModel.getTrigger())) {
                            finish();
                        }
                    }
                });
            }
            // Two buttons use the second row: item 0 drives bt_function2 with iv_bt2 and item 1
            // drives bt_function3 with iv_bt3, each with the same name, background, colour and
            // trigger handling as the single-button case.
            if (size == 2) {
                lay_button1.setVisibility(View.GONE);
                lay_button2.setVisibility(View.VISIBLE);
                ButtonModel buttonModel = bannerModel.getButtonModelList().get(0);
                if (buttonModel.getName() == null || "null".equals(buttonModel.getName())
                        || "".equals(buttonModel.getName())) {
                    bt_function2.setText("");
                } else {
                    bt_function2.setText("" + buttonModel.getName());
                }

                if (buttonModel.getBackground() != null && !"null".equals(buttonModel.getBackground())
                        && !"".equals(buttonModel.getBackground())) {
                    iv_bt2.setBackGround(buttonModel.getBackground());
                }
                if (buttonModel.getColor() != null && !"null".equals(buttonModel.getColor())
                        && !"".equals(buttonModel.getColor())) {
                    bt_function2.setTextColor(Color.parseColor(buttonModel.getColor()));
                }
                // Same trigger handling as the single-button listener, reading the first item of
                // the list.
                bt_function2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("activity".equals(buttonModel.getTrigger())) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(AdviceNewActivity.this, buttonModel.getActivity()));
                            String prameters = buttonModel.getParameters();
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object value = jsonObject.opt(key);
                                    if (value instanceof Long) {
                                        intent.putExtra(key, (Long) value);
                                    } else if (value instanceof Integer) {
                                        intent.putExtra(key, (Integer) value);
                                    } else if (value instanceof Boolean) {
                                        intent.putExtra(key, (Boolean) value);
                                    } else {
                                        intent.putExtra(key, value.toString());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);
                            finish();
                        }
                        if ("html".equals(buttonModel.getTrigger())) {
                            BannerModel bannerModelss = new BannerModel();
                            bannerModelss.setTitle(bannerModel.getTitle());
                            String prameters = buttonModel.getParameters();
                            StringBuilder stringBuilder = new StringBuilder(buttonModel.getActivity() + "?");
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object value = jsonObject.opt(key);
                                    try {
                                        stringBuilder.append(key).append("=").append(URLEncoder.encode(value.toString(), "utf-8")).append("&");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            bannerModelss.setLink(stringBuilder.toString());
                            Intent intent = new Intent(AdviceNewActivity.this, BannerActivity.class);
                            intent.putExtra("bannerModel", bannerModelss);
                            startActivity(intent);
                            finish();
                        }
                        if ("close".equals(buttonModel.getTrigger())) {
                            finish();
                        }
                    }
                });
                // The second item is read only in the size-2 branch, so index 1 exists here.
                ButtonModel buttonModel2 = bannerModel.getButtonModelList().get(1);
                if (buttonModel2.getName() == null || "null".equals(buttonModel2.getName())
                        || "".equals(buttonModel2.getName())) {
                    bt_function3.setText("");
                } else {
                    bt_function3.setText("" + buttonModel2.getName());
                }

                if (buttonModel2.getBackground() != null && !"null".equals(buttonModel2.getBackground())
                        && !"".equals(buttonModel2.getBackground())) {
                    iv_bt3.setBackGround(buttonModel2.getBackground());
                }
                if (buttonModel2.getColor() != null && !"null".equals(buttonModel2.getColor())
                        && !"".equals(buttonModel2.getColor())) {
                    bt_function3.setTextColor(Color.parseColor(buttonModel2.getColor()));
                }
                // Same trigger handling as the other listeners, but reading buttonModel2; the
                // "html" branch still takes its title from the popup's bannerModel.
                bt_function3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("activity".equals(buttonModel2.getTrigger())) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(AdviceNewActivity.this, buttonModel2.getActivity()));
                            String prameters = buttonModel2.getParameters();
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object value = jsonObject.opt(key);
                                    if (value instanceof Long) {
                                        intent.putExtra(key, (Long) value);
                                    } else if (value instanceof Integer) {
                                        intent.putExtra(key, (Integer) value);
                                    } else if (value instanceof Boolean) {
                                        intent.putExtra(key, (Boolean) value);
                                    } else {
                                        intent.putExtra(key, value.toString());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            startActivity(intent);
                            finish();
                        }
                        if ("html".equals(buttonModel2.getTrigger())) {
                            BannerModel bannerModelss = new BannerModel();
                            bannerModelss.setTitle(bannerModel.getTitle());
                            String prameters = buttonModel2.getParameters();
                            StringBuilder stringBuilder = new StringBuilder(buttonModel2.getActivity() + "?");
                            try {
                                JSONObject jsonObject = new JSONObject(prameters);
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object value = jsonObject.opt(key);
                                    try {
                                        stringBuilder.append(key).append("=").append(URLEncoder.encode(value.toString(), "utf-8")).append("&");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            bannerModelss.setLink(stringBuilder.toString());
                            Intent intent = new Intent(AdviceNewActivity.this, BannerActivity.class);
                            intent.putExtra("bannerModel", bannerModelss);
                            startActivity(intent);
                            finish();
                        }
                        if ("close".equals(buttonModel2.getTrigger())) {
                            finish();
                        }
                    }
                });
            }
        }

        // A background containing "http" anywhere is treated as an image address and given to the
        // GlideImageView. Anything else is parsed as a colour such as "#80000000", and a
        // non-colour string then makes parseColor throw.
        if (bannerModel.getBackground() != null && !"null".equals(bannerModel.getBackground())
                && !"".equals(bannerModel.getBackground())) {
            if (bannerModel.getBackground().contains("http")) {
                iv_bg.setBackGround(bannerModel.getBackground());
            } else {
                iv_bg.setBackgroundColor(Color.parseColor(bannerModel.getBackground()));
            }
        }

        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported through the application's up_static_data only when hno
                // holds a real value, and this happens before the link is checked, so it is
                // reported even when nothing opens.
                String hno = bannerModel.getHno();
                if (hno != null && !"".equals(hno) && !"null".equals(hno)) {
                    PrilalinApp.getApplication().up_static_data(3, -1, hno, "");
                }

                String link = bannerModel.getLink();
                // A null or empty link ends the click here, after the report, without opening
                // anything.
                if (link == null || link.length() == 0) {
                    return;
                }
                boolean hasParam = false;
                // "#" separates the target class name from a "key=value&key=value" parameter list.
                if (link.contains("#")) {
                    hasParam = true;
                }
                // Any link that does not start with "http" is treated as a fully qualified
                // activity class name, with or without parameters.
                if (link != null && !link.startsWith("http")) {
                    Intent intent = new Intent();
                    if (hasParam) {
                        intent.setComponent(new ComponentName(AdviceNewActivity.this, link.split("#")[0]));
                        // Splitting with limit -1 keeps empty pieces. "com.x.A#id=5&name=&flag"
                        // gives component "com.x.A" with keys id="5", name="" and flag="", because
                        // a piece with no "=" also gets an empty value. A link ending in "#" gives
                        // a single entry whose key is empty.
                        String[] prams = link.split("#", -1)[1].split("&");
                        for (int i = 0; i < prams.length; i++) {
                            String temp = prams[i];
                            String key = temp.split("=")[0];
                            String[] pair = temp.split("=", -1);
                            String value = pair.length > 1 ? pair[1] : "";
                            // Each value is offered to isStr2Long first, then isStr2Int, then
                            // isStr2Boolean, and falls back to a String. A value that passes the
                            // Long check is therefore stored as a Long even if it would also pass
                            // the Integer check.
                            if (StringUtil.isStr2Long("" + value)) {
                                intent.putExtra(key, Long.valueOf("" + value));
                            } else if (StringUtil.isStr2Int("" + value)) {
                                intent.putExtra(key, Integer.valueOf("" + value));
                            } else if (StringUtil.isStr2Boolean("" + value)) {
                                intent.putExtra(key, Boolean.valueOf("" + value));
                            } else {
                                intent.putExtra(key, value.toString());
                            }
                        }
                    } else {
                        intent.setComponent(new ComponentName(AdviceNewActivity.this, link));
                    }
                    // Both routes add "source" = 1 to the started Intent.
                    intent.putExtra("source", 1);
                    startActivity(intent);
                    // The activity route finishes the popup; the http route below starts
                    // BannerActivity with the whole original bannerModel and leaves the popup
                    // open.
                    finish();
                } else {
                    Intent intent = new Intent(AdviceNewActivity.this, BannerActivity.class);
                    intent.putExtra("bannerModel", bannerModel);
                    intent.putExtra("source", 1);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Tapping the root layout or the close icon dismisses the popup.
     */
    @OnClick({R.id.lay_root, R.id.iv_close})
    void close() {
        finish();
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 23://广告弹窗关闭
                finish();
                break;
        }
    }
}
