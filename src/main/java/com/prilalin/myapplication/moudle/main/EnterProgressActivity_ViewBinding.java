/*
 * Connects EnterProgressActivity's annotated fields to views found under a given root and routes
 * tv_see clicks to to_main, then undoes both in unbind. Each view is looked up by id, failing with
 * an exception that names the field when it is absent or of the wrong type. The clickable view is
 * kept in its own field so unbind can detach its listener.
 */
package com.prilalin.myapplication.moudle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnterProgressActivity_ViewBinding<T extends EnterProgressActivity> implements Unbinder {
  protected T target;

  private View view2131297605;

  @UiThread
  public EnterProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    target.rcv_task = Utils.findRequiredViewAsType(source, R.id.rcv_task, "field 'rcv_task'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tv_see' and method 'to_main'");
    target.tv_see = Utils.castView(view, R.id.tv_see, "field 'tv_see'", TextView.class);
    view2131297605 = view;
    // DebouncingOnClickListener drops any further click until its pending re-enable has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_main(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.lay_back = null;
    target.rcv_task = null;
    target.tv_see = null;

    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    this.target = null;
  }
}
