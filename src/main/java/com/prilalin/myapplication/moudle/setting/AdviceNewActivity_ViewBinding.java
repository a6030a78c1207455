/*
 * Binds an AdviceNewActivity's view fields to views found under a source view and routes clicks on
 * two views, the close icon and the root layout, to the activity's close method. The constructor
 * looks up each required view by id, stores it in the target's field, and keeps both clickable
 * views in private fields so that unbind can detach their listeners later. unbind clears the
 * target's fields, both listeners and the target reference, in that order. A second call to unbind
 * throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AdviceNewActivity_ViewBinding<T extends AdviceNewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_close view so that unbind can remove its click listener.
   */
  private View view2131296634;

  /**
   * Holds the lay_root view, which is kept only for unbinding and is never assigned to a field on
   * the target.
   */
  private View view2131297152;

  @UiThread
  public AdviceNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, the lookup throws, and the message names both the field and
    // the close method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'close'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view2131296634 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GlideImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lay_button1 = Utils.findRequiredViewAsType(source, R.id.lay_button1, "field 'lay_button1'", LinearLayout.class);
    target.lay_button2 = Utils.findRequiredViewAsType(source, R.id.lay_button2, "field 'lay_button2'", LinearLayout.class);
    target.bt_function1 = Utils.findRequiredViewAsType(source, R.id.bt_function1, "field 'bt_function1'", Button.class);
    target.bt_function2 = Utils.findRequiredViewAsType(source, R.id.bt_function2, "field 'bt_function2'", Button.class);
    target.bt_function3 = Utils.findRequiredViewAsType(source, R.id.bt_function3, "field 'bt_function3'", Button.class);
    target.iv_bt1 = Utils.findRequiredViewAsType(source, R.id.iv_bt1, "field 'iv_bt1'", GlideImageView.class);
    target.iv_bt2 = Utils.findRequiredViewAsType(source, R.id.iv_bt2, "field 'iv_bt2'", GlideImageView.class);
    target.iv_bt3 = Utils.findRequiredViewAsType(source, R.id.iv_bt3, "field 'iv_bt3'", GlideImageView.class);
    target.rv_oo = Utils.findRequiredViewAsType(source, R.id.rv_oo, "field 'rv_oo'", RelativeLayout.class);
    // A tap anywhere on the root layout that no child view handles also calls close.
    view = Utils.findRequiredView(source, R.id.lay_root, "method 'close'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the view fields may not be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_close = null;
    target.iv_bg = null;
    target.tv_title = null;
    target.tv_content = null;
    target.lay_button1 = null;
    target.lay_button2 = null;
    target.bt_function1 = null;
    target.bt_function2 = null;
    target.bt_function3 = null;
    target.iv_bt1 = null;
    target.iv_bt2 = null;
    target.iv_bt3 = null;
    target.rv_oo = null;

    // Removing the listeners drops the anonymous classes, which still hold a reference to the
    // target.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;

    this.target = null;
  }
}
