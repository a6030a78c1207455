/*
 * Fills the fourteen widget fields of EvaluateAdapter.MyViewHolder from an item view and clears
 * them again. The constructor resolves each view by id and type up front, so either every field is
 * set or construction throws. unbind nulls the same fields and then the target, and a second
 * unbind throws. picEvaluateAdapter is not touched here, since it is not a view.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.FlowLayout;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.view.SpannableFoldTextView;

public class EvaluateAdapter$MyViewHolder_ViewBinding<T extends EvaluateAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The string is the description used in the exception thrown when the id is missing from
    // source or the view has another class.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.iv_question1 = Utils.findRequiredViewAsType(source, R.id.iv_question1, "field 'iv_question1'", ImageView.class);
    target.iv_question2 = Utils.findRequiredViewAsType(source, R.id.iv_question2, "field 'iv_question2'", ImageView.class);
    target.iv_question3 = Utils.findRequiredViewAsType(source, R.id.iv_question3, "field 'iv_question3'", ImageView.class);
    target.iv_question4 = Utils.findRequiredViewAsType(source, R.id.iv_question4, "field 'iv_question4'", ImageView.class);
    target.iv_question5 = Utils.findRequiredViewAsType(source, R.id.iv_question5, "field 'iv_question5'", ImageView.class);
    target.lay_label = Utils.findRequiredViewAsType(source, R.id.lay_label, "field 'lay_label'", FlowLayout.class);
    target.sft_content = Utils.findRequiredViewAsType(source, R.id.sft_content, "field 'sft_content'", SpannableFoldTextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    // The adapter shows rv_reply and sft_replay opposite each other, depending on whether a reply
    // exists.
    target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RelativeLayout.class);
    target.bt_reply = Utils.findRequiredViewAsType(source, R.id.bt_reply, "field 'bt_reply'", TextView.class);
    target.sft_replay = Utils.findRequiredViewAsType(source, R.id.sft_replay, "field 'sft_replay'", SpannableFoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_subject = null;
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

    // Clearing the target last makes any later unbind fail the check above.
    this.target = null;
  }
}
