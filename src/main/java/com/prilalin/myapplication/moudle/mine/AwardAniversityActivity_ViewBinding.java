/*
 * Binds AwardAniversityActivity's annotated fields to views under the given root and routes clicks
 * on the back area and the banner image to back() and to_rule(). The constructor looks up each
 * required view and casts it to its field's type. For the two clickable views it keeps the view so
 * unbind can remove the listener. unbind nulls the target's fields and these references and may
 * run only once.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.NoScrollViewPager;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AwardAniversityActivity_ViewBinding<T extends AwardAniversityActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131296546;

  @UiThread
  public AwardAniversityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one has been let through on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_pic, "field 'gv_pic' and method 'to_rule'");
    target.gv_pic = Utils.castView(view, R.id.gv_pic, "field 'gv_pic'", GlideImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_rule(p0);
      }
    });
    target.tab_choose = Utils.findRequiredViewAsType(source, R.id.tab_choose, "field 'tab_choose'", TabLayout.class);
    target.vp_detail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vp_detail'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.gv_pic = null;
    target.tab_choose = null;
    target.vp_detail = null;

    // Detaching the listeners drops their reference to the target activity before the view fields
    // are cleared.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;

    this.target = null;
  }
}
