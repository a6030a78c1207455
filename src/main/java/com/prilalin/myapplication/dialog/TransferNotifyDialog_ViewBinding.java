/*
 * Binds TransferNotifyDialog's eight text views and its cancel button to the dialog's fields, and
 * sends cancel taps to the dialog's finish(). The constructor looks up every view in the given
 * source view and fills the target's fields. unbind() reverses that once: it nulls the fields and
 * detaches the click listener kept in view2131296332. A second unbind() throws, because target is
 * null by then.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TransferNotifyDialog_ViewBinding<T extends TransferNotifyDialog> implements Unbinder {
  protected T target;

  private View view2131296332;

  @UiThread
  public TransferNotifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout missing any of these eight views fails at bind time rather than on first use.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'finish'");
    target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    // The view is kept so that unbind() can remove the listener from the same view it was set on.
    view2131296332 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view runs,
    // so a fast double tap normally reaches finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind() ends here, because the last step of this method nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.bt_cancel = null;

    view2131296332.setOnClickListener(null);
    view2131296332 = null;

    this.target = null;
  }
}
