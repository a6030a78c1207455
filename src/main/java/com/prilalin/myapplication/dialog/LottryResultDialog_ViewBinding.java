/*
 * Binds LottryResultDialog's views and click handlers from a source view and later releases them.
 * The constructor looks up each required view by id and casts it into the target's field. For the
 * three function buttons and the close icon it also keeps the view and attaches a debouncing
 * listener that forwards to to_do or close. unbind clears those fields and listeners and then
 * drops the target, so a second call throws.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class LottryResultDialog_ViewBinding<T extends LottryResultDialog> implements Unbinder {
  protected T target;

  /**
   * Holds a view that received a click listener so that unbind can detach it; the three fields
   * below do the same for the other clicked views.
   */
  private View view2131296634;

  private View view2131296349;

  private View view2131296347;

  private View view2131296350;

  @UiThread
  public LottryResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups run against the given source view, so a missing id or a wrong view type fails during
    // binding rather than later when the field is used.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    View view;
    // Each button is looked up once as a plain view so the same reference can be cast into the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'to_do'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons forward to the same to_do, which decides what to do from the dialog's
        // stored type.
        target.to_do();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_function2, "field 'bt_function2' and method 'to_do'");
    target.bt_function2 = Utils.castView(view, R.id.bt_function2, "field 'bt_function2'", Button.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_do();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_function3, "field 'bt_function3' and method 'to_do'");
    target.bt_function3 = Utils.castView(view, R.id.bt_function3, "field 'bt_function3'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_do();
      }
    });
    target.tv_lottry = Utils.findRequiredViewAsType(source, R.id.tv_lottry, "field 'tv_lottry'", TextView.class);
    target.iv_lottry = Utils.findRequiredViewAsType(source, R.id.iv_lottry, "field 'iv_lottry'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_no_remark = Utils.findRequiredViewAsType(source, R.id.tv_no_remark, "field 'tv_no_remark'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
    // The close icon has no field on the dialog; only its view is kept, for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.bt_function = null;
    target.bt_function2 = null;
    target.bt_function3 = null;
    target.tv_lottry = null;
    target.iv_lottry = null;
    target.tv_remark = null;
    target.tv_no_remark = null;
    target.tv33 = null;

    // The listeners are removed before the references are nulled, because each one captures the
    // target and would otherwise keep it reachable through the views.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;

    this.target = null;
  }
}
