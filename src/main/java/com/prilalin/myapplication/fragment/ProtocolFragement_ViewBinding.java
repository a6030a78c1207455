/*
 * Fills ProtocolFragement's back area, header text views and web view fields from the inflated
 * layout, and routes clicks on lay_back to the fragment's back method. The constructor must run
 * before the fragment uses those fields. unbind nulls them, removes the click listener and then
 * refuses any further call.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.X5WebView;

public class ProtocolFragement_ViewBinding<T extends ProtocolFragement> implements Unbinder {
  protected T target;

  /**
   * Holds the lay_back view so unbind can detach its listener without going through the target's
   * field, which is nulled first.
   */
  private View view2131361970;

  @UiThread
  public ProtocolFragement_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View so the same reference can be cast into lay_back and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131361970 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to
    // target.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled last, so a second call throws here before it touches the
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.webView = null;

    view2131361970.setOnClickListener(null);
    view2131361970 = null;

    this.target = null;
  }
}
