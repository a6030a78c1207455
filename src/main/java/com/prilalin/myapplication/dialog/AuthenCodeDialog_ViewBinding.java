/*
 * Binds an AuthenCodeDialog to its inflated layout by finding four views by id and storing them in
 * the dialog's fields. It also attaches debounced click listeners so that tapping lay_change calls
 * refreshCode and tapping bt_sure calls sure. The two clicked views are kept in this binding so
 * unbind can detach their listeners later. unbind clears every field it set and may run only once
 * per binding.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AuthenCodeDialog_ViewBinding<T extends AuthenCodeDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the lay_change view so unbind can remove its click listener.
   */
  private View view2131296775;

  private View view2131296375;

  @UiThread
  public AuthenCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gv_code = Utils.findRequiredViewAsType(source, R.id.gv_code, "field 'gv_code'", GlideImageView.class);
    // One lookup serves both the field and the click handler, and findRequiredView throws if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.lay_change, "field 'lay_change' and method 'refreshCode'");
    target.lay_change = Utils.castView(view, R.id.lay_change, "field 'lay_change'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener forwards the click through doClick, which calls back into the
        // bound dialog.
        target.refreshCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'sure'");
    target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_code = null;
    target.lay_change = null;
    target.bt_sure = null;
    target.et_code = null;

    // Listeners are detached before the references are dropped, so the views stop calling the
    // dialog.
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
