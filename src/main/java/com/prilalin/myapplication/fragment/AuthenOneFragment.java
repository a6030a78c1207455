/*
 * Runs the first identity check step: the user photographs the front and back of an ID card, the
 * presenter runs recognition on each photo, and the recognized name and number are shown for
 * confirmation before moving on. A tap on either side's button or image calls the presenter's
 * to_camera, and the camera result comes back through onActivityResult, which hands the photo to
 * the presenter. The presenter receives this fragment, and the public methods refreshCardPic,
 * show_info, showError, restoreNext and next_info update the screen from recognition results. The
 * commit button stays disabled until the name field is non-empty and the presenter's hasAB check
 * passes. The presenter is created only in onActivityCreated, after the views are bound.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.async.IThreadTask;
import com.prilalin.base.common.async.ThreadTask;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.base.config.OcrInfo;
import com.prilalin.base.config.SystemInfo;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.OcrErrorDialog;
import com.prilalin.myapplication.fragment.present.AuthenOneFragmentPresenter;
import com.prilalin.myapplication.model.IdentifyResultModel;
import com.prilalin.myapplication.model.SystemParamsModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.BitmapUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.List;

/**
 * 身份认证
 */

public class AuthenOneFragment<T extends BaseFragmentActivity> extends BaseFragment<T> {
    @BindView(R.id.iv_authen_fore)
    GlideImageView iv_authen_fore;
    @BindView(R.id.iv_authen_back)
    GlideImageView iv_authen_back;
    @BindView(R.id.iv_authen_fore_watermark)
    GlideImageView iv_authen_fore_watermark;
    @BindView(R.id.iv_authen_back_watermark)
    GlideImageView iv_authen_back_watermark;
    @BindView(R.id.bt_fore)
    Button bt_fore;
    @BindView(R.id.bt_back)
    Button bt_back;
    @BindView(R.id.lay_info)
    LinearLayout lay_info;
    @BindView(R.id.bt_commit)
    Button bt_commit;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Side last requested from the camera, 0 front and 1 back; it is set just before to_camera,
     * while refreshCardPic and showError take the side as their own argument.
     */
    int type = 0; //正反面  0正 1反


    /**
     * Host activity, cast in initData and used as the context for toasts and the error dialog and
     * to push the next step.
     */
    BaseFragmentActivity baseFragmentActivity;
    /**
     * Created in initData, so it is still null while onCreateView runs; the name watcher and the
     * click handlers depend on it.
     */
    AuthenOneFragmentPresenter authenOneFragmentPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authen_one_fragment, container, false);
        ButterKnife.bind(this, view);
        // Starts with placeholder card images and hides both watermarks and the support notice,
        // which showError may show later.
        resetImg();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF615A"));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请上传真实的身份证照片，并保证照片完整和清晰");
        // The string has 22 characters, so the range 20 to 22 colors its last two characters (清晰);
        // CharacterStyle.wrap gives each range its own span object, because one span instance can
        // be attached only once to a text.
        spannableStringBuilder.setSpan(CharacterStyle.wrap(foregroundColorSpan), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The range 17 to 19 (length minus 5 to length minus 3) colors 完整 and skips the 和 between
        // the two highlighted words.
        spannableStringBuilder.setSpan(CharacterStyle.wrap(foregroundColorSpan), spannableStringBuilder.length() - 5, spannableStringBuilder.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_remark.setText(spannableStringBuilder);

        // Commit starts off and is enabled only by the name watcher or restoreNext.
        bt_commit.setEnabled(false);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Raw length is tested, so a name of only spaces counts as present here; next
                // trims it and rejects it with a toast.
                if (s.toString().length() == 0) {
                    bt_commit.setEnabled(false);
                    bt_commit.setBackgroundResource(R.drawable.bt_unuse);
                } else {
                    // A non-empty name alone does not enable commit; if hasAB is false, the button
                    // keeps whatever state it had.
                    if (authenOneFragmentPresenter.hasAB()) {
                        bt_commit.setEnabled(true);
                        bt_commit.setBackgroundResource(R.drawable.bt_use);
                    }

                    // Every non-empty edit is passed to the presenter through resetName, including
                    // the text that show_info sets.
                    authenOneFragmentPresenter.resetName(s.toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void initData() {
        baseFragmentActivity = (BaseFragmentActivity) getActivity();
        authenOneFragmentPresenter = new AuthenOneFragmentPresenter(this);
        //客服热线
        SystemParamsModel systemParamsModel = new SystemParamsModel();
        // Scans the cached system parameters for the customer.contact entry and keeps the first
        // match.
        List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
        for (int i = 0; i < systemParamsModelList.size(); i++) {
            if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                systemParamsModel = systemParamsModelList.get(i);
                break;
            }
        }
        // A fresh SystemParamsModel is the default, so the first check always holds; the fallback
        // runs whenever the chosen model's value is null.
        if (null != systemParamsModel && null != systemParamsModel.getValue()) {
            String contactPhone = systemParamsModel.getValue();
            // The text is set here, but tv_notice stays hidden until showError makes it visible.
            tv_notice.setText("温馨提示：如您反复上传身份证均识别无效，请致电客服" + contactPhone + "或关注微信公众号（万师傅接单易家庭版）在线咨询。");

        } else {
            // Refreshes system info off the UI thread, then repeats the lookup on the UI thread;
            // if no entry matches even then, the notice text is left unchanged.
            ThreadTask.start(null, "", false, new IThreadTask() {
                @Override
                public void onThreadRun() {
                    PrilalinApp.getApplication().getSystemInfo();

                }

                @Override
                public void onAfterUIRun() {
                    SystemParamsModel systemParamsModel = new SystemParamsModel();
                    List<SystemParamsModel> systemParamsModelList = SystemInfo.getInstance().getSystemParamsModelList();
                    for (int i = 0; i < systemParamsModelList.size(); i++) {
                        if (systemParamsModelList.get(i).getKey().equals("customer.contact")) {
                            systemParamsModel = systemParamsModelList.get(i);
                            String contactPhone = systemParamsModel.getValue();
                            tv_notice.setText("温馨提示：如您反复上传身份证均识别无效，请致电客服" + contactPhone + "或关注微信公众号（万师傅接单易家庭版）在线咨询。");
                            break;
                        }
                    }


                }

                @Override
                public void onUIBackPressed() {

                }
            });

        }


    }

    /**
     * 设置正面照
     */
    @OnClick({R.id.bt_fore, R.id.iv_authen_fore})
    void get_fore_pic(View view) {
        // AntiShakeUtils filters rapid repeat taps; this one handler serves both the front button
        // and the front image.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            type = 0;
            authenOneFragmentPresenter.to_camera(type);
        }
    }

    /**
     * 设置反面照
     */
    @OnClick({R.id.bt_back, R.id.iv_authen_back})
    void get_back_pic(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            type = 1;
            authenOneFragmentPresenter.to_camera(type);
        }
    }

    /**
     * 下一步
     */
    @OnClick({R.id.bt_commit})
    void next(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)) {
            if (et_name.getText().toString().trim().length() == 0) {
                Toast.makeText(baseFragmentActivity, "姓名不可为空", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled before the presenter call so that more taps cannot start a second
                // status request; restoreNext turns it back on, and showError leaves it off.
                bt_commit.setEnabled(false);
                //下一步的时候记得改回来
                bt_commit.setBackgroundResource(R.drawable.bt_unuse);
                authenOneFragmentPresenter.getAutoStatusFromB();

            }
        }

    }


    public void next_info(IdentifyResultModel identifyResultModel) {
        // The result is stored in OcrInfo before AuthenTwoFragment is pushed, so it stays
        // available outside this fragment.
        OcrInfo.setIdentifyResultModel(identifyResultModel);
        AuthenTwoFragment authenTwoFragment = new AuthenTwoFragment();
        baseFragmentActivity.pushFragment(authenTwoFragment);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, never requestCode; 101 carries the photo's file path in the
        // path extra, which is loaded as a bitmap and sent for recognition, while 102 and 103 only
        // show a toast.
        if (resultCode == 101) {
            String path = data.getStringExtra("path");
            Bitmap bitmap = BitmapUtil.getImage(path);
            authenOneFragmentPresenter.get_ocr_info(bitmap);

        }
        if (resultCode == 102) {
            Toast.makeText(baseFragmentActivity, "不处理视频，请拍摄照片~", Toast.LENGTH_SHORT).show();
        }
        if (resultCode == 103) {
            Toast.makeText(baseFragmentActivity, "请检查相机权限~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 刷新正面或反面
     */
    public void refreshCardPic(int type, Bitmap bitmap) {
        // Any type other than 0 is treated as the back side.
        if (type == 0) {

            // Scales the photo to the size ConfigUtil derives from 477 by 276, then shows the
            // watermark overlay above it, passing 10 the same way the other rounded images do.
            iv_authen_fore.setImageBitmap2(BitmapUtil.getNewSizeBitmap(bitmap, ConfigUtil.getX_h(477), ConfigUtil.getY_h(276)), 10);
            iv_authen_fore_watermark.setVisibility(View.VISIBLE);
            iv_authen_fore_watermark.setImageRound2(R.drawable.watermark,10);

        } else {
            iv_authen_back.setImageBitmap2(BitmapUtil.getNewSizeBitmap(bitmap, ConfigUtil.getX_h(477), ConfigUtil.getY_h(276)), 10);
            iv_authen_back_watermark.setVisibility(View.VISIBLE);
            iv_authen_back_watermark.setImageRound2(R.drawable.watermark,10);

        }
    }


    /**
     * Setting et_name fires the name watcher, which forwards the name to the presenter and may
     * enable commit; the cursor is then placed after the last character of the name.
     */
    public void show_info(IdentifyResultModel identifyResultModel) {
        this.lay_info.setVisibility(View.VISIBLE);
        this.et_name.setText("" + identifyResultModel.getName());
        this.tv_id.setText("" + identifyResultModel.getId());
        et_name.requestFocus();
        et_name.setSelection(identifyResultModel.getName().length());
    }

    /**
     * 重置图片
     */
    public void resetImg() {
        iv_authen_fore.setImageRound2(R.drawable.fore_bg,10);
        iv_authen_back.setImageRound2(R.drawable.back_bg,10);
        iv_authen_fore_watermark.setVisibility(View.GONE);
        iv_authen_back_watermark.setVisibility(View.GONE);
        tv_notice.setVisibility(View.GONE);
    }

    /**
     * 识别结果的姓名或身份证号与当前显示的不一致时返回 true
     */
    public boolean checkJieDanYiShow(IdentifyResultModel identifyResultModel) {
        // This is an exact string comparison with the shown text, so a recognized name A against a
        // field holding A followed by a space returns true.
        if (!identifyResultModel.getName().equals(et_name.getText().toString()) || !identifyResultModel.getId().equals(tv_id.getText().toString())) {

            return true;
        }
        return false;
    }


    /**
     * 显示错误ALertDialog
     *
     * @param type 0 正面 1 反面
     */
    public void showError(int type) {

        // The dialog appears for either side, before that side's card image is replaced by the
        // error background.
        OcrErrorDialog ocrErrorDialog = new OcrErrorDialog(baseFragmentActivity, R.style.dialog_advertice);
        ocrErrorDialog.show();

        // A front failure also clears the recognized name and number and hides their block; a back
        // failure keeps them.
        if (type == 0) {  //正面
            iv_authen_fore.setImageResource(R.drawable.ocr_error_bg);
            iv_authen_fore_watermark.setVisibility(View.GONE);
            lay_info.setVisibility(View.GONE);
            et_name.setText("");
            tv_id.setText("");
        } else {
            iv_authen_back.setImageResource(R.drawable.ocr_error_bg);
            iv_authen_back_watermark.setVisibility(View.GONE);

        }
        // The notice shows only when the info block is hidden, so after a back failure that
        // follows a good front scan the block is still visible and the notice stays hidden.
        if (lay_info.getVisibility() == View.GONE) {
            tv_notice.setVisibility(View.VISIBLE);
        } else {
            tv_notice.setVisibility(View.GONE);
        }
        // Every failure disables commit; a later name edit with hasAB passing, or restoreNext, is
        // needed to enable it again.
        bt_commit.setEnabled(false);
        bt_commit.setBackgroundResource(R.drawable.bt_unuse);
    }

    /**
     * Re-enables commit without checking the name or hasAB.
     */
    public void restoreNext() {
        bt_commit.setEnabled(true);
        bt_commit.setBackgroundResource(R.drawable.bt_use);
    }
}
