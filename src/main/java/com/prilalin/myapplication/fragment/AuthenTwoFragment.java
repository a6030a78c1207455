/*
 * Collects an emergency contact phone number and a head photo, then hands both to
 * AuthenTwoFragmentPresenter to go on to face authentication. onCreateView binds the layout with
 * the commit button disabled. onActivityCreated then attaches the phone watcher and creates the
 * presenter, which every click handler and onActivityResult rely on. Photo picking goes through
 * the presenter's camera or gallery methods, and its getHeadFile() decides whether an intro dialog
 * comes first and whether submit may go ahead. The commit button's enabled state follows only
 * whether the phone field has text; the photo and the number format are checked at submit time.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.UpHeadDialog;
import com.prilalin.myapplication.fragment.present.AuthenTwoFragmentPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * 紧急联系人页面
 */

public class AuthenTwoFragment<T extends BaseFragmentActivity> extends BaseFragment<T> implements TextWatcher {
    @BindView(R.id.bt_commit)
    Button bt_commit;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rv_head)
    RelativeLayout rv_head;
    @BindView(R.id.iv_head_pic)
    GlideImageView iv_head_pic;
    /**
     * Created in initData, so it stays null until onActivityCreated has run; the click handlers
     * and onActivityResult all dereference it.
     */
    AuthenTwoFragmentPresenter authenTwoFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.authen_two_fragment, container, false);
        ButterKnife.bind(this, view);
        // Starts disabled because the phone field is empty; checkButtonState enables it once any
        // text exists.
        bt_commit.setEnabled(false);
        bt_commit.setBackgroundResource(R.drawable.bt_unuse);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        et_phone.addTextChangedListener(this);

    }

    private void initData() {
        authenTwoFragmentPresenter = new AuthenTwoFragmentPresenter(this);
    }

    /**
     * Shows the chosen head bitmap and re-evaluates the button, but that check looks only at the
     * phone text, so a photo alone never enables commit.
     */
    public void setHeadImg(Bitmap bitmap) {
        iv_head_pic.setImageBitmap(bitmap);
        checkButtonState();

    }

    @OnClick(R.id.rv_head)
    void get_head(final View view) {
        // Only clicks that AntiShakeUtils.isInvalidClick does not reject open any dialog.
        if (!AntiShakeUtils.isInvalidClick(view)) {
            // With no head file yet, an UpHeadDialog is shown first, and its button leads to the
            // same camera/gallery choice that the else branch opens directly.
            if (authenTwoFragmentPresenter.getHeadFile() == null) {
                UpHeadDialog upHeadDialog = new UpHeadDialog((BaseActivity) getActivity(), R.style.dialog, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                        BottomDialog bd = new BottomDialog(getActivity(), new String[]{getString(R.string.take_pic), getString(R.string.get_pic)},
                                new ButtonListener() {
                                    @Override
                                    public void onClick(int popId, int cmdId) {
                                        // Index 0 matches the take_pic entry and 1 the get_pic
                                        // entry, following the order of the string array above;
                                        // other indices do nothing.
                                        if (cmdId == 0) {
                                            authenTwoFragmentPresenter.getPhoteFromCamera();

                                        } else if (cmdId == 1) {
                                            authenTwoFragmentPresenter.getPhoteFromPhote();

                                        }
                                    }
                                });
                        bd.show();

                    }
                });
                upHeadDialog.show();
            } else {
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                BottomDialog bd = new BottomDialog(getActivity(), new String[]{getString(R.string.take_pic), getString(R.string.get_pic)},
                        new ButtonListener() {
                            @Override
                            public void onClick(int popId, int cmdId) {
                                if (cmdId == 0) {
                                    authenTwoFragmentPresenter.getPhoteFromCamera();

                                } else if (cmdId == 1) {
                                    authenTwoFragmentPresenter.getPhoteFromPhote();

                                }
                            }
                        });
                bd.show();
            }

        }
    }

    /**
     * Only the raw length matters here, so any non-empty text, even spaces, enables commit; the
     * number format is checked later in next().
     */
    private void checkButtonState() {
        if (et_phone.getText().toString().length() > 0) {
            enableButton();

        } else {
            unableButton();
        }
    }


    public void enableButton() {
        bt_commit.setEnabled(true);
        bt_commit.setBackgroundResource(R.drawable.bt_use);
    }

    public void unableButton() {
        bt_commit.setEnabled(false);
        bt_commit.setBackgroundResource(R.drawable.bt_unuse);
    }

    public void showUnPassView() {

    }

    @OnClick(R.id.bt_commit)
    void next(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {
            // Checks run in order: a missing head file gives a toast, then a trimmed number that
            // SimUtil.isMobileNum rejects gives a dialog; only when both pass is the trimmed
            // number stored on the presenter before to_authen_face is called.
            if (authenTwoFragmentPresenter.getHeadFile() == null) {
                Toast.makeText(getActivity(), "头像为空", Toast.LENGTH_SHORT).show();
            } else if (!SimUtil.isMobileNum(et_phone.getText().toString().trim())) {
                ToastDialog toastDialog = new ToastDialog((BaseActivity) getActivity(), R.style.dialog_advertice, "手机号码不正确", "确定");
                toastDialog.show();
            } else {
                authenTwoFragmentPresenter.setEmergencyPhone(et_phone.getText().toString().trim());
                authenTwoFragmentPresenter.to_authen_face();
            }


        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Only afterTextChanged acts on phone edits; the other two TextWatcher callbacks are required
     * by the interface.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rejects the user's own registered phone: on an exact trimmed match a dialog is shown and
        // the field cleared. setText re-enters this watcher with the cleared text, and the final
        // checkButtonState then disables commit.
        if(et_phone.getText().toString().trim().equals(UserInfo.getInstance().getPhone())){
            ToastDialog toastDialog = new ToastDialog((BaseActivity) getActivity(), R.style.dialog_advertice, "紧急联系电话不能与注册手机号重复", "确定");
            toastDialog.show();
            et_phone.setText("");
        }
        checkButtonState();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every activity result is forwarded to the presenter after the base class handles it, so
        // the presenter must already exist.
        authenTwoFragmentPresenter.onActivityResult(requestCode, resultCode, intent);

    }
}
