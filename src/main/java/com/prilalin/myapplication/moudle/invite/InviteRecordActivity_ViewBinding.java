/*
 * Connects InviteRecordActivity's annotated fields to the views found under a source view and
 * attaches click listeners that call the activity's back() and loadAgian(). The constructor looks
 * up each required view by id and casts it to the field's type. The two clickable views are also
 * kept in fields so that unbind can detach their listeners. unbind clears every field and
 * listener, and calling it a second time throws an exception.
 */
package com.prilalin.myapplication.moudle.invite;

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
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class InviteRecordActivity_ViewBinding<T extends InviteRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lay_back view only so that unbind can remove its click listener.
   */
  private View view2131296762;

  /**
   * Holds the web_root view only so that unbind can remove its click listener.
   */
  private View view2131297725;

  @UiThread
  public InviteRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the description
    // string if the layout lacks this id.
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.web_root, "field 'web_root' and method 'loadAgian'");
    target.web_root = Utils.castView(view, R.id.web_root, "field 'web_root'", LinearLayout.class);
    view2131297725 = view;
    // Clicks on the placeholder panel are forwarded with the clicked view, which loadAgian passes
    // to AntiShakeUtils.isInvalidClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAgian(p0);
      }
    });
    target.web_glideImage = Utils.findRequiredViewAsType(source, R.id.web_glideImage, "field 'web_glideImage'", GlideImageView.class);
    target.tv_web_value = Utils.findRequiredViewAsType(source, R.id.tv_web_value, "field 'tv_web_value'", TextView.class);
    target.tv_web_value2 = Utils.findRequiredViewAsType(source, R.id.tv_web_value2, "field 'tv_web_value2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, which is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.webView = null;
    target.web_root = null;
    target.web_glideImage = null;
    target.tv_web_value = null;
    target.tv_web_value2 = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;

    this.target = null;
  }
}
