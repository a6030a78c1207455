/*
 * Binds four views from the dialog's layout, and two of them also forward clicks: rv_close to
 * finish and bt_apply to sure. The clickable views are also held in this object so unbind can
 * detach their listeners after nulling the target's fields. Unbind may be called at most once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OneQuoteDialog_ViewBinding<T extends OneQuoteDialog> implements Unbinder {
  protected T target;

  private View view2131332910;

  private View view2131296327;

  @UiThread
  public OneQuoteDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if tv3 is missing or is not a TextView.
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_close, "field 'rv_close' and method 'finish'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // on a mismatch, so a layout that swaps the widget type fails here.
    target.rv_close = Utils.castView(view, R.id.rv_close, "field 'rv_close'", RelativeLayout.class);
    view2131332910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'sure'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; unbind removes this listener,
        // so a later tap cannot reach a cleared dialog.
        target.sure();
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv3 = null;
    target.rv_close = null;
    target.bt_apply = null;
    target.tv_money = null;

    view2131332910.setOnClickListener(null);
    view2131332910 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
