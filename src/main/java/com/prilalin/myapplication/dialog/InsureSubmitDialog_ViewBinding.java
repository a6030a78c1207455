/*
 * Binds an InsureSubmitDialog with ButterKnife. The TextView tv_node, the RelativeLayout rv_delete
 * and the TextView tv_ok are stored on the dialog. Debounced clicks on rv_delete call close() and
 * clicks on tv_ok call to_before(). unbind() detaches both listeners through the binding's own
 * references and clears the fields, and it works only once.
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

public class InsureSubmitDialog_ViewBinding<T extends InsureSubmitDialog> implements Unbinder {
  protected T target;

  private View view2131297109;

  private View view2131297550;

  @UiThread
  public InsureSubmitDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'close'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    // The listener reads the captured final constructor parameter, not this.target, which is why
    // target is declared final in the constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'to_before'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_before();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is treated as an error rather than ignored, so callers must track whether
    // they already called unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_node = null;
    target.rv_delete = null;
    target.tv_ok = null;

    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;

    this.target = null;
  }
}
