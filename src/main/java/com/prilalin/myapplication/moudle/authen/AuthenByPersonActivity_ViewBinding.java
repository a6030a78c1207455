/*
 * Wires AuthenByPersonActivity's annotated fields and click handlers to the views in its layout.
 * The constructor finds each required view by id, casts it into the matching field and, for
 * clickable views, installs a debouncing listener that calls the activity's handler. Views given
 * listeners are also kept in private fields so unbind can detach them. unbind nulls the activity's
 * fields, removes every listener it added and drops the target, throwing if the bindings were
 * already cleared.
 */
package com.prilalin.myapplication.moudle.authen;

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
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AuthenByPersonActivity_ViewBinding<T extends AuthenByPersonActivity> implements Unbinder {
  protected T target;

  /**
   * Each private view field holds a view that received a click listener, so unbind can clear that
   * listener later.
   */
  private View view2131296762;

  private View view2131296819;

  private View view2131296525;

  private View view2131296333;

  private View view2131296374;

  @UiThread
  public AuthenByPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the same view can be stored in the activity field and kept
    // locally for its listener.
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // to_phone receives the clicked view, which it uses for its own repeated-click check and focus
    // request.
    view = Utils.findRequiredView(source, R.id.lay_phone, "field 'lay_phone' and method 'to_phone'");
    target.lay_phone = Utils.castView(view, R.id.lay_phone, "field 'lay_phone'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic, "field 'giv_pic' and method 'to_view'");
    target.giv_pic = Utils.castView(view, R.id.giv_pic, "field 'giv_pic'", GlideImageView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_view(p0);
      }
    });
    // bt_change_photo shares to_phone with lay_phone, so both open the same photo source dialog.
    view = Utils.findRequiredView(source, R.id.bt_change_photo, "field 'bt_change_photo' and method 'to_phone'");
    target.bt_change_photo = Utils.castView(view, R.id.bt_change_photo, "field 'bt_change_photo'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_phone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call methods on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv1 = null;
    target.lay_phone = null;
    target.giv_pic = null;
    target.bt_change_photo = null;
    target.bt_submit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // released activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    this.target = null;
  }
}
