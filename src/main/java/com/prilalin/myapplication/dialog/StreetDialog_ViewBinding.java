/*
 * Binds a StreetDialog: rv_delete is stored and its taps call close, while rcv_district is stored
 * as a RecyclerView. unbind nulls both and detaches the close listener, and it can run only once.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class StreetDialog_ViewBinding<T extends StreetDialog> implements Unbinder {
  protected T target;

  private View view2131297109;

  @UiThread
  public StreetDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'close'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // rcv_district is found after the listener is set, so its absence throws with rv_delete
    // already wired.
    target.rcv_district = Utils.findRequiredViewAsType(source, R.id.rcv_district, "field 'rcv_district'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_delete = null;
    target.rcv_district = null;

    // Only rv_delete has a listener, so it is the only view this binding keeps for unbinding.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    this.target = null;
  }
}
