package com.prilalin.myapplication.moudle.bag;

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

public class PenaltyActivity_ViewBinding<T extends PenaltyActivity> implements Unbinder {
  protected T target;

  private View view2131361970;

  private View view2131361971;

  @UiThread
  public PenaltyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_rule'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131361971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_rule(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_penalty, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_penalty, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131361971.setOnClickListener(null);
    view2131361971 = null;

    this.target = null;
  }
}
