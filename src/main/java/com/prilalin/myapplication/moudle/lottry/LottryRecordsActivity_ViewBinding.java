/*
 * Connects a LottryRecordsActivity to its views by filling nine target fields from the source view
 * by id. Three of them, lay_back, save_que and bt_back, get debounced click listeners that call
 * back, to_phone and to_quote respectively. Those three views are also kept in this object so
 * unbind can detach the listeners. unbind reverses the constructor: it nulls every target field,
 * clears the listeners and drops the target, and it throws if the bindings were already cleared.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class LottryRecordsActivity_ViewBinding<T extends LottryRecordsActivity> implements Unbinder {
  protected T target;

  /**
   * lay_back, kept so unbind can clear its listener.
   */
  private View view2131296762;

  /**
   * save_que, kept so unbind can clear its listener.
   */
  private View view2131297193;

  /**
   * bt_back, kept so unbind can clear its listener.
   */
  private View view2131296331;

  @UiThread
  public LottryRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found with findRequiredView and then cast;
    // field-only views use findRequiredViewAsType, which looks up and casts in one step.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_phone'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, unlike back, which takes no argument.
        target.to_phone(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.lay_records = Utils.findRequiredViewAsType(source, R.id.lay_records, "field 'lay_records'", LinearLayout.class);
    // line1 is stored as a plain View without a cast, so any view type with this id fits.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'to_quote'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_quote(p0);
      }
    });
    target.lay_no_notice = Utils.findRequiredViewAsType(source, R.id.lay_no_notice, "field 'lay_no_notice'", LinearLayout.class);
    target.rcv_records = Utils.findRequiredViewAsType(source, R.id.rcv_records, "field 'rcv_records'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.iv_back = null;
    target.lay_records = null;
    target.line1 = null;
    target.bt_back = null;
    target.lay_no_notice = null;
    target.rcv_records = null;

    // Listeners are cleared before the references are dropped, since afterwards the views could no
    // longer be reached.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;

    this.target = null;
  }
}
