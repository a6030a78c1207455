/*
 * Binds BankPhoneInfoFragment's phone and code inputs, its agreement checkbox, its code and next
 * buttons, and its info and empty layouts. Checking or unchecking ckb1 calls agreeProtocol(). A
 * tap on tv_authen_code calls getAuthenCode with the tapped view, and a tap on bt_next calls next
 * with its view. The three event views are kept in their own fields so that unbind() can detach
 * each listener before it drops target.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class BankPhoneInfoFragment_ViewBinding<T extends BankPhoneInfoFragment> implements Unbinder {
  protected T target;

  private View view2131296415;

  private View view2131297368;

  private View view2131296357;

  @UiThread
  public BankPhoneInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ckb1, "field 'ckb1' and method 'agreeProtocol'");
    target.ckb1 = Utils.castView(view, R.id.ckb1, "field 'ckb1'", CheckBox.class);
    view2131296415 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.agreeProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler can act on the button itself.
        target.getAuthenCode(p0);
      }
    });
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'next'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    // Views without handlers are only looked up and cast, so they need no stored reference.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RelativeLayout.class);
    target.rv_empty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rv_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.ckb1 = null;
    target.tv_authen_code = null;
    target.et_authen_code = null;
    target.bt_next = null;
    target.tv2 = null;
    target.rv_info = null;
    target.rv_empty = null;

    ((CompoundButton) view2131296415).setOnCheckedChangeListener(null);
    view2131296415 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
