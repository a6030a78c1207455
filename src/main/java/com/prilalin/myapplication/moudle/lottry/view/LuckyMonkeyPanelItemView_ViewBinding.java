/*
 * Binds the item_image view of a LuckyMonkeyPanelItemView found under a source view; unbind clears
 * that field and the target, and throws on a second call.
 */
package com.prilalin.myapplication.moudle.lottry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class LuckyMonkeyPanelItemView_ViewBinding<T extends LuckyMonkeyPanelItemView> implements Unbinder {
  protected T target;

  @UiThread
  public LuckyMonkeyPanelItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no ImageView with this id exists under source.
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_image = null;

    this.target = null;
  }
}
