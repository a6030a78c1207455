/*
 * Wires InsureActivity's annotated fields and click methods to views in a source view. The
 * constructor looks up each required view, casts it, and stores it on the target. It also attaches
 * debouncing click listeners that call back() and toQuestion(). It keeps the two clickable views
 * so unbind can detach their listeners and clear every reference it set.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class InsureActivity_ViewBinding<T extends InsureActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their listeners after the target's fields have
   * been nulled.
   */
  private View view2131296762;

  private View view2131297138;

  @UiThread
  public InsureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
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
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_insure, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_insure, "field 'mViewPager'", NoScrollViewPager.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_menu, "field 'rv_menu' and method 'toQuestion'");
    target.rv_menu = Utils.castView(view, R.id.rv_menu, "field 'rv_menu'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuestion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_menu = null;
    target.rv_menu = null;

    // The listeners capture the target, so they are removed to stop the views holding on to the
    // activity after unbinding.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;

    this.target = null;
  }
}
