/*
 * Binds StudyView to its layout. It finds the to_study button, casts it and stores it on the
 * target, and sends clicks through a debouncing listener to the target's to_study method. The
 * button is also kept in viewToStudy, so unbind can remove the listener as well as clearing the
 * field.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class StudyView_ViewBinding<T extends StudyView> implements Unbinder {
  protected T target;

  private View viewToStudy;

  @UiThread
  public StudyView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_study, "field 'to_study' and method 'to_study'");
    target.to_study = Utils.castView(view, R.id.to_study, "field 'to_study'", Button.class);
    viewToStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to_study(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.to_study = null;

    viewToStudy.setOnClickListener(null);
    viewToStudy = null;

    this.target = null;
  }
}
