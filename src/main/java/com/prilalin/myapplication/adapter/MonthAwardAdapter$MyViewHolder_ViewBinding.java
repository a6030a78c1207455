/*
 * Connects each view field of a month-award list row holder to the matching view in its inflated
 * layout, and later releases those references. The constructor does every lookup at once against
 * the given root view. unbind nulls the same fifteen fields and then drops the holder reference,
 * so it can run only once after construction.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class MonthAwardAdapter$MyViewHolder_ViewBinding<T extends MonthAwardAdapter.MyViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MonthAwardAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the result to the given widget
    // class. The quoted field name goes into the exception raised when the view is absent or of
    // another type, so a layout that lacks one of these ids fails here rather than at first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_bottom_1 = Utils.findRequiredViewAsType(source, R.id.rv_bottom_1, "field 'rv_bottom_1'", RelativeLayout.class);
    target.rv_bottom_2 = Utils.findRequiredViewAsType(source, R.id.rv_bottom_2, "field 'rv_bottom_2'", RelativeLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.lay_no_count = Utils.findRequiredViewAsType(source, R.id.lay_no_count, "field 'lay_no_count'", LinearLayout.class);
    target.lay_has_count = Utils.findRequiredViewAsType(source, R.id.lay_has_count, "field 'lay_has_count'", LinearLayout.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tv_count_1'", TextView.class);
    target.lay_finish = Utils.findRequiredViewAsType(source, R.id.lay_finish, "field 'lay_finish'", LinearLayout.class);
    target.tv_no_start = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tv_no_start'", TextView.class);
    target.tv_award_money = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'tv_award_money'", TextView.class);
    target.tv_award_time = Utils.findRequiredViewAsType(source, R.id.tv_award_time, "field 'tv_award_time'", TextView.class);
    target.tv_count_ing = Utils.findRequiredViewAsType(source, R.id.tv_count_ing, "field 'tv_count_ing'", TextView.class);
    target.rv_bottom_3 = Utils.findRequiredViewAsType(source, R.id.rv_bottom_3, "field 'rv_bottom_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call after the fields are cleared fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.rv_bottom_1 = null;
    target.rv_bottom_2 = null;
    target.tv_count = null;
    target.lay_no_count = null;
    target.lay_has_count = null;
    target.tv_time_2 = null;
    target.tv_count_1 = null;
    target.lay_finish = null;
    target.tv_no_start = null;
    target.tv_award_money = null;
    target.tv_award_time = null;
    target.tv_count_ing = null;
    target.rv_bottom_3 = null;

    // Clearing the holder reference last both releases the holder and arms the check above.
    this.target = null;
  }
}
