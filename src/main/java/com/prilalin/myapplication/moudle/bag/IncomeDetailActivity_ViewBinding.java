/*
 * A ButterKnife binder that fills fifteen view fields of an IncomeDetailActivity and wires three
 * clicks. lay_back calls back(), save_que calls to_explain(), and rv_ono calls to_order_inof with
 * the clicked view. unbind nulls every field and removes all three listeners; it must follow the
 * constructor and may run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class IncomeDetailActivity_ViewBinding<T extends IncomeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the lay_back view so unbind can detach its listener.
   */
  private View view2131296762;

  /**
   * Keeps the save_que view so unbind can detach its listener.
   */
  private View view2131297193;

  /**
   * Keeps the rv_ono view so unbind can detach its listener.
   */
  private View view2131317615;

  @UiThread
  public IncomeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for all three clickable views; each is stored in its own field before
    // view is reassigned.
    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Fetched untyped because the view is both cast into lay_back and given a listener; a missing
    // id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // save_que is both a TextView field and clickable, so it follows the same untyped fetch, cast
    // and listener pattern.
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_explain'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // to_explain takes no argument, so the clicked view is not passed on.
        target.to_explain();
      }
    });
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    target.rv_total = Utils.findRequiredViewAsType(source, R.id.rv_total, "field 'rv_total'", RelativeLayout.class);
    // rv_ono is clickable, so it is fetched untyped, then cast into its RelativeLayout field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rv_ono, "field 'rv_ono' and method 'to_order_inof'");
    target.rv_ono = Utils.castView(view, R.id.rv_ono, "field 'rv_ono'", RelativeLayout.class);
    view2131317615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one passes the clicked view, so to_order_inof must
        // accept a View parameter.
        target.to_order_inof(p0);
      }
    });
    // From here on, each typed lookup throws IllegalStateException if its id is missing or the
    // view's class differs from the one given.
    target.tv_amout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'tv_amout'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_settle_time = Utils.findRequiredViewAsType(source, R.id.tv_settle_time, "field 'tv_settle_time'", TextView.class);
    target.tv_ono = Utils.findRequiredViewAsType(source, R.id.tv_ono, "field 'tv_ono'", TextView.class);
    target.tv_frozen_time = Utils.findRequiredViewAsType(source, R.id.tv_frozen_time, "field 'tv_frozen_time'", TextView.class);
    target.rv_income_info = Utils.findRequiredViewAsType(source, R.id.rv_income_info, "field 'rv_income_info'", LinearLayout.class);
    // Bound as a plain View through findRequiredView, so only its presence is checked and any view
    // class is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.titleview_root = null;
    target.rv_total = null;
    target.rv_ono = null;
    target.tv_amout = null;
    target.tv_type = null;
    target.tv_total_amount = null;
    target.tv_settle_time = null;
    target.tv_ono = null;
    target.tv_frozen_time = null;
    target.rv_income_info = null;
    target.line = null;

    // All three listeners are removed before their fields are nulled; each captured target, so
    // leaving one would keep the activity reachable from its view.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131317615.setOnClickListener(null);
    view2131317615 = null;

    // Cleared last, after every field and listener, so that the null check at the top of unbind
    // can catch a repeat call.
    this.target = null;
  }
}
