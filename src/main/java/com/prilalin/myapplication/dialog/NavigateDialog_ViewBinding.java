/*
 * Binds a NavigateDialog with ButterKnife. Three LinearLayouts, lay1, lay2 and lay3, are found in
 * source and stored on the dialog. Each gets a debounced listener that calls choose(View) with the
 * clicked layout. unbind() clears the three fields, removes the three listeners and throws if the
 * binding was already cleared.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class NavigateDialog_ViewBinding<T extends NavigateDialog> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable layout, each holding the view whose listener unbind() must
   * remove.
   */
  private View view2131296743;

  private View view2131296745;

  private View view2131296746;

  @UiThread
  public NavigateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'choose'");
    target.lay1 = Utils.castView(view, R.id.lay1, "field 'lay1'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one handler serve all three layouts, and the view it receives is the
        // only thing telling them apart.
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "field 'lay2' and method 'choose'");
    target.lay2 = Utils.castView(view, R.id.lay2, "field 'lay2'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "field 'lay3' and method 'choose'");
    target.lay3 = Utils.castView(view, R.id.lay3, "field 'lay3'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;

    // Each of the three listeners must be removed separately; skipping one would leave that layout
    // holding the dialog through its captured target.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;

    this.target = null;
  }
}
