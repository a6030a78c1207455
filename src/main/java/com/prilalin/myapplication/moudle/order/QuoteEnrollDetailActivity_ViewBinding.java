/*
 * Looks up nine required views in a QuoteEnrollDetailActivity's source view, stores them in the
 * activity's fields, and wires two click handlers: lay_back to back() and tv_see to
 * to_see_order(view). The constructor does every lookup and sets up every listener in one pass on
 * the UI thread. unbind reverses this by nulling the fields, detaching both listeners and dropping
 * target. The two private view fields exist only so unbind can reach the clickable views again
 * after the lookup.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class QuoteEnrollDetailActivity_ViewBinding<T extends QuoteEnrollDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lay_back view so unbind can remove its click listener; it is set in the constructor
   * and nulled in unbind.
   */
  private View view2131296762;

  private View view2131297605;

  @UiThread
  public QuoteEnrollDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
    target.rv_more_question_container = Utils.findRequiredViewAsType(source, R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tv_see' and method 'to_see_order'");
    target.tv_see = Utils.castView(view, R.id.tv_see, "field 'tv_see'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_see_order(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rv_demand_detail_container = null;
    target.rv_more_question_container = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv2 = null;
    target.tv_see = null;

    // The listeners hold the activity through target, so they are removed here to cut that
    // reference from the views.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;

    this.target = null;
  }
}
