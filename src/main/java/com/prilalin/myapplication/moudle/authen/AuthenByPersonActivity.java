/*
 * Screen for manual identity verification, where the user picks a photo of the person with the
 * front of their ID card by camera or gallery, previews it and submits it. The activity handles
 * views and clicks and hands photo capture, activity results, upload and bitmap cleanup to an
 * AuthenByPersonPresenter created in initData. Submit starts disabled and is enabled once
 * setHeadImg shows a picture; unableButton and enableButton let other code toggle it afterwards.
 * All setup happens in onCreateTwo, while onCreate only passes through to the base class.
 */
package com.prilalin.myapplication.moudle.authen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.moudle.authen.present.AuthenByPersonPresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;

public class AuthenByPersonActivity extends BaseActivity {
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.lay_phone)
    LinearLayout lay_phone;
    @BindView(R.id.giv_pic)
    GlideImageView giv_pic;
    @BindView(R.id.bt_change_photo)
    Button bt_change_photo;
    @BindView(R.id.bt_submit)
    Button bt_submit;
    AuthenByPersonPresenter authenByPersonPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which writes to the bound views.
        setContentView(R.layout.authen_by_person_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("人工认证");
        // A missing name, an empty one or the literal text "null" all fall back to the plain
        // instruction with no highlighted name.
        name = getIntent().getStringExtra("name");
        if (name != null && !"null".equals(name) && !"".equals(name)) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("1.必须为\"" + name + "\"本人及其身份证(正面)");
            // Index 5 is the opening quote at the end of the six-character prefix, and the end
            // adds two for both quotes; for a name of length 2 the span runs from 5 to 9, covering
            // the opening quote, the two characters and the closing quote.
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FF7043"));
            // highlight the quoted name including both quotation marks
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, 5 + 2 + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(spannableStringBuilder1);
        } else {
            tv1.setText("1.必须为本人及其身份证(正面)");
        }

        // Submit stays disabled until setHeadImg shows a photo.
        bt_submit.setBackgroundResource(R.drawable.bt_unuse);
        bt_submit.setEnabled(false);
    }

    String name;

    private void initData() {
        // Every handler below, including onDestroy and onActivityResult, uses this presenter, so
        // they all rely on onCreateTwo having run.
        authenByPersonPresenter = new AuthenByPersonPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        authenByPersonPresenter.clearBitmap();
    }

    /**
     * Serves both the empty placeholder and the change-photo button; each opens the same bottom
     * dialog, where cmdId 0 goes to the camera, 1 to the gallery, and any other value does
     * nothing.
     */
    @OnClick({R.id.lay_phone, R.id.bt_change_photo})
    void
    to_phone(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);

            view.requestFocus();
            BottomDialog bd = new BottomDialog(AuthenByPersonActivity.this,
                    new String[]{getString(R.string.take_pic), getString(R.string.get_pic)}, new ButtonListener() {
                @Override
                public void onClick(int popId, int cmdId) {
                    if (cmdId == 0) {
                        authenByPersonPresenter.getPhoteFromCamera();
                    } else if (cmdId == 1) {
                        authenByPersonPresenter.getPhoteFromPhote();
                    }

                }
            });
            bd.show();
        }
    }

    @OnClick(R.id.giv_pic)
    void
    to_view(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            ArrayList<String> pathList = new ArrayList<String>();
            // The viewer gets a one-item list holding the presenter's current path and opens at
            // index 0.
            pathList.add(authenByPersonPresenter.getPath());
            Intent intent = new Intent(AuthenByPersonActivity.this, ImagePagerActivity.class);
            intent.putExtra("image_urls", pathList);
            intent.putExtra("image_index", 0);
            intent.putExtra("image_type", "0");
            startActivity(intent);
        }
    }

    /**
     * Swaps the placeholder for the picture, shows the change-photo button and enables submit,
     * which is what makes the form submittable.
     */
    public void setHeadImg(Bitmap bitmap) {
        giv_pic.setVisibility(View.VISIBLE);
        lay_phone.setVisibility(View.GONE);
        giv_pic.setImageBitmap(bitmap);
        bt_change_photo.setVisibility(View.VISIBLE);
        bt_submit.setBackgroundResource(R.drawable.bt_use);
        bt_submit.setEnabled(true);
    }

    @OnClick(R.id.bt_submit)
    void submit(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            authenByPersonPresenter.upImg();
        }
    }

    /**
     * Enabled state and background always change together, so the drawable matches whether the
     * button accepts clicks.
     */
    public void unableButton() {
        bt_submit.setEnabled(false);
        bt_submit.setBackgroundResource(R.drawable.bt_unuse);
    }

    public void enableButton() {
        bt_submit.setEnabled(true);
        bt_submit.setBackgroundResource(R.drawable.bt_use);
    }


    @OnClick(R.id.lay_back)
    void back() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera and gallery results reach the presenter through this forward, after the base
        // class has seen them.
        authenByPersonPresenter.onActivityResult(requestCode, resultCode, intent);
    }
}
