/*
 * Binds ComplainOrderActivity's fields to views in the given source view, and wires lay_back to
 * back() and save_que to to_penalty(). The two clickable views are kept so that unbind can detach
 * their listeners and clear every bound field.
 */
package com.prilalin.myapplication.moudle.order;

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

public class ComplainOrderActivity_ViewBinding<T extends ComplainOrderActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind.
   */
  protected T target;

  private View view2131296762;

  private View view2131297193;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here. Clicks go through
   * DebouncingOnClickListener, which ignores repeated clicks in quick succession.
   */
  @UiThread
  public ComplainOrderActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_penalty'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_penalty(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mViewPager'", NoScrollViewPager.class);
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException. Fields
   * are nulled before the listeners are removed, and target is cleared last.
   */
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

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
