/*
 * Centered prompt whose confirm text notifies the ButtonListener with (0, 1) before dismissing,
 * while the close button dismisses without notifying anyone. The window is wrap-content, animated
 * with the advertise_anim style and cancelable by an outside touch, which also skips the listener.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class UpHeadDialog extends BaseDialog<BaseActivity> {

  private BaseActivity baseActivity;
  private ButtonListener listener;

  public UpHeadDialog(BaseActivity baseActivity, int theme, ButtonListener l) {
    super(baseActivity, theme);
    this.baseActivity = baseActivity;
    this.listener = l;
  }

  @BindView(R.id.tv_ok)
  TextView tv_ok;

  @BindView(R.id.bt_close)
  Button bt_close;

  private Window window = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.up_head_dialog);
    // Binding must follow setContentView because it looks the ids up in the inflated layout.
    // initWindow then sizes the window.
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
    setCanceledOnTouchOutside(true);
    window.setWindowAnimations(R.style.advertise_anim);
  }

  @OnClick(R.id.tv_ok)
  void to_up() {
    // The listener is used without a null check, so the constructor's ButtonListener argument is
    // required for this tap to work.
    this.listener.onClick(0, 1);
    dismiss();
  }

  @OnClick(R.id.bt_close)
  void close() {
    // Closes without telling the listener, so callers only ever see the confirm code.
    dismiss();
  }
}
