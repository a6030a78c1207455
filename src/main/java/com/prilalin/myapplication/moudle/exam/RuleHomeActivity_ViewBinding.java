/*
 * Connects RuleHomeActivity's bound fields and click handlers to views found under a source view,
 * and undoes that on unbind. The constructor looks up each required view, casts it into the
 * matching field, and gives lay_back and bt_exame debounced click listeners that call back() and
 * exame(). The two clickable views are kept in fields so unbind can detach their listeners and
 * null every reference, after which a second unbind fails.
 */
package com.prilalin.myapplication.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class RuleHomeActivity_ViewBinding<T extends RuleHomeActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null once unbinding completes.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other clickable view is kept
   * the same way.
   */
  private View view2131296762;

  private View view2131296343;

  @UiThread
  public RuleHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its error when the required view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_exame, "field 'bt_exame' and method 'exame'");
    target.bt_exame = Utils.castView(view, R.id.bt_exame, "field 'bt_exame'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because exame hands it to AntiShakeUtils.
        target.exame(p0);
      }
    });
    target.rcv_rule = Utils.findRequiredViewAsType(source, R.id.rcv_rule, "field 'rcv_rule'", RecyclerView.class);
    target.lay_empty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'lay_empty'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws instead of dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.bt_exame = null;
    target.rcv_rule = null;
    target.lay_empty = null;
    target.tv_empty = null;

    // Removing the listeners drops their references to the target before the views themselves are
    // released.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;

    this.target = null;
  }
}
