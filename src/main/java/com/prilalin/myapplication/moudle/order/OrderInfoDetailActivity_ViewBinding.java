/*
 * Wires the views of an inflated order-detail layout into an activity's fields, and later undoes
 * that wiring. The constructor looks up each required view by id under the given root, casts it to
 * the field's type and assigns it on the target. It also routes clicks on the back container to
 * the target's back method. unbind must follow the constructor and can run only once: it nulls
 * every field, detaches the click listener and drops the target.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class OrderInfoDetailActivity_ViewBinding<T extends OrderInfoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set, even after the target's own field
   * has been nulled.
   */
  private View lay_back_view;

  @UiThread
  public OrderInfoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description string into the exception it throws when the id is
    // missing, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    lay_back_view = view;
    // The debouncing listener filters rapid repeat taps before they reach back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
    target.rv_demand_other_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_other_container, "field 'rv_demand_other_container'", RelativeLayout.class);
    target.rv_voice = Utils.findRequiredViewAsType(source, R.id.rv_voice, "field 'rv_voice'", RelativeLayout.class);
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.lay_voice = Utils.findRequiredViewAsType(source, R.id.lay_voice, "field 'lay_voice'", RelativeLayout.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means the binding was already released, so a second call throws rather than
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rv_demand_detail_container = null;
    target.rv_demand_other_container = null;
    target.rv_voice = null;
    target.tv_voice_length = null;
    target.lay_voice = null;
    target.iv_play = null;

    lay_back_view.setOnClickListener(null);
    lay_back_view = null;

    this.target = null;
  }
}
