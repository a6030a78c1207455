/*
 * Binds twelve views from source into the target activity and wires three taps: lay_back calls
 * target.back(), tv_no_money calls target.to_send_finish(view) and bt_commit_quote calls
 * target.to_pay(view). The lookups run in order, and each throws on a missing id or wrong view
 * type, so a failure leaves earlier fields assigned. unbind() nulls every field, removes the three
 * listeners and clears target. Calling it again throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.SuffixEditText;

public class PayAgainActivity_ViewBinding<T extends PayAgainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds lay_back for listener removal in unbind().
   */
  private View view2131296762;

  /**
   * Holds tv_no_money for listener removal in unbind().
   */
  private View view2131393019;

  /**
   * Holds bt_commit_quote for listener removal in unbind().
   */
  private View view2131329017;

  @UiThread
  public PayAgainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // Debounced, and the enabled flag is shared with the other two listeners. A tap on
    // bt_commit_quote right after lay_back is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_yuan2 = Utils.findRequiredViewAsType(source, R.id.tv_yuan2, "field 'tv_yuan2'", TextView.class);
    // tv_no_money is a TextView used as a tap target. It is found raw so that it can also be kept
    // in its listener field.
    view = Utils.findRequiredView(source, R.id.tv_no_money, "field 'tv_no_money' and method 'to_send_finish'");
    target.tv_no_money = Utils.castView(view, R.id.tv_no_money, "field 'tv_no_money'", TextView.class);
    view2131393019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view, tv_no_money, is passed on to to_send_finish.
        target.to_send_finish(p0);
      }
    });
    // et_input_money must be a SuffixEditText instance, or the cast check throws naming the field.
    target.et_input_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_input_money'", SuffixEditText.class);
    target.et_input_reason = Utils.findRequiredViewAsType(source, R.id.et_input_reason, "field 'et_input_reason'", EditText.class);
    // In this binding bt_commit_quote calls to_pay, not send_quote.
    view = Utils.findRequiredView(source, R.id.bt_commit_quote, "field 'bt_commit_quote' and method 'to_pay'");
    target.bt_commit_quote = Utils.castView(view, R.id.bt_commit_quote, "field 'bt_commit_quote'", Button.class);
    view2131329017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is bt_commit_quote itself.
        target.to_pay(p0);
      }
    });
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.iv_back = null;
    target.title = null;
    target.tv_content = null;
    target.tv_money = null;
    target.tv_yuan2 = null;
    target.tv_no_money = null;
    target.et_input_money = null;
    target.et_input_reason = null;
    target.bt_commit_quote = null;
    target.titleview_root = null;

    // Each of the three listeners captured target, so all three must be cleared to release the
    // activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131393019.setOnClickListener(null);
    view2131393019 = null;
    view2131329017.setOnClickListener(null);
    view2131329017 = null;

    // Nulled last, so the binding counts as live until every field and listener is cleared.
    this.target = null;
  }
}
