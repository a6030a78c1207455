/*
 * Connects DeclareActivity's reply form to its layout: the title bar, the reply input, the counter
 * text and the submit button. The constructor fills each field from source; lay_back calls back(),
 * and bt_commit_reply calls commit_reply() without passing the clicked view. Both clickable views
 * are kept privately so unbind can remove their listeners after it nulls the target's fields.
 * unbind may run only once.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class DeclareActivity_ViewBinding<T extends DeclareActivity> implements Unbinder {
  protected T target;

  /**
   * Saved lay_back view, used only by unbind.
   */
  private View view2131296762;

  /**
   * Saved bt_commit_reply view, used only by unbind.
   */
  private View view2131396845;

  @UiThread
  public DeclareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup throws, naming both the field and the method, when the layout lacks the
    // view.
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
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit_reply, "field 'bt_commit_reply' and method 'commit_reply'");
    target.bt_commit_reply = Utils.castView(view, R.id.bt_commit_reply, "field 'bt_commit_reply'", Button.class);
    view2131396845 = view;
    // The debounced listener collapses rapid repeated taps, so the reply is not submitted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_reply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.et_reply = null;
    target.tv_count = null;
    target.bt_commit_reply = null;

    // Goes through the saved views, since the target's matching fields are already null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131396845.setOnClickListener(null);
    view2131396845 = null;

    this.target = null;
  }
}
