/*
 * Connects a CarInfoActivity to the views of its layout and routes three clicks to it: lay_back to
 * back(), save_que to editOrCancel(view) and bt_function to addOrDelete(view). The constructor
 * fills the activity's view fields. It also keeps each clickable view in a private field so that
 * unbind() can later detach its listener and drop every reference. After unbind() the binding
 * cannot be used again.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind() has run, and that is how a
   * second unbind() is detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener set on lay_back; the next two fields do the same
   * for save_que and bt_function.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131296347;

  @UiThread
  public CarInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source and quotes the description string
    // in the message. A layout without lay_back therefore fails here at bind time, not later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind() clears it. The debouncing base drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'editOrCancel'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editOrCancel(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rcv_items = Utils.findRequiredViewAsType(source, R.id.rcv_items, "field 'rcv_items'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'addOrDelete'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrDelete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.rcv_items = null;
    target.bt_function = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold. Without it, a view that outlived the activity would keep it alive.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    // Clearing target last makes any further unbind() throw at the check above.
    this.target = null;
  }
}
