/*
 * Connects PasswordFragment's fields and handlers to the views of its inflated layout, and undoes
 * this on unbind. The constructor looks up each required id in source and casts it into the target
 * field. Six of the views also get a listener that forwards to the fragment: a text watcher
 * calling textChange, and debouncing click listeners calling showPassWord, hidePassWord, nextStep,
 * finish and getAuthenCode. Each of these six views is also kept in a private field, so unbind can
 * detach exactly those listeners. unbind may run only once; a second call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PasswordFragment_ViewBinding<T extends PasswordFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View view2131689763;

  /**
   * Kept so unbind can remove this exact watcher; the watchers the fragment adds in initView stay
   * attached.
   */
  private TextWatcher view2131689763TextWatcher;

  private View view2131689685;

  private View view2131689904;

  private View view2131689672;

  private View view2131690449;

  private View view2131689809;

  @UiThread
  public PasswordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw, with the quoted field description, when the id is absent
    // from the layout, rather than leaving the field null.
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'textChange'");
    target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
    view2131689763 = view;
    // Only onTextChanged forwards, and it fires on every edit, including the filter watcher's own
    // setText.
    view2131689763TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131689763TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'showPassWord'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131689685 = view;
    // Debounces clicks, on top of the fragment's own AntiShakeUtils checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'hidePassWord'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    view2131689904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x, "field 'btn_x' and method 'nextStep'");
    target.btn_x = Utils.castView(view, R.id.btn_x, "field 'btn_x'", Button.class);
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because nextStep hands it to AntiShakeUtils.
        target.nextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'finish'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131690449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    view2131689809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAuthenCode();
      }
    });
    target.tv_mid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tv_mid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind fails loudly instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no views once its view is gone.
    target.et_authen_code = null;
    target.et_password = null;
    target.iv_close = null;
    target.iv_open = null;
    target.btn_x = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_authen_code = null;
    target.tv_mid = null;

    ((TextView)view2131689763).removeTextChangedListener(view2131689763TextWatcher);
    // The listened views were stored separately because the target fields are already null at this
    // point.
    view2131689763TextWatcher = null;
    view2131689763 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131690449.setOnClickListener(null);
    view2131690449 = null;
    view2131689809.setOnClickListener(null);
    view2131689809 = null;

    // Done last, so the null check above only trips on a repeat call.
    this.target = null;
  }
}
