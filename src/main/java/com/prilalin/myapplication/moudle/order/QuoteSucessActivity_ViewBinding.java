/*
 * Binds a QuoteSucessActivity's header, banner image and detail text from a source view and wires
 * two clicks: gv_banner to to_banner(view) and tv_quote to to_quote(view). Unlike gv_banner,
 * tv_quote gets no activity field. It is looked up only to attach its listener, so afterwards its
 * view is reachable only through view2131303609. unbind nulls the seven fields, detaches both
 * listeners and drops target.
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
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class QuoteSucessActivity_ViewBinding<T extends QuoteSucessActivity> implements Unbinder {
  protected T target;

  private View view2131296536;

  private View view2131303609;

  @UiThread
  public QuoteSucessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_back and lay_back are bound here as plain fields; no click handler is attached to either
    // of them.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gv_banner, "field 'gv_banner' and method 'to_banner'");
    target.gv_banner = Utils.castView(view, R.id.gv_banner, "field 'gv_banner'", GlideImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_banner(p0);
      }
    });
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    target.lay_back = Utils.findRequiredViewAsType(source, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // The description string names only the method because no field receives this view; a missing
    // tv_quote still throws.
    view = Utils.findRequiredView(source, R.id.tv_quote, "method 'to_quote'");
    view2131303609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_quote(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.gv_banner = null;
    target.titleview_root = null;
    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.tv_detail = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    // tv_quote has no field to null above, so detaching its listener and dropping view2131303609
    // is the only cleanup it gets.
    view2131303609.setOnClickListener(null);
    view2131303609 = null;

    this.target = null;
  }
}
