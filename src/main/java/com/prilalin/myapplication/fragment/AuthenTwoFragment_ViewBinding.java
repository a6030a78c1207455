/*
 * Binds AuthenTwoFragment's four view fields from an inflated layout and routes clicks on the
 * commit button and the head row to next and get_head. Each required view is looked up by id and
 * cast, and the lookup fails with the quoted field description if the view is missing or of the
 * wrong type. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class AuthenTwoFragment_ViewBinding<T extends AuthenTwoFragment> implements Unbinder {
  protected T target;

  /**
   * Commit button, kept so unbind can remove its click listener.
   */
  private View view2131296335;

  /**
   * Head row, kept for the same reason.
   */
  private View view2131297124;

  @UiThread
  public AuthenTwoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'next'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    view2131296335 = view;
    // doClick forwards the tapped view to the fragment's next handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'rv_head' and method 'get_head'");
    target.rv_head = Utils.castView(view, R.id.rv_head, "field 'rv_head'", RelativeLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_head(p0);
      }
    });
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", GlideImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_commit = null;
    target.et_phone = null;
    target.rv_head = null;
    target.iv_head_pic = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;

    this.target = null;
  }
}
