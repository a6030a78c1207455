/*
 * ButterKnife binding for the certificate detail screen. The constructor finds each required view,
 * casts it into the activity's fields, and attaches debouncing listeners that route the back row
 * to back, the resubmit button to to_add_again, and both image views to see_pic. unbind reverses
 * this once: it nulls the fields, removes the listeners and clears the target, and a second call
 * throws.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class CertificateLookActivity_ViewBinding<T extends CertificateLookActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so their listeners can be removed in unbind even after the
   * activity's fields are nulled.
   */
  private View layBackView;

  private View btSubmitView;

  private View givPic1View;

  private View givPic2View;

  @UiThread
  public CertificateLookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id; the text names the field and the
    // handler it is wired to.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // Debouncing drops clicks that come too close together, so a quick double tap calls back only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'to_add_again'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_add_again(p0);
      }
    });
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // Both image views share see_pic, which picks the image by the id of the clicked view passed
    // as p0.
    view = Utils.findRequiredView(source, R.id.giv_pic1, "field 'giv_pic1' and method 'see_pic'");
    target.giv_pic1 = Utils.castView(view, R.id.giv_pic1, "field 'giv_pic1'", GlideImageView.class);
    givPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic2, "field 'giv_pic2' and method 'see_pic'");
    target.giv_pic2 = Utils.castView(view, R.id.giv_pic2, "field 'giv_pic2'", GlideImageView.class);
    givPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.bt_submit = null;
    target.lay1 = null;
    target.lay2 = null;
    target.iv_result = null;
    target.tv_result = null;
    target.giv_pic1 = null;
    target.giv_pic2 = null;

    // Listeners are detached so the views stop holding the activity through the anonymous
    // listeners.
    layBackView.setOnClickListener(null);
    layBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    givPic1View.setOnClickListener(null);
    givPic1View = null;
    givPic2View.setOnClickListener(null);
    givPic2View = null;

    // Cleared last so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
