/*
 * Binds nine views from source into the target activity and makes three of them clickable.
 * save_que calls target.back(), bt_appoint calls target.to_appoint(view) and bt_order calls
 * target.to_order(view). lay_back is only looked up and gets no listener here. The constructor
 * must run before the activity reads its fields. unbind() nulls all nine fields, detaches the
 * three listeners and throws if it is called a second time.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class OneQuoteSuccessActivity_ViewBinding<T extends OneQuoteSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds save_que for listener removal in unbind().
   */
  private View view2131297193;

  /**
   * Holds bt_appoint for listener removal in unbind().
   */
  private View view2131336897;

  /**
   * Holds bt_order for listener removal in unbind().
   */
  private View view2131342032;

  @UiThread
  public OneQuoteSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The error text pairs save_que with the method back. Tapping this text view, not lay_back, is
    // what runs back().
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'back'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType both finds and type-checks the view. If lay_back were absent or not a
    // RelativeLayout, construction would throw.
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // bt_appoint must exist and be a Button. Its tap hands the button to to_appoint.
    view = Utils.findRequiredView(source, R.id.bt_appoint, "field 'bt_appoint' and method 'to_appoint'");
    target.bt_appoint = Utils.castView(view, R.id.bt_appoint, "field 'bt_appoint'", Button.class);
    view2131336897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_appoint(p0);
      }
    });
    // bt_order follows the same pattern and hands the button to to_order.
    view = Utils.findRequiredView(source, R.id.bt_order, "field 'bt_order' and method 'to_order'");
    target.bt_order = Utils.castView(view, R.id.bt_order, "field 'bt_order'", Button.class);
    view2131342032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_order(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is null only after an earlier unbind(), so a repeat call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.save_que = null;
    target.lay_back = null;
    target.tv_subject = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_money = null;
    target.bt_appoint = null;
    target.bt_order = null;

    // Each listener is removed, and its field cleared, so that no captured target outlives the
    // binding.
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131336897.setOnClickListener(null);
    view2131336897 = null;
    view2131342032.setOnClickListener(null);
    view2131342032 = null;

    this.target = null;
  }
}
