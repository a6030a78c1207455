/*
 * Binds PersonIntroduceActivity's title bar, submit button, tv_count text and et_introduce edit
 * box from source. It routes two clicks: lay_back to back() and bt_submit to submit(View). Lookups
 * run in the constructor, and any missing id or wrong widget type throws there. The two clickable
 * views are also kept privately so unbind can remove their listeners before dropping target.
 */
package com.prilalin.myapplication.moudle.manage;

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

public class PersonIntroduceActivity_ViewBinding<T extends PersonIntroduceActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null marks the binding as spent.
   */
  protected T target;

  private View view2131296762;

  private View view2131296374;

  @UiThread
  public PersonIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The listener captures the final target parameter, not this.target. Clearing the field alone
    // would not release the activity, so unbind also removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submit gets the button itself as its argument.
        target.submit(p0);
      }
    });
    // These two are plain lookups with no listeners. Nothing here reads or counts the edit box's
    // text.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.title = null;
    target.lay_back = null;
    target.bt_submit = null;
    target.tv_count = null;
    target.et_introduce = null;

    // Detaching through the stored views breaks the listener's hold on target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
