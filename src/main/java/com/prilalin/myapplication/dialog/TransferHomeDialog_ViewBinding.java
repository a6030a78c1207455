/*
 * Binds a TransferHomeDialog: rv_close taps call close and tv_upload taps call upload, each with
 * the tapped view, and tv_content is kept as a TextView. unbind nulls all three fields and
 * detaches both listeners; it throws if called a second time.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TransferHomeDialog_ViewBinding<T extends TransferHomeDialog> implements Unbinder {
  protected T target;

  private View view2131332910;

  private View view2131339074;

  @UiThread
  public TransferHomeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_close, "field 'rv_close' and method 'close'");
    target.rv_close = Utils.castView(view, R.id.rv_close, "field 'rv_close'", RelativeLayout.class);
    view2131332910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // close gets p0, the clicked view, which here is rv_close.
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'upload'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    view2131339074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // upload likewise receives tv_upload as p0.
        target.upload(p0);
      }
    });
    // tv_content is bound last, so its absence throws after both listeners are already in place.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_close = null;
    target.tv_upload = null;
    target.tv_content = null;

    // Each stored view is detached and then nulled, leaving no view referenced by this binding.
    view2131332910.setOnClickListener(null);
    view2131332910 = null;
    view2131339074.setOnClickListener(null);
    view2131339074 = null;

    this.target = null;
  }
}
