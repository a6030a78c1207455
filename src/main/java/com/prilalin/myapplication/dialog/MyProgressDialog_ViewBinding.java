/*
 * Binds a MyProgressDialog with ButterKnife: the constructor finds the progress bar and the title
 * TextView in source and stores them on the dialog. With no click handlers, unbind() only nulls
 * those two fields and the target, throwing if called twice.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.HorizontalProgressBarWithNumber;

public class MyProgressDialog_ViewBinding<T extends MyProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The layout id horizontalProgressBar differs from the field name, and the view there must be
    // a HorizontalProgressBarWithNumber or castView throws.
    target.horizontalProgressBarWithNumber = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'horizontalProgressBarWithNumber'", HorizontalProgressBarWithNumber.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.horizontalProgressBarWithNumber = null;
    target.tv_title = null;

    this.target = null;
  }
}
