/*
 * Finds the question-detail screen's views by id inside the given root view and assigns them to
 * the target activity's fields. It wires debounced clicks: lay_back to back, iv_zan and iv_unzan
 * to the vote handlers, lay_phone and lay_advice to the contact actions, and web_root to
 * loadAgian. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind clears all thirteen bound fields, removes the six listeners and forgets the target; a
 * second call throws.
 */
package com.prilalin.myapplication.moudle.study;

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

public class QuestionInfoActivity_ViewBinding<T extends QuestionInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The six view fields below each hold one clickable view from binding until unbind, independent
   * of the target's own fields.
   */
  private View view2131297725;

  private View view2131296737;

  private View view2131296730;

  private View view2131296819;

  private View view2131296757;

  private View view2131296762;

  @UiThread
  public QuestionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws when its id is missing from source, so binding either fills all
    // fields or fails.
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
    // The vote, contact and retry handlers receive the clicked view, which they pass to
    // AntiShakeUtils; back takes no argument.
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'zan_click'");
    target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unzan, "field 'iv_unzan' and method 'unzan_click'");
    target.iv_unzan = Utils.castView(view, R.id.iv_unzan, "field 'iv_unzan'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unzan_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'to_phone'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_advice, "field 'lay_advice' and method 'to_advice'");
    target.lay_advice = Utils.castView(view, R.id.lay_advice, "field 'lay_advice'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_advice(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // web_root is both a bound field and the retry click target, so the whole placeholder panel
    // acts as the retry button.
    view = Utils.findRequiredView(source, R.id.web_root, "field 'web_root' and method 'loadAgian'");
    target.web_root = Utils.castView(view, R.id.web_root, "field 'web_root'", LinearLayout.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAgian(p0);
      }
    });
    // The placeholder's image and two text lines are bound without listeners; only web_root itself
    // is clickable.
    target.web_glideImage = Utils.findRequiredViewAsType(source, R.id.web_glideImage, "field 'web_glideImage'", GlideImageView.class);
    target.tv_web_value = Utils.findRequiredViewAsType(source, R.id.tv_web_value, "field 'tv_web_value'", TextView.class);
    target.tv_web_value2 = Utils.findRequiredViewAsType(source, R.id.tv_web_value2, "field 'tv_web_value2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.webView = null;
    target.iv_zan = null;
    target.iv_unzan = null;
    target.lay_phone = null;
    target.lay_advice = null;
    target.tv_title = null;
    target.web_root = null;
    target.web_glideImage = null;
    target.tv_web_value = null;
    target.tv_web_value2 = null;

    // Listeners are detached through the saved views because the matching target fields were
    // nulled above; this also drops each listener's reference to target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;

    this.target = null;
  }
}
