/*
 * Connects AuthenOneFragment to its inflated layout: the constructor finds each view by id, casts
 * it and stores it in the fragment's fields, and attaches click listeners that forward to
 * get_fore_pic, get_back_pic and next. Each card side has two clickable views, its button and its
 * image, and both go to the same handler. unbind clears every field, detaches the listeners and
 * drops the target, and a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AuthenOneFragment_ViewBinding<T extends AuthenOneFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields keeps a view that got a click listener, so that unbind can detach it
   * later.
   */
  private View view2131296621;

  private View view2131296617;

  private View view2131296345;

  private View view2131296331;

  private View view2131296335;

  @UiThread
  public AuthenOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_authen_fore, "field 'iv_authen_fore' and method 'get_fore_pic'");
    target.iv_authen_fore = Utils.castView(view, R.id.iv_authen_fore, "field 'iv_authen_fore'", GlideImageView.class);
    view2131296621 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, on top of the
    // fragment's own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_fore_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authen_back, "field 'iv_authen_back' and method 'get_back_pic'");
    target.iv_authen_back = Utils.castView(view, R.id.iv_authen_back, "field 'iv_authen_back'", GlideImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_back_pic(p0);
      }
    });
    // Watermark views get no listener, so they are found and cast in one step.
    target.iv_authen_fore_watermark = Utils.findRequiredViewAsType(source, R.id.iv_authen_fore_watermark, "field 'iv_authen_fore_watermark'", GlideImageView.class);
    target.iv_authen_back_watermark = Utils.findRequiredViewAsType(source, R.id.iv_authen_back_watermark, "field 'iv_authen_back_watermark'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_fore, "field 'bt_fore' and method 'get_fore_pic'");
    target.bt_fore = Utils.castView(view, R.id.bt_fore, "field 'bt_fore'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_fore_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'get_back_pic'");
    target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_back_pic(p0);
      }
    });
    target.lay_info = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'lay_info'", LinearLayout.class);
    // The commit button is the only view routed to next.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'next'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_authen_fore = null;
    target.iv_authen_back = null;
    target.iv_authen_fore_watermark = null;
    target.iv_authen_back_watermark = null;
    target.bt_fore = null;
    target.bt_back = null;
    target.lay_info = null;
    target.bt_commit = null;
    target.tv_notice = null;
    target.et_name = null;
    target.tv_id = null;
    target.tv_remark = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;

    this.target = null;
  }
}
