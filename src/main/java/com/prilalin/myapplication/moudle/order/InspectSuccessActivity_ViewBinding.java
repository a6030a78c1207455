/*
 * Connects InspectSuccessActivity's fields to its layout. Both lay_back and save_que get debounced
 * listeners that call back(), so the title bar's text item leaves the screen exactly as the back
 * area does. Each clickable view is kept in a private field so that unbind can detach its listener
 * after it nulls the target's fields. unbind may run only once; a second call throws.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class InspectSuccessActivity_ViewBinding<T extends InspectSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Saved lay_back view for the listener removal in unbind.
   */
  private View view2131296762;

  /**
   * Saved save_que view; it is needed because save_que carries a listener here too.
   */
  private View view2131297193;

  @UiThread
  public InspectSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Both lookups route to the same method, so changing back() changes both clicks.
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'back'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The remaining views are bound without listeners and fail with an exception if they are
    // absent or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.titleview_root = null;
    target.lay = null;
    target.sv_view = null;

    // Listeners are detached through the saved views, because the target's fields are already
    // null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
