/*
 * Wires a ServiceNewDistrictFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Clicks on the back layout go to the
 * fragment's back method, and clicks on the save text go to its sore method. unbind reverses this
 * by nulling the fields and detaching both click listeners, and it may run only once per binding.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class ServiceNewDistrictFragment_ViewBinding<T extends ServiceNewDistrictFragment> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131297193;

  @UiThread
  public ServiceNewDistrictFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field and method if the layout lacks
    // the id, so a missing view shows up at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    // The raw view is kept only so that unbind can remove its click listener.
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'sore'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sore(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gv_district_1 = Utils.findRequiredViewAsType(source, R.id.gv_district_1, "field 'gv_district_1'", MyGridView.class);
    target.gv_district_2 = Utils.findRequiredViewAsType(source, R.id.gv_district_2, "field 'gv_district_2'", MyGridView.class);
    target.gv_district_3 = Utils.findRequiredViewAsType(source, R.id.gv_district_3, "field 'gv_district_3'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.gv_district_1 = null;
    target.gv_district_2 = null;
    target.gv_district_3 = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
