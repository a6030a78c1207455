/*
 * Binds a ShareDialog to five RelativeLayout rows, rv1 to rv5, and a cancel button. Each row gets
 * its own debouncing listener that calls share with the tapped view, and bt_cancel calls back.
 * Each view is also kept in a private field so that unbind can strip all six listeners after
 * nulling the dialog's fields; the binding supports a single unbind.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131303270;

  private View view2131297071;

  private View view2131303786;

  private View view2131360041;

  private View view2131367935;

  private View view2131296332;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All five rows route to the same share method, so share can tell them apart only through the
    // view it receives; for a tap on rv3, p0 is rv3.
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'share'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    view2131303270 = view;
    // Each row has its own listener instance, but the library's debouncing is shared, so a tap on
    // one row right after a tap on another is ignored until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'share'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv3, "field 'rv3' and method 'share'");
    target.rv3 = Utils.castView(view, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    view2131303786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv4, "field 'rv4' and method 'share'");
    target.rv4 = Utils.castView(view, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    view2131360041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv5, "field 'rv5' and method 'share'");
    target.rv5 = Utils.castView(view, R.id.rv5, "field 'rv5'", RelativeLayout.class);
    view2131367935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    // bt_cancel is bound last; a layout missing it throws after all five rows already carry
    // listeners.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'back'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.rv5 = null;
    target.bt_cancel = null;

    // Listeners are removed in the same order they were set: one stored view per row, then the
    // cancel button.
    view2131303270.setOnClickListener(null);
    view2131303270 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131303786.setOnClickListener(null);
    view2131303786 = null;
    view2131360041.setOnClickListener(null);
    view2131360041 = null;
    view2131367935.setOnClickListener(null);
    view2131367935 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
