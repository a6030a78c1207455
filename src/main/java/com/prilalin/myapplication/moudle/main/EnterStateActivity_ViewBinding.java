/*
 * Connects EnterStateActivity's eleven annotated fields to views found under a given root and
 * wires five click handlers, then undoes both in unbind. Each view is looked up by id; a missing
 * view or one of the wrong type raises an exception naming the field and, for clickable views, the
 * method. Clickable views are also kept in their own fields so unbind can detach the listeners,
 * and each listener is a DebouncingOnClickListener, which drops further clicks until it re-enables
 * itself on the main thread.
 */
package com.prilalin.myapplication.moudle.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnterStateActivity_ViewBinding<T extends EnterStateActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131297606;

  private View view2131297607;

  private View view2131297475;

  private View view2131296781;

  @UiThread
  public EnterStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // lay_back goes to back, which takes no argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.lay_one = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'lay_one'", LinearLayout.class);
    target.lay_two = Utils.findRequiredViewAsType(source, R.id.lay_two, "field 'lay_two'", LinearLayout.class);
    // tv_see_one and tv_see_two both call to_main, each passing the view that was tapped.
    view = Utils.findRequiredView(source, R.id.tv_see_one, "field 'tv_see_one' and method 'to_main'");
    target.tv_see_one = Utils.castView(view, R.id.tv_see_one, "field 'tv_see_one'", TextView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_main(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_two, "field 'tv_see_two' and method 'to_main'");
    target.tv_see_two = Utils.castView(view, R.id.tv_see_two, "field 'tv_see_two'", TextView.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_main(p0);
      }
    });
    // tv_enter calls to_enter without the view.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'to_enter'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_enter();
      }
    });
    // lay_copy is resolved last and passes the clicked view to to_copy.
    view = Utils.findRequiredView(source, R.id.lay_copy, "field 'lay_copy' and method 'to_copy'");
    target.lay_copy = Utils.castView(view, R.id.lay_copy, "field 'lay_copy'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_copy(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eleven fields are nulled, so the activity must not touch its bound views after
    // unbinding.
    target.root = null;
    target.lay_back = null;
    target.tv_state = null;
    target.tv_desc = null;
    target.iv_show = null;
    target.lay_one = null;
    target.lay_two = null;
    target.tv_see_one = null;
    target.tv_see_two = null;
    target.tv_enter = null;
    target.lay_copy = null;

    // Each stored clickable view loses its listener before being released, so a late click cannot
    // reach the cleared target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;

    this.target = null;
  }
}
