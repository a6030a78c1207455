/*
 * ButterKnife's generated binder for LoginFragment, created when ButterKnife.bind runs in
 * onCreateView. The constructor looks up every annotated view in the inflated layout, writes it
 * into the fragment's package-visible fields, and attaches listeners that forward to the
 * fragment's annotated methods. The required lookups throw when an id is missing or has the wrong
 * type. unbind reverses the work: it clears the fields and detaches the listeners through the view
 * references kept here.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view that gets a listener is also kept here, because unbind clears the target's fields
   * before it detaches listeners.
   */
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;
  private View ivCloseView;
  private View ivOpenView;
  private View tvRegisterView;
  private View tv2View;
  private View btnLoginView;
  private View ivDelete1View;
  private View ivDelete2View;
  private View tab1View;
  private View tab2View;
  private View tvAuthenCodeView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // A single lookup serves both the field and the text watcher, so the error message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'textChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged forwards, to textChange. LoginFragment's own afterTextChanged work comes
    // from the separate watcher it adds in initView.
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChange(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'showPassWord'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // an earlier debounced click has run, and that flag is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showPassWord takes no View, so the clicked view is not passed on.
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'toRegister'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'getPassWord'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPassWord(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'to_login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_login(p0);
      }
    });
    // Both clear icons call the same clearData method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'clearData'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'clearData'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    // Both tabs call change_type, which maps tab_1 to password mode and tab_2 to code mode.
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab_1' and method 'change_type'");
    target.tab_1 = Utils.castView(view, R.id.tab_1, "field 'tab_1'", LinearLayout.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_type(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab_2' and method 'change_type'");
    target.tab_2 = Utils.castView(view, R.id.tab_2, "field 'tab_2'", LinearLayout.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_type(p0);
      }
    });
    // Views without listeners are assigned directly and are not kept here, since unbind has
    // nothing to detach from them.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tab_view_1 = Utils.findRequiredView(source, R.id.tab_view_1, "field 'tab_view_1'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tab_view_2 = Utils.findRequiredView(source, R.id.tab_view_2, "field 'tab_view_2'");
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    tvAuthenCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because this.target is set to null only at the end
   * of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_password = null;
    target.iv_close = null;
    target.iv_open = null;
    target.tv_register = null;
    target.tv2 = null;
    target.btn_login = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tv_account = null;
    target.tab_view_1 = null;
    target.tv_phone = null;
    target.tab_view_2 = null;
    target.tv_authen_code = null;

    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tvAuthenCodeView.setOnClickListener(null);
    tvAuthenCodeView = null;

    // Clearing the target last arms the check at the top of this method against a repeat call.
    this.target = null;
  }
}
