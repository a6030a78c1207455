/*
 * Binds the views of a WithDrawRecordsActivity layout to the activity's fields and wires two click
 * handlers; unbind undoes all of it. The constructor looks each view up by id inside source, casts
 * it to the field's type and stores it on target. The two clickable views are also kept in private
 * fields, so unbind can detach their listeners after it has nulled the target's fields. unbind
 * must run only once, after construction: a second call finds target null and throws.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * T lets a subclass of WithDrawRecordsActivity use these bindings, because every field and handler
 * is reached through target.
 */
public class WithDrawRecordsActivity_ViewBinding<T extends WithDrawRecordsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  protected T target;

  /**
   * Holds the back view only so unbind can still clear its listener after target.lay_back has been
   * nulled.
   */
  private View view2131296762;

  private View view2131297138;

  @UiThread
  public WithDrawRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener filters rapid repeat taps, and its doClick reaches back() through
    // the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_menu, "field 'rv_menu' and method 'toQuestion'");
    target.rv_menu = Utils.castView(view, R.id.rv_menu, "field 'rv_menu'", RelativeLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toQuestion receives the tapped view, while back takes no argument.
        target.toQuestion(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.rcv_withdraw_records = Utils.findRequiredViewAsType(source, R.id.rcv_withdraw_records, "field 'rcv_withdraw_records'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.lay_has_detail = Utils.findRequiredViewAsType(source, R.id.lay_has_detail, "field 'lay_has_detail'", LinearLayout.class);
    target.rv_no_detail = Utils.findRequiredViewAsType(source, R.id.rv_no_detail, "field 'rv_no_detail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.rv_menu = null;
    target.title = null;
    target.save_que = null;
    target.iv_back = null;
    target.iv_menu = null;
    target.rcv_withdraw_records = null;
    target.xrefreshview = null;
    target.lay_has_detail = null;
    target.rv_no_detail = null;

    // Listeners are removed through the saved views, since the target's fields are already null
    // here; removal also drops the anonymous listeners, which hold target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;

    this.target = null;
  }
}
