/*
 * Connects ChangeAddressActivity's annotated fields and click methods to the views of the layout
 * passed as source, and later undoes that link. The constructor looks up each id, casts the view
 * to the field's type and stores it on the target. The four clickable views also get a listener
 * that forwards to back, store, openAddressDialog or chooseDistrict, and they are kept in fields
 * so unbind can detach those listeners. unbind clears every field and listener and then target, so
 * it works only once.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ChangeAddressActivity_ViewBinding<T extends ChangeAddressActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the target's
   * own fields have been nulled.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131296755;

  private View view2131296783;

  @UiThread
  public ChangeAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from source, so every
    // bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
    // still pending; store adds its own AntiShakeUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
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
    // Views without a click method are only looked up and cast.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_address, "field 'lay_address' and method 'openAddressDialog'");
    target.lay_address = Utils.castView(view, R.id.lay_address, "field 'lay_address'", RelativeLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddressDialog();
      }
    });
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.rv_district = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'rv_district'", RelativeLayout.class);
    target.tv_town = Utils.findRequiredViewAsType(source, R.id.tv_town, "field 'tv_town'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_district, "field 'lay_district' and method 'chooseDistrict'");
    target.lay_district = Utils.castView(view, R.id.lay_district, "field 'lay_district'", LinearLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDistrict();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_address = null;
    target.et_detail = null;
    target.tv_address = null;
    target.tv_top = null;
    target.rv2 = null;
    target.rv_district = null;
    target.tv_town = null;
    target.lay_district = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;

    this.target = null;
  }
}
