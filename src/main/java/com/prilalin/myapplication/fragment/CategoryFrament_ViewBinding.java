/*
 * Connects a CategoryFrament's view fields to views found under the given root and routes clicks
 * on five of those views to the fragment's handlers, while unbind undoes the same work. The
 * constructor needs a root that contains every listed id, because each lookup is a required one.
 * The five view fields keep the clickable views only so that unbind can remove their listeners,
 * and target is the state that unbind checks and then clears.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;


public class CategoryFrament_ViewBinding<T extends com.prilalin.myapplication.fragment.CategoryFrament> implements Unbinder {
  protected T target;

  private View view2131296755;

  private View view2131296759;

  private View view2131296769;

  private View view2131296762;

  private View view2131296391;

  @UiThread
  public CategoryFrament_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'lay_address' and method 'toAddress'");
    target.lay_address = Utils.castView(view, R.id.lay_address, "field 'lay_address'", RelativeLayout.class);
    view2131296755 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-arms, so a quick
    // double tap reaches toAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_area, "field 'lay_area' and method 'toServiceDistance'");
    target.lay_area = Utils.castView(view, R.id.lay_area, "field 'lay_area'", RelativeLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceDistance();
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_category, "field 'lay_category' and method 'toServiceCategory'");
    target.lay_category = Utils.castView(view, R.id.lay_category, "field 'lay_category'", RelativeLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceCategory();
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back is the only handler that receives the clicked view, which it passes on to its own
        // repeat-click check.
        target.back(p0);
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_service_area = Utils.findRequiredViewAsType(source, R.id.iv_service_area, "field 'iv_service_area'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_x, "field 'btn_x' and method 'submit_register'");
    target.btn_x = Utils.castView(view, R.id.btn_x, "field 'btn_x'", Button.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_register();
      }
    });
    // No cast here because the field is a plain View.
    target.line_area_top = Utils.findRequiredView(source, R.id.line_area_top, "field 'line_area_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already unbound, so a second call fails instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment drop its references to the old view tree.
    target.lay_address = null;
    target.tv_address = null;
    target.lay_area = null;
    target.tv_area = null;
    target.lay_category = null;
    target.tv_category = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.iv_service_area = null;
    target.btn_x = null;
    target.line_area_top = null;

    // The listeners are removed as well, because each one holds the target and would otherwise
    // keep the fragment reachable from the views.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    this.target = null;
  }
}
