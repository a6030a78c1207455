/*
 * Binds QuoteEnrollDetailView's annotated fields to views in its inflated layout, routes three
 * clickable views to its handler methods, and undoes both in unbind. Each lookup throws if the id
 * is missing or the view has an unexpected class, so the layout must contain every bound id. The
 * three clickable views are kept in private fields so their listeners can be removed after the
 * target's fields are nulled. unbind works once; any later call throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class QuoteEnrollDetailView_ViewBinding<T extends QuoteEnrollDetailView> implements Unbinder {
  protected T target;

  /**
   * The lay_back view, kept so unbind can detach the back listener.
   */
  private View view2131296762;

  /**
   * The tv_see view, kept so unbind can detach the order listener.
   */
  private View view2131297605;

  /**
   * The help container view, kept so unbind can detach its listener.
   */
  private View view2131297141;

  @UiThread
  public QuoteEnrollDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The listener is debounced, so repeated taps before it re-enables produce a single back()
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // A tap on tv_see goes to to_see_order, which receives the tapped view for its own click
    // filtering.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tv_see' and method 'to_see_order'");
    target.tv_see = Utils.castView(view, R.id.tv_see, "field 'tv_see'", TextView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_see_order(p0);
      }
    });
    target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
    // The help container itself is the click target, so a tap on the section reaches
    // to_more_question.
    view = Utils.findRequiredView(source, R.id.rv_more_question_container, "field 'rv_more_question_container' and method 'to_more_question'");
    target.rv_more_question_container = Utils.castView(view, R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_more_question(p0);
      }
    });
    target.rv_progress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rv_progress'", LinearLayout.class);
    // line3 is kept as a plain View, so only its presence is checked, not its class.
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rv_progress_container = Utils.findRequiredViewAsType(source, R.id.rv_progress_container, "field 'rv_progress_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_status = null;
    target.tv_money = null;
    target.tv2 = null;
    target.tv_time = null;
    target.tv_see = null;
    target.rv_demand_detail_container = null;
    target.rv_more_question_container = null;
    target.rv_progress = null;
    target.line3 = null;
    target.rv_progress_container = null;

    // Detaching the listeners releases the anonymous classes that capture the target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;

    this.target = null;
  }
}
