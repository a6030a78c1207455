/*
 * Wires the views of AnniversaryActivity into its fields and attaches its click handlers, and
 * unbind undoes both. The constructor looks up each view in source and fails if one is missing or
 * of the wrong type. It keeps the three clickable views so unbind can later detach their
 * listeners. unbind clears every field and listener and drops the target, so a second call throws.
 */
package com.prilalin.myapplication.moudle.lottry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.VerticalScrolledListview;

public class AnniversaryActivity_ViewBinding<T extends AnniversaryActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131297587;

  @UiThread
  public AnniversaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from source, so a
    // layout without lay_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView checks that the found view really is a RelativeLayout before assigning it.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks into one call of back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'show_view'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because show_view needs it for its own repeat-tap check.
        target.show_view(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ad_textview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'ad_textview'", VerticalScrolledListview.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'to_record'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_record(p0);
      }
    });
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.ad_textview = null;
    target.tv_record = null;
    target.rv_record = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;

    this.target = null;
  }
}
