/*
 * Builds a detached share card for an activity: the constructor inflates the layout, binds its
 * views and fills them at once, so getView returns a ready view. The card's background follows the
 * type passed in, the caption starts as an invitation using the user's surname, and the round
 * avatar comes from the user's head URL or the logo. setLottry later swaps the caption for a prize
 * line whose name comes from getLottryName.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.widget.glideimageview.GlideCircleTransform;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class ShareView {

    @BindView(R.id.iv_head_pic)
    GlideImageView iv_head_pic;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.root)
    RelativeLayout root;
    private View view;
    BaseActivity baseActivity;
    String lottry;
    /**
     * Only 1 picks the first background; any other value passed to the constructor picks the
     * second.
     */
    int type = 1;

    public ShareView(BaseActivity baseActivity, int type) {
        this.baseActivity = baseActivity;
        this.type = type;
        // Inflated without a parent, so the layout's root params are not applied; match-parent
        // LinearLayout params are set by hand on the next line instead.
        view = baseActivity.getLayoutInflater().inflate(R.layout.share_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run before initView, which writes to the bound fields; before binding they are
        // still null.
        ButterKnife.bind(this, view);
        initView();
    }

    public View getView() {
        return view;
    }

    public void initView() {
        // Both branches set the same caption, so type changes only the background resource.
        if (type == 1){
            root.setBackgroundResource(R.drawable.share_view1);
            tv_value.setText(UserInfo.getInstance().getSurname()+ "师傅邀请你来接单啦~");
        }else {
            root.setBackgroundResource(R.drawable.share_view2);
            tv_value.setText(UserInfo.getInstance().getSurname()+ "师傅邀请你来接单啦~");
        }

        // A nonzero avatar status loads the user's head URL and zero loads the logo drawable; in
        // both cases the circle-cropped drawable reaches iv_head_pic through the SimpleTarget
        // callback rather than a direct load into the view.
        if (UserInfo.getInstance().getAvatarStatus() != 0) {
            Glide.with(baseActivity).load(UserInfo.getInstance().getHeadUrl())
                    .transform(new GlideCircleTransform(baseActivity))
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            iv_head_pic.setImageDrawable(resource);
                        }
                    });
        } else {
            Glide.with(baseActivity).load(R.drawable.logo)
                    .transform(new GlideCircleTransform(baseActivity))
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            iv_head_pic.setImageDrawable(resource);
                        }
                    });
        }
    }

    /**
     * -1 restores the invitation caption; any other code shows the prize line, for example 5 gives
     * the fixed prefix, the case 5 name, then '~'.
     */
    public void setLottry(int lottry) {
        if (lottry == -1){
            tv_value.setText(UserInfo.getInstance().getSurname()+ "师傅邀请你来接单啦~");
        }else {
            tv_value.setText("我刚刚抽到了" +getLottryName(lottry)+"~");
        }
    }
    /**
     * Only codes 0, 1, 2, 3, 5 and 7 have names; any other code, such as 4 or 6, leaves the name
     * empty, so the prize line becomes the prefix followed directly by '~'.
     */
    public String getLottryName(int lottry){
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
        }
        return name;
    }
}
