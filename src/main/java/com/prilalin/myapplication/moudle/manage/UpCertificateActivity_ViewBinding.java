/*
 * Binds the views of UpCertificateActivity's layout to its fields and wires click handlers, and
 * unbind undoes all of it. The constructor finds each required view inside source and casts it to
 * the field's type. For the eight clickable views it also installs a DebouncingOnClickListener
 * that calls back, add_pic, submit or see_pic on the target. Each clickable view is kept in its
 * own field so unbind can detach its listener, and unbind throws if called a second time.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class UpCertificateActivity_ViewBinding<T extends UpCertificateActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back listener; the next seven fields do the same for the
   * other clickable views.
   */
  private View view2131296762;

  private View view2131296820;

  private View view2131296821;

  private View view2131296374;

  private View view2131296531;

  private View view2131296532;

  private View view2131296526;

  private View view2131296527;

  @UiThread
  public UpCertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method so that the error raised for a missing view
    // identifies what needed it.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView checks the found view against RelativeLayout and fails with the same kind of
    // message on a mismatch.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing wrapper drops clicks that come in quick succession, ahead of the activity's
    // own AntiShakeUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without click handlers are found and cast in one step, with no field kept for
    // unbinding.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_phone1, "field 'lay_phone1' and method 'add_pic'");
    target.lay_phone1 = Utils.castView(view, R.id.lay_phone1, "field 'lay_phone1'", LinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both slot rows call add_pic with the clicked view, which tells them apart by id.
        target.add_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_phone2, "field 'lay_phone2' and method 'add_pic'");
    target.lay_phone2 = Utils.castView(view, R.id.lay_phone2, "field 'lay_phone2'", LinearLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // All four image views route to see_pic, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.giv_pic_simple1, "field 'giv_pic_simple1' and method 'see_pic'");
    target.giv_pic_simple1 = Utils.castView(view, R.id.giv_pic_simple1, "field 'giv_pic_simple1'", GlideImageView.class);
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic_simple2, "field 'giv_pic_simple2' and method 'see_pic'");
    target.giv_pic_simple2 = Utils.castView(view, R.id.giv_pic_simple2, "field 'giv_pic_simple2'", GlideImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic1, "field 'giv_pic1' and method 'see_pic'");
    target.giv_pic1 = Utils.castView(view, R.id.giv_pic1, "field 'giv_pic1'", GlideImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic2, "field 'giv_pic2' and method 'see_pic'");
    target.giv_pic2 = Utils.castView(view, R.id.giv_pic2, "field 'giv_pic2'", GlideImageView.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.see_pic(p0);
      }
    });
    // These must exist at binding time even though the activity hides lay2 for single-slot ids.
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields are null, so code such as setHeadImg must
    // not run after unbind.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_node = null;
    target.lay_phone1 = null;
    target.lay_phone2 = null;
    target.bt_submit = null;
    target.giv_pic_simple1 = null;
    target.giv_pic_simple2 = null;
    target.giv_pic1 = null;
    target.giv_pic2 = null;
    target.lay1 = null;
    target.lay2 = null;
    target.tv_notice = null;

    // Listener removal mirrors the constructor, one pair per saved view.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;

    // Cleared last, so a second unbind call hits the guard above.
    this.target = null;
  }
}
