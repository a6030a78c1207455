/*
 * Binds BadOrdersActivity's annotated fields to views under the given root and forwards clicks on
 * the back area to back() and on the title-bar button to to_penalty(). Views that receive
 * listeners are kept in fields so unbind can detach them. unbind then nulls the target's fields
 * and throws if called again once the bindings are cleared.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class BadOrdersActivity_ViewBinding<T extends BadOrdersActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131297193;

  @UiThread
  public BadOrdersActivity_ViewBinding(final T target, View source) {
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
    // save_que always receives a listener here, but initView sets it to GONE on page 0, and a GONE
    // view takes no clicks, so to_penalty fires only on the complaint page.
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_penalty'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_penalty();
      }
    });
    // Fields without click handlers are looked up and cast in one step by findRequiredViewAsType.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
