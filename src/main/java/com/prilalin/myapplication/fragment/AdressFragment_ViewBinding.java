/*
 * Connects AdressFragment's views and click handlers to an inflated layout. The constructor looks
 * up each view by id, assigns it to the fragment's field, and attaches listeners that call
 * openAddressDialog, back and store. unbind reverses this by clearing the fields and detaching the
 * three listeners. A missing view or a view of the wrong type makes the constructor throw, with a
 * message naming the field. unbind may run only once per binding.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class AdressFragment_ViewBinding<T extends AdressFragment> implements Unbinder {
  protected T target;

  /**
   * These three clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296755;

  private View view2131296762;

  private View view2131297193;

  @UiThread
  public AdressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'lay_address' and method 'openAddressDialog'");
    target.lay_address = Utils.castView(view, R.id.lay_address, "field 'lay_address'", RelativeLayout.class);
    view2131296755 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread finishes handling the
    // current one. This sits in front of the fragment's own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddressDialog(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'store'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.store(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btn_x = Utils.findRequiredViewAsType(source, R.id.btn_x, "field 'btn_x'", Button.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    target.lay_location = Utils.findRequiredViewAsType(source, R.id.lay_location, "field 'lay_location'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_address = null;
    target.tv_address = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.btn_x = null;
    target.et_detail = null;
    target.lay_location = null;

    // Detaching the listeners releases their references to the fragment.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
