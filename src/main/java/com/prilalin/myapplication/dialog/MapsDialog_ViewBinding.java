/*
 * Binds MapsDialog's cancel text and its three app rows from a source view and releases them in
 * unbind. Each view is found by id, cast into the dialog's field, kept in a private field and
 * given a debouncing listener. The cancel text forwards to close, and each row forwards to
 * begin_nav with the clicked view. unbind clears the fields, the listeners and then the target, so
 * it can run only once.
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

public class MapsDialog_ViewBinding<T extends MapsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener; the other three fields do the same for each row.
   */
  private View view2131297388;

  private View view2131296743;

  private View view2131296745;

  private View view2131296746;

  @UiThread
  public MapsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'close'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'begin_nav'");
    target.lay1 = Utils.castView(view, R.id.lay1, "field 'lay1'", RelativeLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so begin_nav can branch on its id, since all three rows share
        // this one target method.
        target.begin_nav(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "field 'lay2' and method 'begin_nav'");
    target.lay2 = Utils.castView(view, R.id.lay2, "field 'lay2'", RelativeLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.begin_nav(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "field 'lay3' and method 'begin_nav'");
    target.lay3 = Utils.castView(view, R.id.lay3, "field 'lay3'", RelativeLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.begin_nav(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog they captured.
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;

    this.target = null;
  }
}
