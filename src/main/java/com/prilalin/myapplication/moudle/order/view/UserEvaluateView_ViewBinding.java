/*
 * Binds the child views of a UserEvaluateView to its fields from a given root view, and sends a
 * debounced click on the reply button to the target's to_reply method. The constructor looks up
 * every view by id. unbind clears each field, removes the click listener and drops the target. A
 * second unbind call throws, because the null target marks the binding as already released.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.FlowLayout;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SpannableFoldTextView;

public class UserEvaluateView_ViewBinding<T extends UserEvaluateView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view after target.bt_reply has already
   * been set to null.
   */
  private View btReplyView;

  @UiThread
  public UserEvaluateView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.iv_question1 = Utils.findRequiredViewAsType(source, R.id.iv_question1, "field 'iv_question1'", ImageView.class);
    target.iv_question2 = Utils.findRequiredViewAsType(source, R.id.iv_question2, "field 'iv_question2'", ImageView.class);
    target.iv_question3 = Utils.findRequiredViewAsType(source, R.id.iv_question3, "field 'iv_question3'", ImageView.class);
    target.iv_question4 = Utils.findRequiredViewAsType(source, R.id.iv_question4, "field 'iv_question4'", ImageView.class);
    target.iv_question5 = Utils.findRequiredViewAsType(source, R.id.iv_question5, "field 'iv_question5'", ImageView.class);
    target.lay_label = Utils.findRequiredViewAsType(source, R.id.lay_label, "field 'lay_label'", FlowLayout.class);
    target.sft_content = Utils.findRequiredViewAsType(source, R.id.sft_content, "field 'sft_content'", SpannableFoldTextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RelativeLayout.class);
    // The reply view is looked up once and used three times: cast into the field, remembered in
    // btReplyView, and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_reply, "field 'bt_reply' and method 'to_reply'");
    target.bt_reply = Utils.castView(view, R.id.bt_reply, "field 'bt_reply'", TextView.class);
    btReplyView = view;
    // Butter Knife's debouncing listener ignores a click that comes before the previous one has
    // been handled, so a quick double tap calls to_reply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_reply(p0);
      }
    });
    target.sft_replay = Utils.findRequiredViewAsType(source, R.id.sft_replay, "field 'sft_replay'", SpannableFoldTextView.class);
    target.ll_label = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_value = null;
    target.iv_question1 = null;
    target.iv_question2 = null;
    target.iv_question3 = null;
    target.iv_question4 = null;
    target.iv_question5 = null;
    target.lay_label = null;
    target.sft_content = null;
    target.gv_pic = null;
    target.rv_reply = null;
    target.bt_reply = null;
    target.sft_replay = null;
    target.ll_label = null;

    btReplyView.setOnClickListener(null);
    btReplyView = null;

    this.target = null;
  }
}
