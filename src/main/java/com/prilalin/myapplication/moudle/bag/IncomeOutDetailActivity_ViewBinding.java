/*
 * Binds the views of IncomeOutDetailActivity to its fields and sends taps on lay_back to its back
 * method. The constructor looks each view up by id in source and casts it to the field's type.
 * unbind later sets every field to null, detaches the listener and drops the target. The two steps
 * pair up once per binding: unbind must follow the constructor, and a second unbind throws.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.NoScrollViewPager;

public class IncomeOutDetailActivity_ViewBinding<T extends IncomeOutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on lay_back.
   */
  private View view2131296762;

  @UiThread
  public IncomeOutDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Fetched uncast first so the same view can both fill the field and take the listener below.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.tab_detail = Utils.findRequiredViewAsType(source, R.id.tab_detail, "field 'tab_detail'", TabLayout.class);
    target.vp_detail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vp_detail'", NoScrollViewPager.class);
    target.lay_has_detail = Utils.findRequiredViewAsType(source, R.id.lay_has_detail, "field 'lay_has_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A spent binding has a null target, which is how a repeated call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.tab_detail = null;
    target.vp_detail = null;
    target.lay_has_detail = null;

    // The listener captures target, so without this step the view would keep the activity
    // reachable.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
