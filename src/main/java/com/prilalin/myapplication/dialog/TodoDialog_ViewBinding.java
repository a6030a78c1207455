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

public class TodoDialog_ViewBinding<T extends TodoDialog> implements Unbinder {
  protected T target;

  private View view2131297550;

  private View view2131297388;

  private View view2131297109;

  @UiThread
  public TodoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run top to bottom, so a missing rv_delete throws after tv_ok and tv_cancel are
    // already wired.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'finish'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'to_main'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    // Taps on tv_cancel call to_main, the handler named in the quoted description.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_main();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_delete, "field 'rv_delete' and method 'back'");
    target.rv_delete = Utils.castView(view, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;
    target.tv_cancel = null;
    target.rv_delete = null;

    // The three listeners are detached in binding order, and each stored view is nulled right
    // after, so this object holds no view afterwards.
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;

    this.target = null;
  }
}
