/*
 * Connects the views of an OrderInfoActivity layout to the activity's fields and click methods,
 * and later disconnects them. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it in target. For seven clickable ids it also installs a listener that
 * calls the matching target method. Those seven views are kept in this object's own fields, which
 * is how unbind reaches them to remove their listeners. unbind is meant to be called once after
 * binding, and a second call throws.
 */
package com.prilalin.myapplication.moudle.order;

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

/**
 * The bound on T lets the same binding serve OrderInfoActivity or any subclass of it.
 */
public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * Each of these view fields holds a view that received a click listener, kept so unbind can
   * detach it.
   */
  private View layBackView;

  private View layTimeRecordView;

  private View layPromiseView;

  private View layCashBackView;

  private View layMoreQuestionView;

  private View fabView;

  private View vRemindView;

  @UiThread
  public OrderInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lay_back is both a field and a click target, so it is found once with findRequiredView, cast
    // separately for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap calls back()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RelativeLayout.class);
    target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RelativeLayout.class);
    target.rv_button = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rv_button'", RelativeLayout.class);
    target.rv_button2 = Utils.findRequiredViewAsType(source, R.id.rv_button2, "field 'rv_button2'", RelativeLayout.class);
    // adjust and adjust2 are stored as plain View, so no cast is needed.
    target.adjust = Utils.findRequiredView(source, R.id.adjust, "field 'adjust'");
    target.rv_status_progress = Utils.findRequiredViewAsType(source, R.id.rv_status_progress, "field 'rv_status_progress'", RelativeLayout.class);
    // lay_time_record has no field; the view is kept only for its listener, which passes the
    // clicked view to to_time_record.
    view = Utils.findRequiredView(source, R.id.lay_time_record, "method 'to_time_record'");
    layTimeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_time_record(p0);
      }
    });
    target.rv_promise = Utils.findRequiredViewAsType(source, R.id.rv_promise, "field 'rv_promise'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_promise, "method 'to_promise'");
    layPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_promise(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_status_detail, "field 'tv_status_detail'", TextView.class);
    target.rv_withdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rv_withdraw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_cash_back, "method 'to_cash_back'");
    layCashBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_cash_back(p0);
      }
    });
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.bt_function1 = Utils.findRequiredViewAsType(source, R.id.bt_function1, "field 'bt_function1'", Button.class);
    target.bt_function2 = Utils.findRequiredViewAsType(source, R.id.bt_function2, "field 'bt_function2'", Button.class);
    target.bt_function3 = Utils.findRequiredViewAsType(source, R.id.bt_function3, "field 'bt_function3'", Button.class);
    target.rv_notice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rv_notice'", RelativeLayout.class);
    target.adjust2 = Utils.findRequiredView(source, R.id.adjust2, "field 'adjust2'");
    target.rv_more_question_container = Utils.findRequiredViewAsType(source, R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_more_question, "method 'to_more_question'");
    layMoreQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_more_question(p0);
      }
    });
    target.rv_last_appoint = Utils.findRequiredViewAsType(source, R.id.rv_last_appoint, "field 'rv_last_appoint'", RelativeLayout.class);
    target.rv_visit = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'rv_visit'", RelativeLayout.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_result22_value = Utils.findRequiredViewAsType(source, R.id.tv_result22_value, "field 'tv_result22_value'", TextView.class);
    target.rv_progress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rv_progress'", LinearLayout.class);
    target.rv_progress_container = Utils.findRequiredViewAsType(source, R.id.rv_progress_container, "field 'rv_progress_container'", LinearLayout.class);
    target.lay_remind = Utils.findRequiredViewAsType(source, R.id.lay_remind, "field 'lay_remind'", RelativeLayout.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    // fab and v_remind, like lay_back, fill a field and also get a listener forwarding to a target
    // method.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'to_aniversity'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_aniversity(p0);
      }
    });
    target.tv_appoint_notice = Utils.findRequiredViewAsType(source, R.id.tv_appoint_notice, "field 'tv_appoint_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_remind, "field 'v_remind' and method 'to_remind'");
    target.v_remind = view;
    vRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_remind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would otherwise reach the listener fields below after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view tree.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rv_status = null;
    target.rv_evaluate = null;
    target.rv_button = null;
    target.rv_button2 = null;
    target.adjust = null;
    target.rv_status_progress = null;
    target.rv_promise = null;
    target.tv_status = null;
    target.tv_status_detail = null;
    target.rv_withdraw = null;
    target.tv_withdraw = null;
    target.bt_function1 = null;
    target.bt_function2 = null;
    target.bt_function3 = null;
    target.rv_notice = null;
    target.adjust2 = null;
    target.rv_more_question_container = null;
    target.rv_last_appoint = null;
    target.rv_visit = null;
    target.tv_visit = null;
    target.tv_result22_value = null;
    target.rv_progress = null;
    target.rv_progress_container = null;
    target.lay_remind = null;
    target.tv_remind = null;
    target.fab = null;
    target.tv_appoint_notice = null;
    target.v_remind = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into target.
    layBackView.setOnClickListener(null);
    layBackView = null;
    layTimeRecordView.setOnClickListener(null);
    layTimeRecordView = null;
    layPromiseView.setOnClickListener(null);
    layPromiseView = null;
    layCashBackView.setOnClickListener(null);
    layCashBackView = null;
    layMoreQuestionView.setOnClickListener(null);
    layMoreQuestionView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    vRemindView.setOnClickListener(null);
    vRemindView = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
