/*
 * Fills ten of a MainActivity's fields, covering its tab bar, pager, notice and entry views, from
 * a source view. Clicks on two views, bt_enter and ll_enter, go to the same to_enter method. Both
 * clicked views are kept in this object so unbind can detach them. unbind clears all ten fields,
 * removes the two listeners and drops the target, and it throws if called a second time.
 */
package com.prilalin.myapplication.moudle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * bt_enter, kept so unbind can clear its listener.
   */
  private View view2131376838;

  /**
   * ll_enter, kept so unbind can clear its listener; the target has no field for it.
   */
  private View view2131331005;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here: mTabLayout comes from tab_main and mViewPager from vp_main.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabLayout'", TabLayout.class);
    // The lookup throws unless the view with this id is a NoScrollViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", NoScrollViewPager.class);
    target.rv_enter = Utils.findRequiredViewAsType(source, R.id.rv_enter, "field 'rv_enter'", RelativeLayout.class);
    target.top_notice = Utils.findRequiredViewAsType(source, R.id.top_notice, "field 'top_notice'", RelativeLayout.class);
    target.lay_to_do = Utils.findRequiredViewAsType(source, R.id.lay_to_do, "field 'lay_to_do'", RelativeLayout.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_check_desc = Utils.findRequiredViewAsType(source, R.id.tv_check_desc, "field 'tv_check_desc'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'bt_enter' and method 'to_enter'");
    target.bt_enter = Utils.castView(view, R.id.bt_enter, "field 'bt_enter'", Button.class);
    view2131376838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_enter(p0);
      }
    });
    target.tv_enter_1 = Utils.findRequiredViewAsType(source, R.id.tv_enter_1, "field 'tv_enter_1'", TextView.class);
    // ll_enter only forwards clicks, so to_enter receives either it or bt_enter and can tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_enter, "method 'to_enter'");
    view2131331005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_enter(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.rv_enter = null;
    target.top_notice = null;
    target.lay_to_do = null;
    target.tv_check = null;
    target.tv_check_desc = null;
    target.tv_count = null;
    target.bt_enter = null;
    target.tv_enter_1 = null;

    // Both listeners are removed before their views are released, since afterwards the views could
    // no longer be reached.
    view2131376838.setOnClickListener(null);
    view2131376838 = null;
    view2131331005.setOnClickListener(null);
    view2131331005 = null;

    this.target = null;
  }
}
