/*
 * Binds ExamView's to_exame button and routes its debounced clicks to the view's to_exame method,
 * passing the clicked view. unbind clears the field and the listener and throws if called a second
 * time.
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

public class ExamView_ViewBinding<T extends ExamView> implements Unbinder {
  protected T target;

  private View view2131342441;

  @UiThread
  public ExamView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.to_exame, "field 'to_exame' and method 'to_exame'");
    // castView throws if the to_exame view is not a Button, naming the field in the message.
    target.to_exame = Utils.castView(view, R.id.to_exame, "field 'to_exame'", Button.class);
    view2131342441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_exame(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.to_exame = null;

    // The listener is detached through the copy kept in this binding, since the target's field was
    // nulled just above.
    view2131342441.setOnClickListener(null);
    view2131342441 = null;

    this.target = null;
  }
}
