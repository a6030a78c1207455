/*
 * Binds AniversityActivity's views and click handlers from a root view, matching the @BindView and
 * @OnClick annotations on that activity. The constructor looks up each required view by id, casts
 * it to the field's type and, for the four clickable views, keeps a reference and attaches a
 * debouncing listener that forwards to the activity method. unbind nulls every field and listener
 * and may run only once.
 */
package com.prilalin.myapplication.moudle.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AniversityActivity_ViewBinding<T extends AniversityActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View layBackView;

  private View layInviteView;

  private View btInviteView;

  private View webRootView;

  @UiThread
  public AniversityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Same pattern as lay_back: look up, cast, keep the view, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.lay_invite, "field 'lay_invite' and method 'to_my_invite'");
    target.lay_invite = Utils.castView(view, R.id.lay_invite, "field 'lay_invite'", LinearLayout.class);
    layInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_my_invite(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'to_invite'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_invite(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.web_root, "field 'web_root' and method 'loadAgian'");
    target.web_root = Utils.castView(view, R.id.web_root, "field 'web_root'", LinearLayout.class);
    webRootView = view;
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
    // A second unbind throws, because this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_invite = null;
    target.bt_invite = null;
    target.webView = null;
    target.web_root = null;
    target.web_glideImage = null;
    target.tv_web_value = null;
    target.tv_web_value2 = null;

    // Listeners are removed because each anonymous listener holds target, which would keep the
    // activity reachable through its views.
    layBackView.setOnClickListener(null);
    layBackView = null;
    layInviteView.setOnClickListener(null);
    layInviteView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    webRootView.setOnClickListener(null);
    webRootView = null;

    // Marks the binding as cleared, so a later unbind call fails fast.
    this.target = null;
  }
}
