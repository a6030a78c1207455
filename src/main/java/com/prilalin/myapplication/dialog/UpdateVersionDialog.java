/*
 * Shows a version update prompt with the version text and remark, plus an optional cancel button
 * controlled by the skip flag. When skip is true the user may cancel by button, back key or
 * outside touch. When skip is false the cancel button and its divider are hidden, outside touches
 * are ignored and the back key calls the application's exit. Only the apply button reports to the
 * ButtonListener, with (0, 1).
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class UpdateVersionDialog extends BaseDialog<BaseActivity> {
  private BaseActivity baseActivity;

  private ButtonListener listener;
  private String version;
  private String remark = "";

  public UpdateVersionDialog(BaseActivity baseActivity, int theme, ButtonListener listener, String version,
      String remark) {
    super(baseActivity, theme);
    this.baseActivity = baseActivity;
    this.listener = listener;
    this.version = version;
    this.remark = remark;
  }

  @BindView(R.id.bt_apply)
  Button bt_apply;

  @BindView(R.id.bt_cancel)
  Button bt_cancel;

  @BindView(R.id.tv_node)
  TextView tv_node;

  @BindView(R.id.tv_value)
  TextView tv_value;

  @BindView(R.id.line1)
  View line1;

  private Window window = null;

  /**
   * Defaults to true, so the five-argument constructor gives a skippable prompt. Only the
   * six-argument one can make it mandatory.
   */
  boolean skip = true;

  public UpdateVersionDialog(BaseActivity baseActivity, int theme, ButtonListener listener, String version,
      boolean skip, String remark) {
    super(baseActivity, theme);
    this.baseActivity = baseActivity;
    this.listener = listener;
    this.version = version;
    this.skip = skip;
    this.remark = remark;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.update_version_dialog);
    ButterKnife.bind(this);
    // Concatenating with an empty string turns a null version or remark into the text null rather
    // than throwing.
    tv_node.setText("" + version);
    tv_value.setText("" + remark);
    if (skip) {
      bt_cancel.setVisibility(View.VISIBLE);
      line1.setVisibility(View.VISIBLE);
    } else {
      bt_cancel.setVisibility(View.GONE);
      line1.setVisibility(View.GONE);
    }

    initWindow();
  }

  /**
   * 设置window属性
   */
  private void initWindow() {
    window = getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.x = 0;
    wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
    wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    DisplayMetrics dm = new DisplayMetrics();
    window.getWindowManager().getDefaultDisplay().getMetrics(dm);
    wl.gravity = Gravity.CENTER;  //设置重力
    window.setAttributes(wl);
    // Ties outside-touch cancelling to skip, so a mandatory update cannot be dismissed by tapping
    // around it.
    setCanceledOnTouchOutside(skip);
    window.setWindowAnimations(R.style.advertise_anim);
  }

  @OnClick(R.id.bt_apply)
  void submit_apply() {
    listener.onClick(0, 1);
    dismiss();
  }

  @OnClick(R.id.bt_cancel)
  void back() {
    dismiss();
  }

  /**
   * Replaces the default back behaviour entirely. With skip false the dialog stays up and the
   * whole app exits instead.
   */
  @Override public void onBackPressed() {
    if (skip) {
      dismiss();
    } else {
      PrilalinApp.getApplication().exit();
    }
  }

}
