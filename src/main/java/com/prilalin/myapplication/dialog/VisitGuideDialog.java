/*
 * Centered one-button guide dialog that cannot be dismissed by an outside touch. Pressing the
 * button stores visit_tip as false in UserSharePreference and closes the dialog. The back key
 * closes it and also finishes the host activity, without storing anything.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.util.UserSharePreference;

public class VisitGuideDialog extends BaseDialog<BaseActivity> {

  private BaseActivity baseActivity;

  public VisitGuideDialog(BaseActivity baseActivity, int theme) {
    super(baseActivity, theme);
    this.baseActivity = baseActivity;
  }

  @BindView(R.id.bt_known)
  Button bt_known;

  private Window window = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.visit_guide_dialog);
    ButterKnife.bind(this);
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
    // Outside taps are ignored, leaving the button and the back key as the only exits.
    setCanceledOnTouchOutside(false);
    window.setWindowAnimations(R.style.advertise_anim);
  }

  @OnClick(R.id.bt_known)
  void close() {
    //记录不再提醒
    UserSharePreference.getInstance().putBoolean("visit_tip",false);
    dismiss();
  }

  @Override
  public void onBackPressed() {
    // super handles the dialog's own cancel. Finishing the activity afterwards means that backing
    // out of the guide also leaves the screen that showed it.
    super.onBackPressed();
    baseActivity.finish();
  }
}
