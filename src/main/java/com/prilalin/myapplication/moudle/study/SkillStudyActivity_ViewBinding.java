/*
 * Connects SkillStudyActivity's annotated fields and click handlers to views in a given view tree,
 * and undoes this in unbind. The constructor looks up each id, casts the view to the field's type
 * and assigns it to the target. lay_back and rv_menu also get listeners that forward to back() and
 * to_menu(). Those two views are kept in fields so unbind can detach their listeners after
 * clearing the target's fields, and unbind works once per binding.
 */
package com.prilalin.myapplication.moudle.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class SkillStudyActivity_ViewBinding<T extends SkillStudyActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields hold the clickable lay_back and rv_menu views so unbind can remove their
   * listeners.
   */
  private View view2131296762;

  private View view2131297138;

  @UiThread
  public SkillStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout missing any of these views breaks binding right here.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener drops clicks that come immediately after an accepted one, so one
    // rapid double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rcv_article = Utils.findRequiredViewAsType(source, R.id.rcv_article, "field 'rcv_article'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.mDlMain = Utils.findRequiredViewAsType(source, R.id.mDlMain, "field 'mDlMain'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_menu, "field 'rv_menu' and method 'to_menu'");
    target.rv_menu = Utils.castView(view, R.id.rv_menu, "field 'rv_menu'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_menu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.xrefreshview = null;
    target.rcv_article = null;
    target.lay_empty = null;
    target.tv_empty = null;
    target.iv_menu = null;
    target.rl_menu = null;
    target.lv_menu = null;
    target.mDlMain = null;
    target.rv_menu = null;

    // Removing the listeners stops the views from referencing the anonymous classes that capture
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;

    this.target = null;
  }
}
