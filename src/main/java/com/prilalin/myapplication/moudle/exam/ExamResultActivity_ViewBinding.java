/*
 * Binds ExamResultActivity's result text, result image, description and three clickable views to
 * its fields. bt_1 and bt_2 route debounced taps to to_do_1 and to_do_2 with the tapped view, and
 * lay_back calls back(). A failing lookup stops the constructor, leaving only the fields assigned
 * before it set. unbind nulls all eight fields, then clears the three listeners, and throws if
 * called again.
 */
package com.prilalin.myapplication.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ExamResultActivity_ViewBinding<T extends ExamResultActivity> implements Unbinder {
  protected T target;

  /**
   * Saved views for the three listeners, used only by unbind.
   */
  private View view2131375865;

  private View view2131361251;

  private View view2131296762;

  @UiThread
  public ExamResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three result views take no clicks, so they use findRequiredViewAsType directly and are
    // not saved.
    target.tv_result2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tv_result2'", TextView.class);
    target.iv_result2 = Utils.findRequiredViewAsType(source, R.id.iv_result2, "field 'iv_result2'", ImageView.class);
    target.tv_result_desc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'tv_result_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_1, "field 'bt_1' and method 'to_do_1'");
    target.bt_1 = Utils.castView(view, R.id.bt_1, "field 'bt_1'", Button.class);
    view2131375865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_do_1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_2, "field 'bt_2' and method 'to_do_2'");
    target.bt_2 = Utils.castView(view, R.id.bt_2, "field 'bt_2'", Button.class);
    view2131361251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_do_2(p0);
      }
    });
    // lay_back is bound after the two buttons, which changes only the lookup order.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since target is left null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_result2 = null;
    target.iv_result2 = null;
    target.tv_result_desc = null;
    target.bt_1 = null;
    target.bt_2 = null;
    target.lay_back = null;
    target.save_que = null;
    target.title = null;

    // Listeners are cleared in the order they were set, through the saved views, because the
    // target's fields are already null.
    view2131375865.setOnClickListener(null);
    view2131375865 = null;
    view2131361251.setOnClickListener(null);
    view2131361251 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
