/*
 * Binds a RefuseResonActivity's header, three image views, three selectable rows, a text field and
 * a submit button from a source view. It wires five clicks: lay_back to back(), bt_submit to
 * submit(view), and rv1, rv2 and rv3 each to choose(view). The five private view fields mirror the
 * five clickable views, so unbind can detach each listener after nulling the activity's eleven
 * fields. Lookups follow the order written and stop at the first missing or mistyped view.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class RefuseResonActivity_ViewBinding<T extends RefuseResonActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view (lay_back, bt_submit, rv1, rv2, rv3, in
   * that order) so unbind can clear its listener.
   */
  private View view2131296762;

  private View view2131296374;

  private View view2131303270;

  private View view2131297071;

  private View view2131303786;

  @UiThread
  public RefuseResonActivity_ViewBinding(final T target, View source) {
    // target is final so the five anonymous listeners can capture it.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // rv1, rv2 and rv3 all call choose and pass the tapped row as p0, so choose gets a different
    // view for each row; for example, a tap on rv2 calls choose with rv2's view.
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'choose'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    view2131303270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'choose'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv3, "field 'rv3' and method 'choose'");
    target.rv3 = Utils.castView(view, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    view2131303786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    // et_content is looked up last, so it stays unset if any earlier lookup throws.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.lay_back = null;
    target.save_que = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.bt_submit = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.et_content = null;

    // Listeners are detached in the same order they were attached; each removal cuts the view's
    // reference back to the activity, which the listener holds through the captured target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131303270.setOnClickListener(null);
    view2131303270 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131303786.setOnClickListener(null);
    view2131303786 = null;

    this.target = null;
  }
}
