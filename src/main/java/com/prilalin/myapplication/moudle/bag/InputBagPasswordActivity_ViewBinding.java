/*
 * Binds the views of InputBagPasswordActivity to its fields: six EditText fields et_1 to et_6, a
 * set of TextView and RelativeLayout fields, and two clickable views. A tap on bt_ok calls close
 * and a tap on lay_back calls back, each through a debouncing listener. Each lookup searches
 * source by id and throws if the id is missing or the view has another class, naming the field in
 * the message. unbind reverses all of it and may run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class InputBagPasswordActivity_ViewBinding<T extends InputBagPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds bt_ok so unbind can clear its click listener.
   */
  private View view2131332974;

  /**
   * Holds lay_back for the same reason.
   */
  private View view2131296762;

  @UiThread
  public InputBagPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing bt_ok reports that close
    // could not be bound either.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'close'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view2131332974 = view;
    // Debounced: a second tap arriving before the main thread re-enables the listener is dropped,
    // so one burst of taps runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Plain lookups with no listener; any of these missing from the layout stops the binding with
    // an exception.
    target.et_1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    target.et_3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
    target.et_4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et_4'", EditText.class);
    target.et_5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et_5'", EditText.class);
    target.et_6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et_6'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a completed unbind target is null, so a repeated call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_ok = null;
    target.et_1 = null;
    target.et_2 = null;
    target.et_3 = null;
    target.et_4 = null;
    target.et_5 = null;
    target.et_6 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.rv1 = null;
    target.rv2 = null;
    target.tv4 = null;
    target.tv3 = null;
    target.title = null;
    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;

    // Both listeners capture target, so they are detached before the references are dropped.
    view2131332974.setOnClickListener(null);
    view2131332974 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    // Cleared last, once every field and listener is released, marking the binding as spent.
    this.target = null;
  }
}
