/*
 * Connects PhoneFragment to its layout. The constructor looks up each view by id and stores it in
 * the fragment's field. For views with handlers, it also attaches a listener that forwards to the
 * matching fragment method. Views that get a listener are kept in private fields so unbind can
 * detach exactly those listeners later. unbind nulls the fragment's view fields, removes the
 * listeners and clears target, so it can succeed only once per binding.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PhoneFragment_ViewBinding<T extends PhoneFragment> implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each View field below holds a view that received a listener, kept only so unbind can remove
   * it. Views bound only as plain fields are not stored here.
   */
  private View view2131296623;

  private View view2131297368;

  private View view2131297641;

  private View view2131296389;

  private View view2131296490;

  /**
   * Kept so that the same watcher instance can be passed to removeTextChangedListener, which needs
   * the exact object that was added.
   */
  private TextWatcher view2131296490TextWatcher;

  private View view2131296696;

  private View view2131296634;

  private View view2131296640;

  private View view2131296641;

  private View view2131296642;

  private View view2131296415;

  private View view2131297580;

  @UiThread
  public PhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view with a handler is looked up, cast to the field's type, remembered in a private field
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296623 = view;
    // ButterKnife's debouncing wrapper filters rapid repeated clicks before doClick forwards to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views without handlers are found and cast in one call and are not stored locally.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tv_to_login' and method 'toLogin'");
    target.tv_to_login = Utils.castView(view, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextStep'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'textChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    view2131296490 = view;
    // Only onTextChanged forwards, to textChange. This watcher runs alongside the ones added in
    // PhoneFragment.initView, so each password edit reaches all of them.
    view2131296490TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296490TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'hidePassWord'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'showPassWord'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassWord();
      }
    });
    // All three delete icons forward to the same clearData, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'clearData'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'clearData'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'clearData'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
    target.lay_protocol = Utils.findRequiredViewAsType(source, R.id.lay_protocol, "field 'lay_protocol'", LinearLayout.class);
    // ckb1 gets a checked-change listener instead of a click listener, so checkProtocol runs on
    // every change of state, including changes made in code.
    view = Utils.findRequiredView(source, R.id.ckb1, "field 'ckb1' and method 'checkProtocol'");
    target.ckb1 = Utils.castView(view, R.id.ckb1, "field 'ckb1'", CheckBox.class);
    view2131296415 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'readProtocol'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readProtocol(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches every stored listener and drops its
   * reference. A second call throws IllegalStateException because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_authen_code = null;
    target.tv_to_login = null;
    target.btn_next = null;
    target.et_phone = null;
    target.et_authen_code = null;
    target.et_password = null;
    target.iv_open = null;
    target.iv_close = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;
    target.lay_protocol = null;
    target.ckb1 = null;
    target.tv_protocol = null;

    // Setting a null listener stops each view from calling into the fragment.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    ((TextView) view2131296490).removeTextChangedListener(view2131296490TextWatcher);
    // The watcher has just been removed from et_password, and only then is its reference dropped.
    view2131296490TextWatcher = null;
    view2131296490 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    ((CompoundButton) view2131296415).setOnCheckedChangeListener(null);
    view2131296415 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
