/*
 * Connects the views of a KMapActivity layout to that activity's fields and sends three view
 * clicks to its methods, then undoes all of it in unbind. The constructor finds each view by id
 * inside the given source view, casts it and stores it on the target. For the back, save and
 * cancel views it also keeps the view and installs a click listener. unbind may be called once;
 * afterwards the target's view fields are null and the three kept views have no listener.
 */
package com.prilalin.myapplication.moudle.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.prilalin.myapplication.R;

public class KMapActivity_ViewBinding<T extends KMapActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the same holds for
   * the two fields below.
   */
  private View view2131296762;

  private View view2131297193;

  private View view2131297388;

  @UiThread
  public KMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description string, when the id is not found under
    // source, so every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener ignores clicks that follow too soon after one it has accepted, so a
    // fast double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'save'");
    target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike back and cancelSearch, save receives the clicked view itself.
        target.save(p0);
      }
    });
    // These views get no listener, so they are found and cast in one call and no reference is
    // kept.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.rcv_address = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcv_address'", RecyclerView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.rcv_search = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'rcv_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'cancelSearch'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RelativeLayout.class);
    target.xrefreshview_search = Utils.findRequiredViewAsType(source, R.id.xrefreshview_search, "field 'xrefreshview_search'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.tv_city = null;
    target.xrefreshview = null;
    target.mapview = null;
    target.rcv_address = null;
    target.et_keyword = null;
    target.rcv_search = null;
    target.tv_cancel = null;
    target.rv_search_result = null;
    target.xrefreshview_search = null;

    // Removing the listeners drops the views' hold on the listener objects, which capture target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;

    this.target = null;
  }
}
