/*
 * Connects SendFinishActivity to its layout. The constructor looks up each required view in source
 * by id, casts it to the field's type and stores it in the target. Six clickable views also get a
 * DebouncingOnClickListener whose doClick calls the matching target method, and each of those
 * views is kept in a view field. unbind reverses this: it nulls the target's fields, removes the
 * six listeners and drops every reference. A second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class SendFinishActivity_ViewBinding<T extends SendFinishActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Its null state is how unbind detects
   * a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener. The five fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131296762;

  private View view2131297608;

  private View view2131297271;

  private View view2131296347;

  private View view2131296694;

  private View view2131296695;

  /**
   * Must run on the UI thread. Each findRequired call uses its description string in the exception
   * raised when the id is missing or the view has the wrong type.
   */
  @UiThread
  public SendFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lay_back is both a field and a click source. Clicking it calls back, which finishes the
    // activity.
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
    target.et_1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    target.et_3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
    target.et_4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et_4'", EditText.class);
    target.et_5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et_5'", EditText.class);
    target.et_6 = Utils.findRequiredViewAsType(source, R.id.et_6, "field 'et_6'", EditText.class);
    // resend_code receives the clicked view, which the activity passes to AntiShakeUtils.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tv_send_again' and method 'resend_code'");
    target.tv_send_again = Utils.castView(view, R.id.tv_send_again, "field 'tv_send_again'", LinearLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend_code(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_how, "field 'text_how' and method 'explain_dialog'");
    target.text_how = Utils.castView(view, R.id.text_how, "field 'text_how'", LinearLayout.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explain_dialog();
      }
    });
    target.img_lay = Utils.findRequiredViewAsType(source, R.id.img_lay, "field 'img_lay'", RelativeLayout.class);
    // Clicks on bt_function call send_finish. The activity disables the button itself while the
    // submit gates are false.
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'send_finish'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send_finish(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notice_2, "field 'iv_notice_2' and method 'to_notice_2'");
    target.iv_notice_2 = Utils.castView(view, R.id.iv_notice_2, "field 'iv_notice_2'", ImageView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_notice_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_3, "field 'iv_notice_3' and method 'to_notice_3'");
    target.iv_notice_3 = Utils.castView(view, R.id.iv_notice_3, "field 'iv_notice_3'", ImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_notice_3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.et_1 = null;
    target.et_2 = null;
    target.et_3 = null;
    target.et_4 = null;
    target.et_5 = null;
    target.et_6 = null;
    target.tv_send_again = null;
    target.text_how = null;
    target.img_lay = null;
    target.bt_function = null;
    target.tv_phone = null;
    target.iv_notice_2 = null;
    target.iv_notice_3 = null;

    // Detaching each listener removes the click path into the activity. The view field is cleared
    // right after.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;

    // Clearing target makes any further unbind call throw.
    this.target = null;
  }
}
