/*
 * Fills ServicePromiseNoticeActivity's save_que, lay_back, title and bt_commit fields from source.
 * It hooks up two clicks: lay_back runs back(), and bt_commit runs sure(View) with the button
 * passed in. The two clickable views are held privately only for unbind, which removes their
 * listeners, nulls the four fields and clears target. Calling unbind again throws.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServicePromiseNoticeActivity_ViewBinding<T extends ServicePromiseNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Reference to lay_back, kept so unbind can detach its listener.
   */
  private View view2131296762;

  private View view2131296335;

  @UiThread
  public ServicePromiseNoticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    // Throws at bind time if lay_back is absent from source. The string names the field and its
    // handler for that message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'sure'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sure is called with the tapped commit button.
        target.sure(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.lay_back = null;
    target.title = null;
    target.bt_commit = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
