/*
 * Connects MakeSureFinishActivity's fields to its layout and routes three clicks. lay_back calls
 * back(), save_que calls over(), and the gv_banner image calls to_banner with the clicked view.
 * Each clickable view is stored in its own private field so that unbind can remove its listener
 * after the target's fields are nulled. The remaining lookups only fill fields, and each fails
 * with an exception if the layout lacks the view or it has another type. unbind may run only once.
 */
package com.prilalin.myapplication.moudle.order;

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
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class MakeSureFinishActivity_ViewBinding<T extends MakeSureFinishActivity> implements Unbinder {
  protected T target;

  /**
   * Saved lay_back view, used by unbind.
   */
  private View view2131296762;

  /**
   * Saved save_que view, used by unbind.
   */
  private View view2131297193;

  /**
   * Saved gv_banner view, used by unbind.
   */
  private View view2131296536;

  @UiThread
  public MakeSureFinishActivity_ViewBinding(final T target, View source) {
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
    // Unlike the back area, the title bar's text item runs over() and not back().
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'over'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.over();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleview_root = Utils.findRequiredViewAsType(source, R.id.titleview_root, "field 'titleview_root'", RelativeLayout.class);
    // Bound only as a field; any handling of this image happens in the activity itself.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    // The banner is a GlideImageView; the cast fails with an exception if the layout uses a
    // different view type.
    view = Utils.findRequiredView(source, R.id.gv_banner, "field 'gv_banner' and method 'to_banner'");
    target.gv_banner = Utils.castView(view, R.id.gv_banner, "field 'gv_banner'", GlideImageView.class);
    view2131296536 = view;
    // Passes the clicked view to to_banner, and the debounced listener collapses rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_banner(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, so the activity holds no views after unbinding.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.titleview_root = null;
    target.iv_code = null;
    target.tv_desc = null;
    target.tv_subject = null;
    target.tv_value = null;
    target.lay2 = null;
    target.lay1 = null;
    target.gv_banner = null;

    // The three listeners are removed through the saved views, since the target's fields above are
    // already null.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;

    this.target = null;
  }
}
