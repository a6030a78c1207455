/*
 * Connects InvitePartnerActivity's annotated fields to layout views and wires two clicks: lay_back
 * calls back, and bt_invite calls to_invite with the clicked view. The constructor resolves each
 * required view from source, stores it cast in target, and keeps the two clickable views in their
 * own fields. unbind nulls the target fields, removes both listeners through those kept references
 * and drops target, so a second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class InvitePartnerActivity_ViewBinding<T extends InvitePartnerActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  /**
   * Holds the bt_invite view so its listener can be removed in unbind after target.bt_invite is
   * nulled.
   */
  private View view2131296355;

  @UiThread
  public InvitePartnerActivity_ViewBinding(final T target, View source) {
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
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'to_invite'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    view2131296355 = view;
    // The clicked view p0 is passed through so to_invite can hand it to AntiShakeUtils; the
    // debouncing listener already drops clicks that arrive before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_invite(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.iv_bg = null;
    target.bt_invite = null;

    // Both listeners are cleared through the saved views, because the matching target fields were
    // set to null just above.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;

    this.target = null;
  }
}
