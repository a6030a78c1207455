/*
 * Binds five views from the dialog's layout and makes three of them clickable: iv_close calls
 * close, lay_choose calls to_choose with the tapped view, and bt_apply calls submit_apply.
 * tv_value and et_question are only assigned, so any reading or writing of them happens in the
 * dialog. Unbind nulls the five target fields, detaches all three listeners from the stored views
 * and throws if repeated.
 */
package com.prilalin.myapplication.dialog;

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

public class RebackDialog_ViewBinding<T extends RebackDialog> implements Unbinder {
  protected T target;

  private View view2131296634;

  private View view2131328568;

  private View view2131296327;

  @UiThread
  public RebackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // lay_choose is a RelativeLayout used as a tap area, and its listener covers the container as
    // a whole.
    view = Utils.findRequiredView(source, R.id.lay_choose, "field 'lay_choose' and method 'to_choose'");
    target.lay_choose = Utils.castView(view, R.id.lay_choose, "field 'lay_choose'", RelativeLayout.class);
    view2131328568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers here, to_choose receives the clicked view, which is always
        // lay_choose because only that view uses this listener.
        target.to_choose(p0);
      }
    });
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'submit_apply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", Button.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_apply();
      }
    });
    // et_question is bound last, after all three listeners are set, so a missing et_question
    // leaves them attached when the exception propagates.
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_close = null;
    target.lay_choose = null;
    target.tv_value = null;
    target.bt_apply = null;
    target.et_question = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131328568.setOnClickListener(null);
    view2131328568 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;

    this.target = null;
  }
}
