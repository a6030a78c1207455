/*
 * Binds Fragment1's header, list, banner and tip views and connects five tappable views to the
 * fragment's handlers. Each tappable view is stored in its own field so that unbind() can detach
 * its listener; the other views are only looked up and cast. unbind() nulls all thirteen fields,
 * removes all five listeners and then clears target. A second call throws.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.banner.Banner;

public class Fragment1_ViewBinding<T extends Fragment1> implements Unbinder {
  protected T target;

  private View view2131377324;

  private View view2131372792;

  private View view2131339074;

  private View view2131348948;

  private View view2131333466;

  @UiThread
  public Fragment1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tap on lay_history goes to to_quote_records. The listener shares the view with the field,
    // so replacing the field later does not move the listener.
    view = Utils.findRequiredView(source, R.id.lay_history, "field 'lay_history' and method 'to_quote_records'");
    target.lay_history = Utils.castView(view, R.id.lay_history, "field 'lay_history'", LinearLayout.class);
    view2131377324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // to_quote_records and to_message receive the tapped view, while to_transfer_home and
        // hide_tip take no argument.
        target.to_quote_records(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'to_message'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    view2131372792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_message(p0);
      }
    });
    target.rcv__demend = Utils.findRequiredViewAsType(source, R.id.rcv__demend, "field 'rcv__demend'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rv_empty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rv_empty'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rv_scroll = Utils.findRequiredViewAsType(source, R.id.rv_scroll, "field 'rv_scroll'", RelativeLayout.class);
    // A tap on tv_upload calls to_transfer_home().
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'to_transfer_home'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    view2131339074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_transfer_home();
      }
    });
    // A tap on iv_tip calls hide_tip().
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip' and method 'hide_tip'");
    target.iv_tip = Utils.castView(view, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    view2131348948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide_tip();
      }
    });
    target.iv_wenhao = Utils.findRequiredViewAsType(source, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    // banner is cast to the app's own Banner widget, so the layout must declare that class at this
    // id or binding throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // tv_add has a handler but no field in the fragment, so this view is kept only for unbind(),
    // and the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'to_order_desc'");
    view2131333466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_order_desc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Single-use guard: the last line of this method nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_history = null;
    target.iv_message = null;
    target.rcv__demend = null;
    target.xrefreshview = null;
    target.rv_empty = null;
    target.appbar = null;
    target.rv_scroll = null;
    target.tv_upload = null;
    target.iv_tip = null;
    target.iv_wenhao = null;
    target.banner = null;
    target.fab = null;
    target.tv1 = null;

    view2131377324.setOnClickListener(null);
    view2131377324 = null;
    view2131372792.setOnClickListener(null);
    view2131372792 = null;
    view2131339074.setOnClickListener(null);
    view2131339074 = null;
    view2131348948.setOnClickListener(null);
    view2131348948 = null;
    // tv_add's listener is detached too, even though the fragment never held that view.
    view2131333466.setOnClickListener(null);
    view2131333466 = null;

    this.target = null;
  }
}
