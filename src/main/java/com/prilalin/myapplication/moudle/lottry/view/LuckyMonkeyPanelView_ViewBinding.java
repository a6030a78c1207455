/*
 * Connects a LuckyMonkeyPanelView to its layout. The constructor finds two background images and
 * eight item cells by id in source, then stores them in the target's fields. unbind clears the
 * same fields and drops the target. The ids run item1 to item4 and item6 to item9, so no item5
 * field is bound.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class LuckyMonkeyPanelView_ViewBinding<T extends LuckyMonkeyPanelView> implements Unbinder {
  protected T target;

  @UiThread
  public LuckyMonkeyPanelView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.bg_1 = Utils.findRequiredViewAsType(source, R.id.bg_1, "field 'bg_1'", ImageView.class);
    target.bg_2 = Utils.findRequiredViewAsType(source, R.id.bg_2, "field 'bg_2'", ImageView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LuckyMonkeyPanelItemView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LuckyMonkeyPanelItemView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", LuckyMonkeyPanelItemView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", LuckyMonkeyPanelItemView.class);
    target.item6 = Utils.findRequiredViewAsType(source, R.id.item6, "field 'item6'", LuckyMonkeyPanelItemView.class);
    target.item7 = Utils.findRequiredViewAsType(source, R.id.item7, "field 'item7'", LuckyMonkeyPanelItemView.class);
    target.item8 = Utils.findRequiredViewAsType(source, R.id.item8, "field 'item8'", LuckyMonkeyPanelItemView.class);
    target.item9 = Utils.findRequiredViewAsType(source, R.id.item9, "field 'item9'", LuckyMonkeyPanelItemView.class);
  }

  /**
   * Subclasses that override unbind must call super so these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bg_1 = null;
    target.bg_2 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
    target.item9 = null;

    this.target = null;
  }
}
