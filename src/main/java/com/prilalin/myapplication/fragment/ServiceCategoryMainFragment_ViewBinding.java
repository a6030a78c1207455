/*
 * ButterKnife binder for ServiceCategoryMainFragment. The constructor finds each annotated view in
 * the inflated layout, stores it in the fragment's fields and wires four click handlers; unbind
 * undoes all of this. The click listeners are DebouncingOnClickListener instances, which suppress
 * rapid repeat clicks before the fragment's own AntiShakeUtils check runs. Each clickable view
 * also keeps a field here so unbind can detach its listener.
 */
package com.prilalin.myapplication.fragment;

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

public class ServiceCategoryMainFragment_ViewBinding<T extends ServiceCategoryMainFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  private View view2131296762;

  private View view2131296771;

  private View view2131296770;

  private View view2131296348;

  @UiThread
  public ServiceCategoryMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and the method. castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // Sends the click to the fragment's back method; the other three listeners follow the same
    // pattern for to_main_category, to_child_category and store.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_category_main, "field 'lay_category_main' and method 'to_main_category'");
    target.lay_category_main = Utils.castView(view, R.id.lay_category_main, "field 'lay_category_main'", RelativeLayout.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_main_category(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_category_child, "field 'lay_category_child' and method 'to_child_category'");
    target.lay_category_child = Utils.castView(view, R.id.lay_category_child, "field 'lay_category_child'", RelativeLayout.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_child_category(p0);
      }
    });
    target.tv_category_main = Utils.findRequiredViewAsType(source, R.id.tv_category_main, "field 'tv_category_main'", TextView.class);
    target.tv_category_child = Utils.findRequiredViewAsType(source, R.id.tv_category_child, "field 'tv_category_child'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_function1, "field 'bt_function1' and method 'store'");
    target.bt_function1 = Utils.castView(view, R.id.bt_function1, "field 'bt_function1'", Button.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.store(p0);
      }
    });
    target.tv_category_main_sub = Utils.findRequiredViewAsType(source, R.id.tv_category_main_sub, "field 'tv_category_main_sub'", TextView.class);
    target.tv_category_child_sub = Utils.findRequiredViewAsType(source, R.id.tv_category_child_sub, "field 'tv_category_child_sub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of passing quietly, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment's bound fields are null, so it must not use them once
    // unbind has run.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_category_main = null;
    target.lay_category_child = null;
    target.tv_category_main = null;
    target.tv_category_child = null;
    target.bt_function1 = null;
    target.tv_category_main_sub = null;
    target.tv_category_child_sub = null;

    // Each listener is removed before its stored view is dropped, so the view no longer holds the
    // anonymous listener that points back to the fragment.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;

    this.target = null;
  }
}
