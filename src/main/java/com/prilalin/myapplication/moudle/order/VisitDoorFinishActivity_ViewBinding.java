/*
 * Binds a VisitDoorFinishActivity's header, a line view, the time and description text and iv_back
 * from a source view. It wires lay_back to back() and save_que to to_order_info(). Both handlers
 * take no argument, so the clicked view is not passed on. unbind nulls eight fields, removes the
 * two listeners and clears target.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class VisitDoorFinishActivity_ViewBinding<T extends VisitDoorFinishActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  /**
   * Keeps save_que so unbind can remove the to_order_info listener.
   */
  private View view2131297193;

  @UiThread
  public VisitDoorFinishActivity_ViewBinding(final T target, View source) {
    // target is final because both anonymous listeners capture it.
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
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_order_info'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_order_info();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    // line is fetched with findRequiredView and no cast, so any View class under this id is
    // accepted; it still throws if the id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // iv_back gets no handler; only a click on lay_back reaches back().
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.titleview_root = null;
    target.line = null;
    target.tv_time = null;
    target.tv_desc = null;
    target.iv_back = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    // Detaching clears the view's reference to the listener that captured target.
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
