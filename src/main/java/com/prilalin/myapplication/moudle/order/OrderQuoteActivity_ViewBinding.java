/*
 * Binds sixteen views from source into the target activity and wires three taps: lay_back calls
 * target.back(), bt_commit_quote calls target.send_quote(view) and lay_see calls
 * target.seeDetail(). Each lookup throws when its id is missing or the view is of another type.
 * Because lookups run in order, a failure leaves only the earlier fields assigned. unbind() nulls
 * all sixteen fields, removes the three listeners and clears target, and it throws if target is
 * already null.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SuffixEditText;

public class OrderQuoteActivity_ViewBinding<T extends OrderQuoteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds lay_back for listener removal in unbind().
   */
  private View view2131296762;

  /**
   * Holds bt_commit_quote for listener removal in unbind().
   */
  private View view2131329017;

  /**
   * Holds lay_see for listener removal in unbind().
   */
  private View view2131347078;

  @UiThread
  public OrderQuoteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    // The text names both the field and the handler, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // Debounced: a second tap before the main thread re-enables clicks is ignored, which also
    // covers taps on this binding's other two clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv_money_notice = Utils.findRequiredViewAsType(source, R.id.tv_money_notice, "field 'tv_money_notice'", TextView.class);
    // et_quote must be a SuffixEditText instance, or the type check throws with a message naming
    // the field.
    target.et_quote = Utils.findRequiredViewAsType(source, R.id.et_quote, "field 'et_quote'", SuffixEditText.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.gv_promise = Utils.findRequiredViewAsType(source, R.id.gv_promise, "field 'gv_promise'", MyGridView.class);
    // bt_commit_quote is kept raw for the listener field and cast to Button for the target field.
    view = Utils.findRequiredView(source, R.id.bt_commit_quote, "field 'bt_commit_quote' and method 'send_quote'");
    target.bt_commit_quote = Utils.castView(view, R.id.bt_commit_quote, "field 'bt_commit_quote'", Button.class);
    view2131329017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here bt_commit_quote.
        target.send_quote(p0);
      }
    });
    // lay_see must be a LinearLayout. Unlike send_quote, seeDetail receives no view.
    view = Utils.findRequiredView(source, R.id.lay_see, "field 'lay_see' and method 'seeDetail'");
    target.lay_see = Utils.castView(view, R.id.lay_see, "field 'lay_see'", LinearLayout.class);
    view2131347078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeDetail();
      }
    });
    target.lay_detail = Utils.findRequiredViewAsType(source, R.id.lay_detail, "field 'lay_detail'", LinearLayout.class);
    target.ck_protocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'ck_protocol'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls this.target at its end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.title = null;
    target.save_que = null;
    target.lay_back = null;
    target.titleview_root = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv_money_notice = null;
    target.et_quote = null;
    target.et_other = null;
    target.gv_promise = null;
    target.bt_commit_quote = null;
    target.lay_see = null;
    target.lay_detail = null;
    target.ck_protocol = null;

    // Detaching each listener drops the anonymous class that captured target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131329017.setOnClickListener(null);
    view2131329017 = null;
    view2131347078.setOnClickListener(null);
    view2131347078 = null;

    // Set last, so the guard above treats the binding as live until every step has finished.
    this.target = null;
  }
}
