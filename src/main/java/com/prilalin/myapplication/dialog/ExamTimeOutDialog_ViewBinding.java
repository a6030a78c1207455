/*
 * Binds an ExamTimeOutDialog with ButterKnife. The constructor stores a TextView and a clickable
 * RelativeLayout from source on the dialog, and debounced clicks on the layout call to_up().
 * unbind() nulls both fields, detaches the listener and throws on a repeat call.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ExamTimeOutDialog_ViewBinding<T extends ExamTimeOutDialog> implements Unbinder {
  protected T target;

  private View view2131347911;

  @UiThread
  public ExamTimeOutDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_ok, "field 'rv_ok' and method 'to_up'");
    target.rv_ok = Utils.castView(view, R.id.rv_ok, "field 'rv_ok'", RelativeLayout.class);
    // This reference is kept separately because unbind() nulls target.rv_ok before removing the
    // listener, so the view cannot be reached through the dialog at that point.
    view2131347911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_up();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;
    target.rv_ok = null;

    view2131347911.setOnClickListener(null);
    view2131347911 = null;

    this.target = null;
  }
}
