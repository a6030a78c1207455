/*
 * Binds SignActivity's fields to views found in a source view and wires three click handlers:
 * lay_back to back, save_que to get_sign, and tv_edit to clean_sign. Each handler is wrapped in a
 * DebouncingOnClickListener, while title and signature_pad are only looked up and cast. The
 * clicked views are also kept in this object's own fields, so unbind can detach their listeners
 * after nulling the target's fields. Calling unbind a second time throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.prilalin.myapplication.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the same view as target.lay_back so its listener can still be removed after the target's
   * field is nulled.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131297460;

  @UiThread
  public SignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView checks that the found view is a RelativeLayout before it is assigned to the target.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing wrapper filters closely repeated clicks before back is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'get_sign'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.get_sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'clean_sign'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_sign();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.signature_pad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signature_pad'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since by then the stored views are null and could not be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.tv_edit = null;
    target.title = null;
    target.signature_pad = null;

    // Removing the listeners drops the views' references to the anonymous handlers that point at
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;

    this.target = null;
  }
}
