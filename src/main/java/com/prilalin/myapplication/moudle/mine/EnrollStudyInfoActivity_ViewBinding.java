/*
 * Binds the views of an EnrollStudyInfoActivity layout to its fields and routes lay_back clicks to
 * back(). The rest are title bar views and an X5WebView with tv_web_value, web_root and
 * web_glideImage beside it, bound without listeners. unbind() nulls the eight fields, detaches the
 * lay_back listener, and clears target, so a second call throws.
 */
package com.prilalin.myapplication.moudle.mine;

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
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class EnrollStudyInfoActivity_ViewBinding<T extends EnrollStudyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view in this binding is kept here for unbind().
   */
  private View view2131296762;

  @UiThread
  public EnrollStudyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // missing or the type differs.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // back() takes no argument, so the clicked view p0 is unused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // webView, tv_web_value, web_root and web_glideImage are plain fields. Nothing here sets their
    // content.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.tv_web_value = Utils.findRequiredViewAsType(source, R.id.tv_web_value, "field 'tv_web_value'", TextView.class);
    target.web_root = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'web_root'", LinearLayout.class);
    target.web_glideImage = Utils.findRequiredViewAsType(source, R.id.web_glideImage, "field 'web_glideImage'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind() already ran, so this call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.webView = null;
    target.tv_web_value = null;
    target.web_root = null;
    target.web_glideImage = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
