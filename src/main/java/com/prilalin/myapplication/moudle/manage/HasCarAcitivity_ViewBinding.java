/*
 * Binds a HasCarAcitivity to its layout and routes its clicks: lay_back goes to back(), while rv1
 * and rv2 both go to choose(view), which gets the clicked view and so can tell the two apart. The
 * views save_que, title, iv_select1 and iv_select2 are stored without listeners. The three
 * clickable views are held in private fields so unbind() can remove their listeners, then every
 * field and the target are nulled. Calling unbind() twice throws.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class HasCarAcitivity_ViewBinding<T extends HasCarAcitivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131303270;

  private View view2131297071;

  @UiThread
  public HasCarAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // rv1 and rv2 share the handler, but each has its own listener and its own private field so
    // both can be detached.
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'choose'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    view2131303270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'choose'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    // iv_select1 and iv_select2 are plain fields; clicks on them are not handled here.
    target.iv_select1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'iv_select1'", ImageView.class);
    target.iv_select2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'iv_select2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.save_que = null;
    target.title = null;
    target.lay_back = null;
    target.rv1 = null;
    target.rv2 = null;
    target.iv_select1 = null;
    target.iv_select2 = null;

    // Each of the three listeners captures target, so all must come off before the views stop
    // holding the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131303270.setOnClickListener(null);
    view2131303270 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;

    this.target = null;
  }
}
