/*
 * Binds three text views from the dialog's layout and gives each its own listener, and every one
 * calls the dialog's choose method with the tapped view. Because all three share one handler, only
 * the argument shows which view was tapped. Unbind nulls the three fields, detaches all three
 * listeners and throws once the bindings are cleared.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class RebackItemDialog_ViewBinding<T extends RebackItemDialog> implements Unbinder {
  protected T target;

  private View view2131374740;

  private View view2131398670;

  private View view2131314072;

  @UiThread
  public RebackItemDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tap on tv1 passes tv1 itself as p0, so choose receives the same object the target holds in
    // tv1 until unbind.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'choose'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131374740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'choose'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131398670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'choose'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131314072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Each stored view is cleared separately; they are distinct views even though all three
    // listeners call the same method.
    view2131374740.setOnClickListener(null);
    view2131374740 = null;
    view2131398670.setOnClickListener(null);
    view2131398670 = null;
    view2131314072.setOnClickListener(null);
    view2131314072 = null;

    this.target = null;
  }
}
