/*
 * Binds a WebView, a submit button and a delete container from the dialog's layout, forwarding
 * button clicks to submit and container clicks to close. The two clickable views are kept here for
 * unbind. Unbind nulls the three target fields, detaches both listeners and throws if it has
 * already run.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ProtocolDialog_ViewBinding<T extends ProtocolDialog> implements Unbinder {
  protected T target;

  private View view2131296374;

  private View view2131297109;

  @UiThread
  public ProtocolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The WebView is only assigned: nothing here loads content into it or releases it, and unbind
    // only drops the target's reference.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'close'");
    // rv_delete is a RelativeLayout, not a button; the click listener makes the whole container
    // tappable.
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.bt_submit = null;
    target.rv_delete = null;

    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    this.target = null;
  }
}
