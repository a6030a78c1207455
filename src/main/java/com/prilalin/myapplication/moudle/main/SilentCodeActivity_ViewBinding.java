/*
 * Links SilentCodeActivity to its views. The constructor looks up each required view by id, casts
 * it into the target's field, and, for the five clickable ones, attaches a debouncing click
 * listener that forwards to the matching handler. Those five views are also kept in private fields
 * so unbind can detach their listeners, null the target's fields and drop the target. unbind can
 * run only once.
 */
package com.prilalin.myapplication.moudle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

/**
 * target is the activity whose package-private fields and handlers are filled in. It stays set
 * until unbind.
 */
public class SilentCodeActivity_ViewBinding<T extends SilentCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to the back button.
   */
  private View viewBack;

  private View viewToPhone;

  private View viewAuthenCode;

  private View viewNext;

  private View viewDelete2;

  @UiThread
  public SilentCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method if the layout lacks
    // this id. That message is the third argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tv_phone and et_authen_code have no click handler, so they are cast straight into their
    // fields and are not kept here.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'to_phone'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    viewToPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authen_code, "field 'tv_authen_code' and method 'getAuthenCode'");
    target.tv_authen_code = Utils.castView(view, R.id.tv_authen_code, "field 'tv_authen_code'", TextView.class);
    viewAuthenCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because getAuthenCode hands it to AntiShakeUtils. back and
        // to_phone take no argument.
        target.getAuthenCode(p0);
      }
    });
    target.et_authen_code = Utils.findRequiredViewAsType(source, R.id.et_authen_code, "field 'et_authen_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'to_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'clearData'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    viewDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_phone = null;
    target.tv_contact = null;
    target.tv_authen_code = null;
    target.et_authen_code = null;
    target.btn_next = null;
    target.iv_delete2 = null;

    // Listeners are removed before the references are dropped, so no view keeps the activity alive
    // through a handler.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewToPhone.setOnClickListener(null);
    viewToPhone = null;
    viewAuthenCode.setOnClickListener(null);
    viewAuthenCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDelete2.setOnClickListener(null);
    viewDelete2 = null;

    this.target = null;
  }
}
