/*
 * Wires a LetterActivity to views found under a source view. The constructor looks up each
 * required view by id and stores it in the target's fields. It also attaches debounced click
 * listeners that call the target's back and share_letter methods. The two clicked views are kept
 * in this object's own fields so unbind can detach their listeners later. unbind must run at most
 * once, after construction; it clears the target's fields, removes both listeners and drops the
 * target.
 */
package com.prilalin.myapplication.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class LetterActivity_ViewBinding<T extends LetterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the lay_back view so unbind can still reach it and remove its click listener.
   */
  private View view2131296762;

  /**
   * Holds the share icon view for the same reason; the target has no field for it.
   */
  private View view2131327600;

  @UiThread
  public LetterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is only wired to share_letter and is never stored in a target field.
    view = Utils.findRequiredView(source, R.id.iv_share_letter, "method 'share_letter'");
    view2131327600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_letter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;

    // Listeners are removed before the view references are dropped, since afterwards the views
    // could no longer be reached.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131327600.setOnClickListener(null);
    view2131327600 = null;

    this.target = null;
  }
}
