/*
 * Splash screen that decides where the app goes on launch. After the base class calls onCreateTwo,
 * the user either confirms a privacy dialog once or goes straight on to toWelcome. toWelcome saves
 * any deep-link target in PrilalinApp, then opens the guide on first launch or builds the splash
 * view through initData, where a LoadingPresenter supplies the ad bitmap, banner and version data.
 * The public refreshPage and login methods are not called from this file's own code: refreshPage
 * starts the skip countdown and each login method hands off to LoginActivity with its own result
 * code.
 */
package com.prilalin.myapplication.moudle.loading;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BannerModel;
import com.prilalin.myapplication.moudle.banner.BannerActivity;
import com.prilalin.myapplication.moudle.loading.present.LoadingPresenter;
import com.prilalin.myapplication.moudle.login.LoginActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.SpannableUtils;
import com.prilalin.myapplication.util.UserSharePreference;

import java.util.Iterator;
import java.util.Set;

/*
 开屏启动页
 其中包括有检测三个信息
 检测版本信息更新
 检测要加载广告
 判断是否要去登录
 */
public class LoadingActivity extends BaseActivity {


    ImageView iv1;
    TextView tv_time;
    LoadingPresenter loadingPresenter;

    CountDownTimer countDownTimer;

    private boolean hasrefuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already 0 while the base class's creation
        // runs.
        PrilalinApp.flag = 0;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        StatusBarUtil.setTranslucent(this);
        // This flag means an existing task was brought forward, so this extra splash instance
        // closes instead of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {

            //显示隐私政策弹窗
            boolean isShowPrivacyPolicy = UserSharePreference.getInstance().getBoolean("LOGIN_PRIVACY_POLICY_KEY", true);
            // The key defaults to true, so a fresh install shows the dialog; only the confirm
            // button writes it false.
            if (isShowPrivacyPolicy){
                showPrivacyPolicy();
            }else {
                toWelcome();
            }

        }

    }


    /***
     * 显示隐私政策弹窗
     */
    private void showPrivacyPolicy() {
        Dialog dialog = new Dialog(this, R.style.dialog_untran);//R.style.dialog_untran  在values文件夹下的styles文件
        View view = View.inflate(this, R.layout.login_privacy_policy, null);
        CheckBox cbConfirm = view.findViewById(R.id.cb_confirm);
        // The checkbox is restored from READ_AGREEMENT, which is written true only when the user
        // confirms with the box ticked.
        cbConfirm.setChecked(UserSharePreference.getInstance().getBoolean("READ_AGREEMENT", false));
        final TextView agreementPolicy2 = view.findViewById(R.id.tv_agreement_policy_2);
        // The two marker strings must appear verbatim in the sentence, and colors and listeners
        // pair with them by array index: the first opens the agreement page and the second the
        // privacy page, each in BannerActivity with a BannerModel extra.
        final SpannableString attentionSpan2 = SpannableUtils.createClickAbleSpannableString("您可以通过阅读《入驻协议》和《隐私政策》完整版了解详细信息。", new int[]{SpannableUtils.COLOR_BLUE, SpannableUtils.COLOR_BLUE}, new String[]{"《入驻协议》", "《隐私政策》"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerModel bannerModel= new BannerModel();
                bannerModel.setTitle("入驻协议");
                bannerModel.setLink("https://www.provider.example/registerAgree");
                Intent intent = new Intent(LoadingActivity.this,BannerActivity.class);
                intent.putExtra("bannerModel",bannerModel);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerModel bannerModel= new BannerModel();
                bannerModel.setTitle("隐私政策");
                bannerModel.setLink("https://www.provider.example/toCprivacy");
                Intent intent = new Intent(LoadingActivity.this,BannerActivity.class);
                intent.putExtra("bannerModel",bannerModel);
                startActivity(intent);
            }
        }});
        agreementPolicy2.setText(attentionSpan2);
        // Clickable spans receive taps only with LinkMovementMethod; the transparent highlight
        // removes the tint left on the tapped text.
        agreementPolicy2.setMovementMethod(LinkMovementMethod.getInstance());
        agreementPolicy2.setHighlightColor(Color.TRANSPARENT);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new DialogListener(dialog, cbConfirm) {
            @Override
            public void onClick(View v, Dialog mDialog, CheckBox cbConfirm) {
                // 设置是否已经阅读过协议
                if (cbConfirm.isChecked()){
                    mDialog.dismiss();
                    UserSharePreference.getInstance().putBoolean("READ_AGREEMENT",true);
                    UserSharePreference.getInstance().putBoolean("LOGIN_PRIVACY_POLICY_KEY",false);
                    toWelcome();
                }else {
                    Toast.makeText(LoadingActivity.this,"请阅读协议并勾选“已阅读《快修师傅入驻协议》与《快修隐私政策》”",Toast.LENGTH_SHORT ).show();
                }
            }
        });
        view.findViewById(R.id.btn_cancle).setOnClickListener(new DialogListener(dialog, cbConfirm) {
            @Override
            public void onClick(View v, Dialog mDialog, CheckBox cbConfirm) {
                // Declining writes no preference, so the dialog appears again on the next launch.
                mDialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        // With cancel and outside touches disabled, the only ways out are the two buttons or the
        // back key handled below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps one back press from firing twice (once for down,
                // once for up); returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    finish();
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Adapts View.OnClickListener to a three-argument callback carrying the dialog and checkbox
     * fixed at construction; each button overrides the three-argument onClick, whose base version
     * does nothing.
     */
    private class DialogListener implements View.OnClickListener {
        private Dialog mDialog;
        private CheckBox cbConfirm;

        public DialogListener(Dialog mDialog,CheckBox cbConfirm) {
            this.mDialog = mDialog;
            this.cbConfirm = cbConfirm;
        }

        @Override
        public void onClick(View v) {
            onClick(v,mDialog,cbConfirm);
        }

        public void onClick(View v, Dialog mDialog,CheckBox cbConfirm) {
        }
    }

    private void toWelcome() {
        // Each query parameter of the launch URI is copied into a pending intent, and the
        // "activity" value becomes a class name inside this package; for example ?activity=X&id=5
        // gives component X plus an extra id whose value is the text 5.
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            Set<String> keys = uri.getQueryParameterNames();
            Iterator<String> iterator = keys.iterator();
            Intent intent_temp = new Intent();
            boolean hasActivity = false;
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = uri.getQueryParameter(key);
                if ("activity".equals(key)) {
                    intent_temp.setComponent(new ComponentName(this, value.toString()));
                    hasActivity = true;
                } else if (value instanceof Long) {
                    intent_temp.putExtra(key, (Long) value);
                } else if (value instanceof Integer) {
                    intent_temp.putExtra(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    intent_temp.putExtra(key, (Boolean) value);
                } else {
                    intent_temp.putExtra(key, value.toString());
                }
            }
            // The intent is kept only when an activity key was present and is not started here;
            // without that key the copied extras are dropped.
            if (hasActivity) {
                PrilalinApp.restoreIntent_sencond = intent_temp;
            }
        }
        // first_open defaults to true and is cleared before the guide starts, so the guide shows
        // on one launch only.
        boolean isFirstOpen = UserSharePreference.getInstance().getBoolean("first_open", true);
        if (isFirstOpen) {
            //第一次打开进入引导页
            UserSharePreference.getInstance().putBoolean("first_open", false);
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Every normal start clears the token and login flag before the splash is built.
            PrilalinApp.userToken = "";
            PrilalinApp.hasLogin = false;
            initData();
        }
    }


    //初始化界面数据
    private void initData() {
        setContentView(R.layout.loading_activity);
        iv1 = (ImageView) findViewById(R.id.iv1);
        tv_time = (TextView) findViewById(R.id.tv_time);


        loadingPresenter = new LoadingPresenter(this);

        // The image stays unclickable unless the presenter already holds a bitmap, so taps on the
        // default background do nothing.
        iv1.setClickable(false);
        if (loadingPresenter.getBitmap() == null)
            iv1.setImageResource(R.drawable.loading_bg);
        else {
            iv1.setImageBitmap(loadingPresenter.getBitmap());
            iv1.setClickable(true);
        }


        // The reference is cleared right after use, so a later refreshPage shows the default
        // background unless the presenter supplies a new bitmap.
        loadingPresenter.setBitmap(null);

        //检测版本更新
        loadingPresenter.check_version();

        // Skipping cancels and clears the timer first, so a pending onFinish cannot call toMain a
        // second time.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingPresenter.toMain();

            }
        });
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//防止重复点击
                // Only a banner whose catalog is "html" acts on a tap: it logs an event with the
                // banner's number, opens LoadingBannerActivity and closes the splash; other
                // catalogs, or no banner, are ignored.
                if (!AntiShakeUtils.isInvalidClick(v)) {
                    if (loadingPresenter.getBannerModel() != null) {
                        if ("html".equals(loadingPresenter.getBannerModel().getCatalog())) {
                            EventSendUtil.onEvent(LoadingActivity.this, "J0034", loadingPresenter.getBannerModel().getHno());
                            Intent intent = new Intent(LoadingActivity.this, LoadingBannerActivity.class);
                            intent.putExtra("bannerModel", loadingPresenter.getBannerModel());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        });


    }

    public void refreshPage() {
        if (loadingPresenter.getBitmap() == null)
            iv1.setImageResource(R.drawable.loading_bg);
        else {
            iv1.setImageBitmap(loadingPresenter.getBitmap());
            iv1.setClickable(true);
        }

        tv_time.setVisibility(View.VISIBLE);
        // SPLASH_DISPLAY_LENGHT is in milliseconds; if it were 3000, the label would start at
        // "3秒跳过".
        tv_time.setText((loadingPresenter.SPLASH_DISPLAY_LENGHT / 1000) + "秒跳过");

        // Ticks come every 1000 ms and the label uses whole seconds rounded down, so 2400 ms left
        // shows 2.
        countDownTimer = new CountDownTimer(loadingPresenter.SPLASH_DISPLAY_LENGHT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the activity is finishing, the timer stops itself instead of updating a
                // closing screen.
                if (!isFinishing()) {
                    long secondTemp = (millisUntilFinished / 1000);
                    tv_time.setText(secondTemp + "秒跳过");
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared before navigating, and toMain runs only if the activity is
                // not already finishing, for example after the skip button or an ad tap.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (!isFinishing()) {
                    tv_time.setText("0秒跳过");
                    loadingPresenter.toMain();
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * Result code 1 also passes the presenter's version model; the other login methods send 0
     * (normal), 3 (with an error message) or 4.
     */
    public void loginRefresh() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("result", 1);//刷新还是直接登录，退出登录，退出app
        intent.putExtra("versionModel", loadingPresenter.getVersionModel());
        startActivity(intent);
        finish();
        // The bitmap is recycled only after finish, once this screen no longer needs to draw it.
        recycle();
    }


    public void loginNormal() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("result", 0);
        startActivity(intent);
        finish();
        recycle();
    }

    public void loginInfoError(String message) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("result", 3);
        intent.putExtra("message", message);
        startActivity(intent);
        finish();
        recycle();
    }

    public void loginInfoStop() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("result", 4);
        startActivity(intent);
        finish();
        recycle();
    }

    /**
     * Page停留时长
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The bitmap is recycled only if it exists and is not already recycled, then garbage
     * collection is requested; a recycled bitmap can no longer be drawn, so this belongs at the
     * end of the screen's life.
     */
    public void recycle() {
        if (loadingPresenter.getBitmap() != null && !loadingPresenter.getBitmap().isRecycled())
            loadingPresenter.getBitmap().recycle();
        System.gc();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches reset the login state and run initData, so the splash continues whether or
        // not the permissions were granted.
        if (requestCode == 0) {
            //权限管理
            if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
                //权限允许
                PrilalinApp.userToken = "";
                PrilalinApp.hasLogin = false;
                initData();
            } else {
                PrilalinApp.userToken = "";
                PrilalinApp.hasLogin = false;
                initData();
            }
        }
    }
}
