/*
 * Displays rules text in a centered, wrap-content dialog that closes on the close icon or an
 * outside touch. It extends android.app.Dialog directly rather than BaseDialog, unlike its sibling
 * dialogs. The host must show it before calling showRules, because tv_node is bound in onCreate.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class RulesDialog extends Dialog {

    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.tv_node)TextView tv_node;
    @BindView(R.id.iv_close)ImageView iv_close;

    public RulesDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rules_dialog);

        ButterKnife.bind(this);
        initWindow();


    }

    /**
     * Same centered wrap-content window, outside-touch cancel and advertise_anim animation as the
     * BaseDialog siblings.
     */
    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Replaces the text of tv_node with the given rules.
     */
    public void showRules(String rules){
        tv_node.setText(rules);
    }

    @OnClick({R.id.iv_close})
    void back(){
        dismiss();
    }


}
