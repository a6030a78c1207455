/*
 * Binds a PunishesView's three TextViews, tv0, tv1 and tv2, from the source view, and sets them to
 * null again in unbind.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class PunishesView_ViewBinding<T extends PunishesView> implements Unbinder {
  protected T target;

  @UiThread
  public PunishesView_ViewBinding(T target, View source) {
    this.target = target;

    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag. It is null only after unbind has run, so a repeated
    // call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;

    this.target = null;
  }
}
