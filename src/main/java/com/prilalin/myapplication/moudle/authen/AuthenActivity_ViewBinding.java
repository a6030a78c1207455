/*
 * Binds AuthenActivity's annotated fields to views found under the given source view. It wires
 * five of them to the activity's click handlers through ButterKnife's DebouncingOnClickListener,
 * which ignores clicks that come in quick succession. Those clickable views are kept in fields so
 * unbind can remove their listeners. unbind clears every bound field, detaches the listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AuthenActivity_ViewBinding<T extends AuthenActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Head-photo view, kept only so unbind can remove its listener.
   */
  private View view2131689750;

  /**
   * Back-button view, kept for listener removal.
   */
  private View view2131690449;

  /**
   * Card-front view, kept for listener removal.
   */
  private View view2131689753;

  /**
   * Card-back view, kept for listener removal.
   */
  private View view2131689754;

  /**
   * Next-button view, kept for listener removal.
   */
  private View view2131689755;

  @UiThread
  public AuthenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent; castView then checks
    // the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.rv_head_pic, "field 'rv_head_pic' and method 'upHead'");
    target.rv_head_pic = Utils.castView(view, R.id.rv_head_pic, "field 'rv_head_pic'", RelativeLayout.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upHead(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131690449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both card-photo views route to the same toGetPic, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_authen_fore, "field 'iv_authen_fore' and method 'toGetPic'");
    target.iv_authen_fore = Utils.castView(view, R.id.iv_authen_fore, "field 'iv_authen_fore'", GlideImageView.class);
    view2131689753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authen_back, "field 'iv_authen_back' and method 'toGetPic'");
    target.iv_authen_back = Utils.castView(view, R.id.iv_authen_back, "field 'iv_authen_back'", GlideImageView.class);
    view2131689754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetPic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'toNext'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131689755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_person_code = Utils.findRequiredViewAsType(source, R.id.et_person_code, "field 'et_person_code'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_head_pic = null;
    target.iv_head_pic = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.iv_authen_fore = null;
    target.iv_authen_back = null;
    target.btn_next = null;
    target.et_name = null;
    target.et_person_code = null;
    target.et_phone2 = null;
    target.tv_status = null;
    target.tv_status2 = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131690449.setOnClickListener(null);
    view2131690449 = null;
    view2131689753.setOnClickListener(null);
    view2131689753 = null;
    view2131689754.setOnClickListener(null);
    view2131689754 = null;
    view2131689755.setOnClickListener(null);
    view2131689755 = null;

    // Nulling the target last makes any further unbind call throw.
    this.target = null;
  }
}
