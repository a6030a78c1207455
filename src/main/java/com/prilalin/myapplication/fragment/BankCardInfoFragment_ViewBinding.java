/*
 * Binds the views of a BankCardInfoFragment's layout to its fields, wires click handlers on four
 * of them to fragment methods, and undoes all of it in unbind. The constructor must run with the
 * inflated root as source before the fragment uses any bound field. unbind clears every field,
 * detaches the four listeners kept in this class's view fields and drops the target, so calling it
 * a second time throws.
 */
package com.prilalin.myapplication.fragment;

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

import com.lsh.library.BankNumEditText;
import com.prilalin.myapplication.R;

public class BankCardInfoFragment_ViewBinding<T extends BankCardInfoFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. A null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * This field and the next three keep the views that got click listeners, so unbind can detach
   * them. The other bound views have no listener and need no such field.
   */
  private View view2131296357;

  private View view2131297103;

  private View view2131297140;

  private View view2131296639;

  @UiThread
  public BankCardInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", BankNumEditText.class);
    target.tv_card_bank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tv_card_bank'", TextView.class);
    // Views that carry a handler are fetched as a plain View first, because the same reference is
    // cast into the fragment field and also kept here for removing the listener later.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'next'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", LinearLayout.class);
    target.rv_empty = Utils.findRequiredViewAsType(source, R.id.rv_empty, "field 'rv_empty'", RelativeLayout.class);
    target.iv_modify = Utils.findRequiredViewAsType(source, R.id.iv_modify, "field 'iv_modify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_choose, "field 'rv_choose' and method 'choose_bank'");
    target.rv_choose = Utils.castView(view, R.id.rv_choose, "field 'rv_choose'", RelativeLayout.class);
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only choose_bank receives the clicked view; the other three handlers take no argument.
        target.choose_bank(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_modify, "field 'rv_modify' and method 'modify'");
    target.rv_modify = Utils.castView(view, R.id.rv_modify, "field 'rv_modify'", RelativeLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify();
      }
    });
    target.tv_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tv_name_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'clear_value'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_value();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_card_num = null;
    target.tv_card_bank = null;
    target.bt_next = null;
    target.rv_info = null;
    target.rv_empty = null;
    target.iv_modify = null;
    target.rv_choose = null;
    target.rv_modify = null;
    target.tv_name_desc = null;
    target.iv_delete = null;

    // Clearing the listeners stops these views from holding the anonymous classes, which capture
    // target.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;

    this.target = null;
  }
}
