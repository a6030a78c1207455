/*
 * Connects the views of an EnrollExamShareActivity layout to its fields. It sets up four
 * LinearLayout click targets: lay_pyq calls share_pyq, lay_wx calls share_wx, and lay_store calls
 * store_pic, each with the clicked view, while lay_cancel calls cancel() with no argument. The
 * remaining views, gv_bg, lay_pic, tv_name, tv_score and tv_desc, are bound only as fields.
 * unbind() nulls every field, detaches the four listeners, and can run once.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class EnrollExamShareActivity_ViewBinding<T extends EnrollExamShareActivity> implements Unbinder {
  protected T target;

  /**
   * In declaration order, these fields hold lay_pyq, lay_wx, lay_store and lay_cancel, kept so
   * unbind() can remove their listeners.
   */
  private View view2131310879;

  private View view2131395195;

  private View view2131379083;

  private View view2131310683;

  @UiThread
  public EnrollExamShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // gv_bg must be a GlideImageView, or castView throws during construction.
    target.gv_bg = Utils.findRequiredViewAsType(source, R.id.gv_bg, "field 'gv_bg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_pyq, "field 'lay_pyq' and method 'share_pyq'");
    target.lay_pyq = Utils.castView(view, R.id.lay_pyq, "field 'lay_pyq'", LinearLayout.class);
    view2131310879 = view;
    // The debounce guard is shared by every DebouncingOnClickListener. Tapping lay_wx right after
    // lay_pyq, before the main thread's next pass, runs only share_pyq.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_pyq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_wx, "field 'lay_wx' and method 'share_wx'");
    target.lay_wx = Utils.castView(view, R.id.lay_wx, "field 'lay_wx'", LinearLayout.class);
    view2131395195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_wx(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_store, "field 'lay_store' and method 'store_pic'");
    target.lay_store = Utils.castView(view, R.id.lay_store, "field 'lay_store'", LinearLayout.class);
    view2131379083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.store_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_cancel, "field 'lay_cancel' and method 'cancel'");
    target.lay_cancel = Utils.castView(view, R.id.lay_cancel, "field 'lay_cancel'", LinearLayout.class);
    view2131310683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cancel() takes no view, so the clicked view p0 is not passed on.
        target.cancel();
      }
    });
    // Bound as fields with no listener, so unbind() only nulls them.
    target.lay_pic = Utils.findRequiredViewAsType(source, R.id.lay_pic, "field 'lay_pic'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv_bg = null;
    target.lay_pyq = null;
    target.lay_wx = null;
    target.lay_store = null;
    target.lay_cancel = null;
    target.lay_pic = null;
    target.tv_name = null;
    target.tv_score = null;
    target.tv_desc = null;

    // Listeners are cleared through the saved view fields, because target's own fields were nulled
    // just above.
    view2131310879.setOnClickListener(null);
    view2131310879 = null;
    view2131395195.setOnClickListener(null);
    view2131395195 = null;
    view2131379083.setOnClickListener(null);
    view2131379083 = null;
    view2131310683.setOnClickListener(null);
    view2131310683 = null;

    this.target = null;
  }
}
