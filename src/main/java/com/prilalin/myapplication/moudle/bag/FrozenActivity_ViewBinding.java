/*
 * A ButterKnife binder that fills eight view fields of a FrozenActivity, including a
 * SmartRefreshLayout and a RecyclerView. It wires two clicks: lay_back to back() and save_que to
 * to_desc(). unbind nulls every field and removes both listeners; it must follow the constructor
 * and may run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prilalin.myapplication.R;

public class FrozenActivity_ViewBinding<T extends FrozenActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the lay_back view so unbind can detach its listener.
   */
  private View view2131296762;

  /**
   * Keeps the save_que view so unbind can detach its listener.
   */
  private View view2131297193;

  @UiThread
  public FrozenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both clickable views; each is saved into its own field before view
    // is reassigned, so neither listener is lost.
    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Fetched untyped because the same view is both cast into lay_back and given a listener.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // save_que is both a TextView field and clickable, so it goes through the same untyped fetch,
    // cast and listener steps as lay_back.
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_desc'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // to_desc takes no argument, so the clicked view is not passed on.
        target.to_desc();
      }
    });
    // Must be a SmartRefreshLayout; findRequiredViewAsType throws IllegalStateException on a
    // missing view or a different class.
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.rcv_all_frozen = Utils.findRequiredViewAsType(source, R.id.rcv_all_frozen, "field 'rcv_all_frozen'", RecyclerView.class);
    // rv_no_detail and lay_has_detail are only looked up here; this class never changes their
    // visibility.
    target.rv_no_detail = Utils.findRequiredViewAsType(source, R.id.rv_no_detail, "field 'rv_no_detail'", RelativeLayout.class);
    target.lay_has_detail = Utils.findRequiredViewAsType(source, R.id.lay_has_detail, "field 'lay_has_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.lay_back = null;
    target.title = null;
    target.save_que = null;
    target.xrefreshview = null;
    target.rcv_all_frozen = null;
    target.rv_no_detail = null;
    target.lay_has_detail = null;

    // Both listeners are removed before their fields are nulled. Leaving either in place would
    // keep its captured target reachable from the view.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;

    this.target = null;
  }
}
