/*
 * Binds QuoteView's two text views from its inflated layout and nulls them in unbind, which throws
 * if called a second time. No click listeners are set, so unbind only has fields to clear.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class QuoteView_ViewBinding<T extends QuoteView> implements Unbinder {
  protected T target;

  @UiThread
  public QuoteView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView.
    target.tv_quote_money = Utils.findRequiredViewAsType(source, R.id.tv_quote_money, "field 'tv_quote_money'", TextView.class);
    target.tv_quote_time = Utils.findRequiredViewAsType(source, R.id.tv_quote_time, "field 'tv_quote_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_quote_money = null;
    target.tv_quote_time = null;

    this.target = null;
  }
}
