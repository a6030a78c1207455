/*
 * Drives a login screen with two modes: password login (loginType 1) and SMS verification-code
 * login (loginType 2). onCreateView binds the views with ButterKnife and registers with EventBus,
 * and onDestroy unregisters. onActivityCreated then runs initView, which restores the saved mode,
 * phone and password and attaches listeners, and after it initData, which builds the presenter and
 * acts on the startup result code. The fragment is the TextWatcher for both fields, so every edit
 * refreshes the clear icons and the login button state. Clicks are filtered by AntiShakeUtils and
 * then passed to LoginFramentPresenter, which is constructed with this fragment.
 */
package com.prilalin.myapplication.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.TransferDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.LoginFramentPresenter;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.EventSendUtil;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.util.UserSharePreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * T is the host activity type passed to BaseFragment; initData still casts getActivity() to
 * BaseFragmentActivity for the fields and calls used here.
 */
public class LoginFragment<T extends BaseFragmentActivity> extends BaseFragment<T> implements TextWatcher {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.tab_1)
    LinearLayout tab_1;
    @BindView(R.id.tab_2)
    LinearLayout tab_2;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tab_view_1)
    View tab_view_1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tab_view_2)
    View tab_view_2;
    @BindView(R.id.tv_authen_code)
    TextView tv_authen_code;
    /**
     * Assigned in initData, so it stays null until onActivityCreated has run; checkPhone, the
     * toasts and the fragment pushes all depend on it.
     */
    BaseFragmentActivity baseFragmentActivity;
    public LoginFramentPresenter loginFramentPresenter;
    VersionModel versionModel;
    /**
     * Startup code from the two-argument constructor. With the no-argument constructor it stays 0,
     * and initData's switch then takes no action.
     */
    int result;
    /**
     * 1 selects password mode and 2 selects verification-code mode; login passes it to the
     * presenter as the login type.
     */
    int loginType=1;
    public LoginFragment(){
    }
    /**
     * These values are only kept in fields here and are read once by initData.
     */
    public LoginFragment(int result,VersionModel versionModel){
        this.result=result;
        this.versionModel=versionModel;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        // Binding must happen before the view is returned, because initView in onActivityCreated
        // reads the bound fields.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();

    }
    @Override
    public void onStop() {
        super.onStop();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initView() {
        // The saved mode defaults to 1. tab_show treats any value other than 1 as code mode, so a
        // stored 3 leaves loginType at 2.
        loginType= UserSharePreference.getInstance().getInt("loginType",1);
        tab_show(loginType);
        btn_login.setEnabled(false);
        // The watchers are attached before the saved text is restored below, so the setText calls
        // already fire afterTextChanged and enable the login button when both saved values are
        // non-empty.
        et_phone.addTextChangedListener(this);
        et_password.addTextChangedListener(this);
        String PHONE= UserSharePreference.getInstance().getString("phone", "");
        String PASSWORD=UserSharePreference.getInstance().getString("password", "");
        // Skips null, empty and the literal string "null", so none of these is ever placed in the
        // field.
        if(PHONE!=null&&!"null".equals(PHONE)&&PHONE.length()>0){
                et_phone.setText(PHONE);
        }
        if(PASSWORD!=null&&!"null".equals(PASSWORD)&&PASSWORD.length()>0){
                et_password.setText(PASSWORD);
        }
        // checkDelete depends on which field has focus, so moving focus hides the clear icon of
        // the field just left.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkDelete();
            }
        });
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkDelete();
            }
        });
    }
    private void initData(){
        baseFragmentActivity= (BaseFragmentActivity) getActivity();
        loginFramentPresenter=new LoginFramentPresenter(this,result,versionModel);
        // 0, 2 and 3 need no action here
        switch (result){
            case 1:
                // Without version info there is nothing to show, so result 1 with a null
                // versionModel does nothing.
                if(versionModel!=null){
                    loginFramentPresenter.showUpdateView();
                }
                break;
            case 4:
                loginFramentPresenter.showStopDialog();
                break;
            case 5:
                loginFramentPresenter.check_version();
                break;
        }
    }
    private void changeButtonStatus(){
        // Both fields are trimmed, so input of only spaces counts as empty and keeps the button
        // disabled.
        if(et_phone.getText().toString().trim().length()>0&&et_password.getText().toString().trim().length()>0){
            enableButton();
        }else {
            unableButton();
        }
    }
    public void enableButton(){
        btn_login.setEnabled(true);
        btn_login.setBackgroundResource(R.drawable.bt_use);
    }
    public void unableButton(){
        btn_login.setEnabled(false);
        btn_login.setBackgroundResource(R.drawable.bt_unuse);
    }
    /**
     * Integer division gives whole seconds; for example, 59,500 ms remaining shows 59 followed by
     * the resend suffix.
     */
    public void unableTvCode(long millisUntilFinished){
        tv_authen_code.setEnabled(false);
        tv_authen_code.setText(millisUntilFinished / 1000 + "S后重发");
        tv_authen_code.setTextColor(Color.parseColor("#dddddd"));
    }
    public void enableTvCode(){
        tv_authen_code.setEnabled(true);
        tv_authen_code.setText("重新发送");
        tv_authen_code.setTextColor(Color.parseColor("#01AC69"));
    }
    /**
     * Shows an error dialog and returns false when SimUtil rejects the trimmed phone number; the
     * caller decides whether to continue.
     */
    public boolean checkPhone(){
        boolean isValidity=false;
        if(!SimUtil.isMobileNum(et_phone.getText().toString().trim())){
            ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice,"手机号码格式不正确", "确定");
            toastDialog.show();
        }else {
            isValidity=true;
        }
        return isValidity;
    }
    /**
     * Switches tab colours, underline, hint and the code button's visibility. In password mode
     * iv_delete1 is aligned to the parent's right edge; in code mode that rule is removed while
     * tv_authen_code is shown.
     */
    private void tab_show(int type){
        if(type==1){
            loginType=1;
            tv_account.setTextColor(Color.parseColor("#333333"));
            tv_phone.setTextColor(Color.parseColor("#91333333"));
            tab_view_1.setVisibility(View.VISIBLE);
            tab_view_2.setVisibility(View.INVISIBLE);
            tv_authen_code.setVisibility(View.GONE);
            et_password.setHint("请输入密码");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_delete1.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iv_delete1.setLayoutParams(params);
        }else {
            loginType=2;
            tv_phone.setTextColor(Color.parseColor("#333333"));
            tv_account.setTextColor(Color.parseColor("#91333333"));
            tab_view_2.setVisibility(View.VISIBLE);
            tab_view_1.setVisibility(View.INVISIBLE);
            tv_authen_code.setVisibility(View.VISIBLE);
            et_password.setHint("请输入验证码");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_delete1.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iv_delete1.setLayoutParams(params);
        }
    }
    @OnClick({R.id.tab_1,R.id.tab_2})
    void change_type(View v){
        switch (v.getId()){
            case R.id.tab_1:
                tab_show(1);
                break;
            case R.id.tab_2:
                tab_show(2);
                break;
        }
    }
    @OnClick(R.id.tv_authen_code)
    void getAuthenCode(View v){
        // Clicks that AntiShakeUtils rejects return at once, before any check or request.
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        // An empty phone shows a toast, a malformed one shows a dialog, and only a valid trimmed
        // number reaches the presenter.
        if(et_phone.getText().toString().trim().length()==0){
            Toast.makeText(baseFragmentActivity,"请输入手机号",Toast.LENGTH_SHORT).show();
        }
        else if(!SimUtil.isMobileNum(et_phone.getText().toString().trim())){
             ToastDialog toastDialog = new ToastDialog(baseFragmentActivity, R.style.dialog_advertice,"请输入有效的手机号码", "确定");
            toastDialog.show();
        }else {
            loginFramentPresenter.getAuthenCode(et_phone.getText().toString().trim());
        }
    }
    @OnClick(R.id.btn_login)
    void to_login(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        login();
    }
    /**
     * Hides the keyboard first and validates only the phone. The password or code is just trimmed,
     * relying on changeButtonStatus having enabled the button only when both fields are non-empty.
     */
    public void login(){
        PrilalinApp.getApplication().hideSoftInputFromWindow(baseFragmentActivity,et_password);
        if(checkPhone()){
            String account=et_phone.getText().toString().trim();
            String password=et_password.getText().toString().trim();
            loginFramentPresenter.to_login(account,password,loginType);
        }
    }
    @OnClick(R.id.tv_register)
    void toRegister(View v){
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        loginFramentPresenter.to_transfer();
    }
    /**
     * The listener captures url, and the button click opens it with an ACTION_VIEW intent.
     */
    public void showTransfer(String appName,String url){
        TransferDialog transferDialog = new TransferDialog(baseFragmentActivity, R.style.dialog_advertice,
                "师傅，您好！《"+"万师傅接单易家庭版》已升级为《万师傅师傅版》，请您点下方按钮，移步前往下载注册《万师傅师傅版》app，给您带来的不便，敬请谅解！"
                , "立即下载注册", new ButtonListener2() {
            @Override
            public void onClick(int popId, String message) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        transferDialog.show();
    }
    /**
     * Logs the event code and pushes CategoryFrament onto the host activity's fragment stack.
     */
    public void make_info() {
        EventSendUtil.onEvent(baseFragmentActivity, "J0005");
        CategoryFrament categoryFrament=new CategoryFrament();
        baseFragmentActivity.pushFragment(categoryFrament);
    }
    @OnClick(R.id.tv2)
    void getPassWord(View v) {
        if(AntiShakeUtils.isInvalidClick(v)){
            return;
        }
        EventSendUtil.onEvent(baseFragmentActivity, "J0003");
        // PhoneFragment receives type 1 through its arguments bundle via newInstance.
        Bundle args = new Bundle();
        args.putInt("type", 1);
        PhoneFragment phoneFragment=new PhoneFragment();
        phoneFragment=phoneFragment.newInstance(args);
        baseFragmentActivity.pushFragment(phoneFragment);
    }
    /**
     * Reveals the password text and swaps the eye icons; hidePassWord reverses it.
     */
    @OnClick(R.id.iv_close)
    void showPassWord() {
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        iv_close.setVisibility(View.GONE);
        iv_open.setVisibility(View.VISIBLE);
        iv_delete2.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_open)
    void hidePassWord() {
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.VISIBLE);
    }
    /**
     * Clearing text fires afterTextChanged, which hides the matching clear icon and disables the
     * login button.
     */
    @OnClick({R.id.iv_delete1,R.id.iv_delete2})
    void  clearData(View v){
        switch (v.getId()){
            case R.id.iv_delete1:
                et_phone.setText("");
                break;
            case R.id.iv_delete2:
                et_password.setText("");
                break;
        }
    }
    /**
     * Each clear icon is visible only while its field both has focus and holds non-blank text;
     * otherwise it is INVISIBLE, so it keeps its layout space.
     */
    private void checkDelete(){
        if(et_phone.getText().toString().trim().length()>0&&et_phone.hasFocus()){
            iv_delete1.setVisibility(View.VISIBLE);
        }else {
            iv_delete1.setVisibility(View.INVISIBLE);
        }
        if(et_password.getText().toString().trim().length()>0&&et_password.hasFocus()){
            iv_delete2.setVisibility(View.VISIBLE);
        }else {
            iv_delete2.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The generated binding calls this on every password edit. The body is empty, so all refresh
     * work happens in afterTextChanged.
     */
    @OnTextChanged(R.id.et_password)
    void textChange(CharSequence s,int start,int before,int count){

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    /**
     * Both fields share this watcher, so an edit in either one re-evaluates both clear icons and
     * the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        checkDelete();
        changeButtonStatus();
    }

    /**
     * Message type 62 finishes the host activity; every other type is ignored.
     */
    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 62:
                baseFragmentActivity.finish();
            break;
        }

    }

}
