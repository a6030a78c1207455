/*
 * Binds an EnrollNoticeDialog with ButterKnife. The constructor looks up a RelativeLayout and a
 * TextView in source, stores them on the dialog and makes both clickable views call the same
 * close(View) handler. unbind() later detaches both listeners and clears the fields, throwing if
 * it runs twice.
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

public class EnrollNoticeDialog_ViewBinding<T extends EnrollNoticeDialog> implements Unbinder {
  protected T target;

  private View view2131332910;

  private View view2131297550;

  @UiThread
  public EnrollNoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists, and castView on the next line then checks
    // the type; both throw IllegalStateException carrying the given description.
    view = Utils.findRequiredView(source, R.id.rv_close, "field 'rv_close' and method 'close'");
    target.rv_close = Utils.castView(view, R.id.rv_close, "field 'rv_close'", RelativeLayout.class);
    view2131332910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded, so close() receives rv_close or tv_ok depending on which
        // one was tapped.
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'close'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_close = null;
    target.tv_ok = null;

    view2131332910.setOnClickListener(null);
    view2131332910 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;

    this.target = null;
  }
}
