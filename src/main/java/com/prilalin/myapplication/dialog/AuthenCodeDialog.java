/*
 * Shows an image code fetched for a mobile number and collects a four-character answer of letters
 * and digits. The image URL is PrilalinApp.CODE_URL followed by the mobile value and a random
 * query parameter. It is built once when the dialog is created and again each time lay_change is
 * tapped. A TextWatcher strips any other characters as they are typed. bt_sure passes the trimmed
 * entry to the ButtonListener2 with code 1 and hides the keyboard, but does not dismiss the
 * dialog.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.regex.Pattern;

public class AuthenCodeDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.gv_code)
    GlideImageView gv_code;
    @BindView(R.id.lay_change)
    LinearLayout lay_change;
    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.et_code)
    EditText et_code;
    private Window window = null;
    private BaseActivity baseActivity;
    private String mobile;
    private ButtonListener2 bl;
    private String URL;

    public AuthenCodeDialog(BaseActivity context, int theme,String mobile,ButtonListener2 bl) {
        super(context, theme);
        baseActivity = context;
        this.mobile=mobile;
        this.bl=bl;
        // Read once per dialog, so the base URL in effect at construction is used for every
        // refresh.
        URL= PrilalinApp.CODE_URL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authen_code_dialog);
        ButterKnife.bind(this);
        initWindow();
        // The random x value makes each request URL differ, for example ending in ?x=0.42 and then
        // ?x=0.87, so repeated loads never share one address.
        gv_code.setBackGroundNoCache(URL+mobile+"?x="+Math.random());
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "ab-1" yields "ab1"; the field is reset, the cursor moves to the
                // end, and a toast says that only digits or letters are allowed.
                String editable = et_code.getText().toString();
                String regEx = "[^a-zA-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                String str = p.matcher(editable).replaceAll("").trim();
                if (!editable.equals(str)) {
                    // setText fires this watcher again, but the new text already matches its
                    // cleaned form, so the second pass changes nothing and the recursion stops.
                    et_code.setText(str);
                    et_code.setSelection(str.length());
                    Toast.makeText(baseActivity, "仅支持数字或字母", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initWindow() {
        window = this.getWindow();
        android.view.WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);// 添加动画
    }


    @OnClick(R.id.lay_change)
    void refreshCode() {
        gv_code.setBackGroundNoCache(URL+mobile+"?x="+Math.random());
    }

    @OnClick(R.id.bt_sure)
    void sure() {
        // Length is checked after trim; fewer or more than four characters only shows a toast
        // asking for a 4-character code.
        if(et_code.getText().toString().trim().length()!=4){
            Toast.makeText(baseActivity,"请输入4位验证码",Toast.LENGTH_SHORT).show();
        }else {
            bl.onClick(1,et_code.getText().toString().trim());
            PrilalinApp.getApplication().hideSoftInputFromWindow(baseActivity,et_code);
        }
    }
}
