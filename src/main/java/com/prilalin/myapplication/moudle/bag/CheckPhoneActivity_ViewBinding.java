/*
 * Connects the views of the phone check layout to fields of a CheckPhoneActivity and sends clicks
 * and confirm-field edits to its handler methods. The constructor does every lookup, cast and
 * listener hookup against the source view. unbind clears the activity's fields, detaches each
 * listener through the references kept here, and drops the target. It may run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CheckPhoneActivity_ViewBinding<T extends CheckPhoneActivity> implements Unbinder {
  protected T target;

  private View layBackView;

  private View etPasswordAgainView;

  /**
   * Kept so unbind can remove this exact watcher; removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher etPasswordAgainTextWatcher;

  private View btnXView;

  private View tvAuthenCodeView;

  private View ivOpenView;

  private View ivCloseView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field or method in the message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_password_again, "field 'et_password_again' and method 'textChange'");
    target.et_password_again = Utils.castView(view, R.id.et_password_again, "field 'et_password_again'", EditText.class);
    etPasswordAgainView = view;
    // Only onTextChanged forwards to textChange; the other two callbacks do nothing. The
    // activity's own watcher, attached in initView, is a separate listener on the same field and
    // still drives the button state.
    etPasswordAgainTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordAgainTextWatcher);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_x, "field 'btn_x' and method 'nextStep'");
    target.btn_x = Utils.castView(view, R.id.btn_x, "field 'btn_x'", Button.class);
    btnXView = view;
    // Debounced so that a quick double tap does not send two reset requests through nextStep.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    tvAuthenCodeView = view;
    // Debounced so that a double tap cannot open two code dialogs before the first is shown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode();
      }
    });
    // iv_open is wired to hidePassWord and iv_close to showPassWord; each icon is the control that
    // leaves its own state.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'hidePassWord'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'showPassWord'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassWord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard and the clearing below use one value.
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.et_authen_code = null;
    target.et_password = null;
    target.et_password_again = null;
    target.tv_phone = null;
    target.btn_x = null;
    target.tv_authen_code = null;
    target.iv_open = null;
    target.iv_close = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // already nulled above.
    layBackView.setOnClickListener(null);
    layBackView = null;
    ((TextView) etPasswordAgainView).removeTextChangedListener(etPasswordAgainTextWatcher);
    etPasswordAgainTextWatcher = null;
    etPasswordAgainView = null;
    btnXView.setOnClickListener(null);
    btnXView = null;
    tvAuthenCodeView.setOnClickListener(null);
    tvAuthenCodeView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    // Cleared last, so a repeated unbind is caught by the guard.
    this.target = null;
  }
}
