/*
 * Connects a SetLoginPasswordActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and attaches listeners that pass clicks and password
 * edits to the activity's handler methods. It keeps the views that have listeners, plus the
 * password TextWatcher, so that unbind can detach exactly those. unbind clears the activity
 * fields, removes every listener and drops the target.
 */
package com.prilalin.myapplication.moudle.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class SetLoginPasswordActivity_ViewBinding<T extends SetLoginPasswordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as a sign that it was already
   * called.
   */
  protected T target;

  private View tvAuthenCodeView;

  private View ivDelete1View;

  private View ivCloseView;

  private View ivOpenView;

  private View ivDelete3View;

  private View etPasswordView;

  /**
   * Held so unbind can remove this exact watcher instance from the password field.
   */
  private TextWatcher etPasswordTextWatcher;

  private View btnNextView;

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail when the id is missing. The description string names the
    // field in that failure.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view;
    // A view that also has a handler is found once as a plain View, cast into the field, and kept
    // in a member so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    tvAuthenCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'clearData'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    ivDelete1View = view;
    // Both delete icons forward to the same clearData, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'showPassWord'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'hidePassWord'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'clearData'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    // The password watcher only passes onTextChanged on to textChange. It is added during binding,
    // before initView adds the activity's own watcher, so it is called first on every change.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'textChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    etPasswordView = view;
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextStep'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.tv_phone = null;
    target.tv_authen_code = null;
    target.iv_delete1 = null;
    target.et_authen_code = null;
    target.iv_close = null;
    target.iv_open = null;
    target.iv_delete3 = null;
    target.et_password = null;
    target.btn_next = null;

    // Each stored view has its click listener detached before its reference is dropped. The
    // password field has its watcher removed instead.
    tvAuthenCodeView.setOnClickListener(null);
    tvAuthenCodeView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
