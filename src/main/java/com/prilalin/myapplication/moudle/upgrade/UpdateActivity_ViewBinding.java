/*
 * Wires UpdateActivity's views and click handling: the constructor looks up each view by id and
 * stores it in the matching field, and unbind reverses this. Both clickable views forward to the
 * activity's onClick, which tells them apart by id.
 */
package com.prilalin.myapplication.moudle.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  private View btnUpdateConfirmView;

  private View jumpWebsiteView;

  /**
   * Each required lookup fails with the given description if its id is missing from source, so the
   * layout must contain all five ids.
   */
  @UiThread
  public UpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_update_text = Utils.findRequiredViewAsType(source, R.id.tv_update_text, "field 'tv_update_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update_confirm, "field 'btn_update_confirm' and method 'onClick'");
    target.btn_update_confirm = Utils.castView(view, R.id.btn_update_confirm, "field 'btn_update_confirm'", Button.class);
    btnUpdateConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, limiting
    // duplicate permission requests or downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pgr_update = Utils.findRequiredViewAsType(source, R.id.pgr_update, "field 'pgr_update'", ProgressBar.class);
    target.pgr_text = Utils.findRequiredViewAsType(source, R.id.pgr_text, "field 'pgr_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jump_website, "method 'onClick'");
    jumpWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches both listeners; a second call finds target null
   * and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_update_text = null;
    target.btn_update_confirm = null;
    target.pgr_update = null;
    target.pgr_text = null;

    // The two clickable views are kept as fields only so their listeners can be removed here.
    btnUpdateConfirmView.setOnClickListener(null);
    btnUpdateConfirmView = null;
    jumpWebsiteView.setOnClickListener(null);
    jumpWebsiteView = null;

    this.target = null;
  }
}
