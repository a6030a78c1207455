/*
 * Shows a lottery outcome dialog whose content depends on a type code passed to setType. For each
 * known type it makes one of three panels (rv1, rv2, rv3) visible and fills it with text or a
 * prize image. A single button handler then either shares or dismisses. Views are bound in
 * onCreate, so setType and the click handlers rely on onCreate having run first. The prize id
 * given to setType is kept in a field. It feeds the lookups for name, image and remark and, when
 * sharing, the ShareView that is rendered to a bitmap and handed to the activity's share method.
 */
package com.prilalin.myapplication.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.moudle.lottry.view.ShareView;
import com.prilalin.myapplication.util.BitmapUtil;

public class LottryResultDialog extends BaseDialog<BaseActivity> {

    @BindView(R.id.rv1)
    RelativeLayout rv1;

    @BindView(R.id.rv2)
    RelativeLayout rv2;

    @BindView(R.id.rv3)
    RelativeLayout rv3;

    @BindView(R.id.bt_function)
    Button bt_function;

    @BindView(R.id.bt_function2)
    Button bt_function2;

    @BindView(R.id.bt_function3)
    Button bt_function3;

    @BindView(R.id.tv_lottry)
    TextView tv_lottry;

    @BindView(R.id.iv_lottry)
    ImageView iv_lottry;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_no_remark)
    TextView tv_no_remark;

    @BindView(R.id.tv33)
    TextView tv33;

    private Window window = null;

    private BaseActivity baseActivity;
    /**
     * Built once in the constructor and reused for every share; to_do updates its prize with
     * setLottry before each rendering.
     */
    ShareView shareView;
    public LottryResultDialog(BaseActivity baseActivity, int theme) {
        super(baseActivity, theme);
        this.baseActivity = baseActivity;

        shareView = new ShareView(baseActivity, 2);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottry_result_dialog);
        ButterKnife.bind(this);
        // Runs after bind so the window is configured once the content is in place.
        initWindow();
    }


    private void initWindow() {//初始化window属性
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        // Tapping outside does not close this dialog; the close icon and the non-sharing button
        // paths are what call dismiss.
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * type starts at 0 and lottry at -1, so a button click before setType takes the share path
     * with no prize.
     */
    int type = 0;
    int lottry = -1;
    /***
     * type
     * 0
     * 无抽奖机会，提示分享给好友可再抽一次。
     * 1
     * 无抽奖机会，提示下次接单完工可继续抽奖。
     * 2
     * 展示抽到的奖品。
     * 3
     * 提示分享给好友可再抽一次。
     * 4
     * 提示下次接单完工可继续抽奖，可以点击知道了
     */
    public void setType(int type,int lottry){
        // Writes to the bound panels directly, so it must be called after onCreate has bound them;
        // type and lottry are stored first so that to_do later acts on the same values.
        this.type = type;
        this.lottry = lottry;

        // Each case shows exactly one panel and hides the other two: types 0 and 1 use rv2, types
        // 3 and 4 use rv3, and type 2 uses rv1. Any other type leaves visibility and texts
        // unchanged.
        switch (type){
            case 0:

                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.VISIBLE);
                rv3.setVisibility(View.GONE);

                bt_function2.setText("分享给好友");
                tv_no_remark.setText("当前已无抽奖机会\n分享给好友可再抽一次");

                break;
            case 1:

                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.VISIBLE);
                rv3.setVisibility(View.GONE);

                bt_function2.setText("知道了");
                tv_no_remark.setText("当前已无抽奖机会\n下次接单完工可继续抽奖");

                break;
            case 2:
                rv1.setVisibility(View.VISIBLE);
                rv2.setVisibility(View.GONE);
                rv3.setVisibility(View.GONE);

                // The name lookup returns an empty string for unmapped ids, so such an id yields
                // only the congratulation prefix while the image and remark fall back to their
                // defaults.
                tv_lottry.setText("恭喜您获得了"+getLottryName(lottry));
                iv_lottry.setImageResource(getLottryPic(lottry));
                tv_remark.setText(""+getRemark(lottry));

                break;
            case 3:
                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.GONE);
                rv3.setVisibility(View.VISIBLE);

                bt_function3.setText("分享给好友");
                tv33.setText("分享给好友可再抽一次");

                break;
            case 4:

                rv1.setVisibility(View.GONE);
                rv2.setVisibility(View.GONE);
                rv3.setVisibility(View.VISIBLE);

                bt_function3.setText("知道了");
                tv33.setText("下次接单完工可继续抽奖");

                break;

            default:
                break;
        }



    }

    /**
     * All three buttons lead here, and the action depends only on the stored type, not on which
     * button was pressed.
     */
    @OnClick({R.id.bt_function,R.id.bt_function2,R.id.bt_function3})
    void to_do(){
        boolean isShare = false;

        // Types 0, 2 and 3 share, while types 1 and 4 dismiss; an unknown type leaves isShare
        // false and so also dismisses. For example, setType(2, 7) makes the share image carry
        // prize 7, while types 0 and 3 reset it to -1.
        switch (type){
            case 0:
                isShare = true;
                shareView.setLottry(-1);
                break;
            case 1:
                isShare = false;
                break;
            case 2:
                isShare = true;
                shareView.setLottry(lottry);
                break;
            case 3:
                isShare = true;
                shareView.setLottry(-1);
                break;
            case 4:
                isShare = false;
                break;
            default:
                break;
        }

        // The share path leaves the dialog open; only the other branch dismisses it here.
        if (isShare){
            // Rendered after setLottry so the bitmap reflects the prize just set.
            Bitmap bitmap = BitmapUtil.convertViewToBitmap(shareView.getView());
            baseActivity.share(bitmap);
        }else{
            dismiss();
        }

    }

    /**
     * 根据奖品Id得到奖品名字
     * 【0：3元红包，1：工具包，2：工服一件，3：雨伞一把，5：5元红包，7：移动电源】
     */
    public String getLottryName(int lottry){
        // Returns an empty string for ids other than 0, 1, 2, 3, 5 and 7, such as 4, 6 or -1.
        String name = "";
        switch (lottry){
            case 0:
                name = "3元现金红包！";
                break;
            case 1:
                name = "工具包！";
                break;
            case 2:
                name = "万师傅工服一件！";
                break;
            case 3:
                name = "万师傅定制雨伞一把！";
                break;
            case 5:
                name = "5元现金红包！";
                break;
            case 7:
                name = "小米移动电源一台！";
                break;
            default:
                break;
        }
        return  name;
    }

    /**
     * 根据奖品Id得到奖品图片
     * 【0：3元红包，1：工具包，2：工服一件，3：雨伞一把，5：5元红包，7：移动电源】
     */
    public int getLottryPic(int lottry){
        // Starts with the image for id 0, so an unknown id, including -1, falls back to that same
        // image.
        int pic = R.drawable.prize11;

        switch (lottry){
            case 0:
                pic = R.drawable.prize11;
                break;
            case 1:
                pic = R.drawable.prize22;
                break;
            case 2:
                pic = R.drawable.prize33;
                break;
            case 3:
                pic = R.drawable.prize66;
                break;
            case 5:
                pic = R.drawable.prize88;
                break;
            case 7:
                pic = R.drawable.prize44;
                break;
            default:
                break;
        }
        return  pic;
    }

    /**
     * The default remark is kept for ids 1, 2, 3 and 7 and for any unknown id; only ids 0 and 5
     * get the wallet remark.
     */
    public String getRemark(int lottry){
        String remark = "发奖时间和收货地址见【抽奖规则】";
        switch (lottry){
            case 0://"3元现金红包"
                remark = "红包将在10分钟内发放，可在【我的钱包-收支明细】中查看";
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 5://"5元现金红包"
                remark = "红包将在10分钟内发放，可在【我的钱包-收支明细】中查看";
                break;
            case 7:

                break;
            default:
                break;
        }
        return  remark;
    }

    @OnClick(R.id.iv_close)
    void close(){
        dismiss();
    }

}
