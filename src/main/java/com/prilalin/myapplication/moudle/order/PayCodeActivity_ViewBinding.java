/*
 * Binds eleven views from source into the target activity and wires two taps: lay_back calls
 * target.back() and tv_change calls target.to_change(view). Each lookup throws when its id is
 * missing or the view has another type. unbind() nulls all eleven fields, removes both listeners
 * and clears target, and a second call throws.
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

public class PayCodeActivity_ViewBinding<T extends PayCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds lay_back for listener removal in unbind().
   */
  private View view2131296762;

  /**
   * Holds tv_change for listener removal in unbind().
   */
  private View view2131347133;

  @UiThread
  public PayCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lay_back is looked up first, so if it is missing, construction throws before any other field
    // is set.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The two listeners are debounced through one shared flag. A tap on tv_change right after
    // lay_back is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // iv_code must be an ImageView. castView throws for any other type, with a message naming the
    // field.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    // tv_change is a TextView made clickable here. The raw view is also kept so that unbind() can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'to_change'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    view2131347133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // to_change receives the tapped view, tv_change itself.
        target.to_change(p0);
      }
    });
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.iv_back = null;
    target.title = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv_money = null;
    target.iv_code = null;
    target.tv_change = null;
    target.titleview_root = null;

    // Both listeners captured target, so removing them lets the views drop their reference to the
    // activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131347133.setOnClickListener(null);
    view2131347133 = null;

    this.target = null;
  }
}
