/*
 * Connects InviteDetailActivity's annotated fields to views in its layout and its back method to a
 * click on lay_back. The constructor finds each required view in source, casts it to the field's
 * type and stores it in target. unbind later nulls every field, detaches the click listener and
 * drops target, so a second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class InviteDetailActivity_ViewBinding<T extends InviteDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable lay_back view so unbind can still remove its listener after the target
   * field has been nulled.
   */
  private View view2131296762;

  @UiThread
  public InviteDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws when the id is absent from source; the description string names the field and
    // method so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.glideImage = Utils.findRequiredViewAsType(source, R.id.glideImage, "field 'glideImage'", GlideImageView.class);
    target.tv_service_category = Utils.findRequiredViewAsType(source, R.id.tv_service_category, "field 'tv_service_category'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_service_plus = Utils.findRequiredViewAsType(source, R.id.tv_service_plus, "field 'tv_service_plus'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_service_self = Utils.findRequiredViewAsType(source, R.id.tv_service_self, "field 'tv_service_self'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding state is single-use: once target is null, the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.glideImage = null;
    target.tv_service_category = null;
    target.tv_service_type = null;
    target.tv_service_plus = null;
    target.tv_service_time = null;
    target.tv_service_self = null;
    target.recycler_view = null;

    // The listener is removed through the saved reference because target.lay_back was already
    // cleared above.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
