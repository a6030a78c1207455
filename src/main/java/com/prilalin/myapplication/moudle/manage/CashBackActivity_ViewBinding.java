/*
 * ButterKnife binding for the deposit refund screen. The constructor looks up each required view
 * in the source layout, stores it in the activity's fields, and routes clicks through debouncing
 * listeners: the back row to back, the four reason rows to chooseReason and the commit button to
 * submit_applay. It keeps its own references to those clicked views so unbind can later detach
 * their listeners. unbind nulls the activity's fields, removes every listener and drops the
 * target, and can run only once.
 */
package com.prilalin.myapplication.moudle.manage;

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

public class CashBackActivity_ViewBinding<T extends CashBackActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null at the end of unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held separately so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View layBackView;

  private View rv1View;

  private View rv2View;

  private View rv3View;

  private View rv4View;

  private View btCommitView;

  @UiThread
  public CashBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout; the text
    // names both the field and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views that only need a field are found and cast in one step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // All four reason rows call the same chooseReason, which tells them apart by the id of the
    // clicked view passed as p0.
    view = Utils.findRequiredView(source, R.id.rv1, "field 'rv1' and method 'chooseReason'");
    target.rv1 = Utils.castView(view, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    rv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv2, "field 'rv2' and method 'chooseReason'");
    target.rv2 = Utils.castView(view, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    rv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv3, "field 'rv3' and method 'chooseReason'");
    target.rv3 = Utils.castView(view, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    rv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv4, "field 'rv4' and method 'chooseReason'");
    target.rv4 = Utils.castView(view, R.id.rv4, "field 'rv4'", RelativeLayout.class);
    rv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseReason(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    // The commit button's view is passed through so submit_applay receives the clicked view.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'submit_applay'");
    target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_applay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.et_message = null;
    target.tv_count = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.bt_commit = null;

    // Listeners are detached so these views no longer reach the activity through the anonymous
    // listeners.
    layBackView.setOnClickListener(null);
    layBackView = null;
    rv1View.setOnClickListener(null);
    rv1View = null;
    rv2View.setOnClickListener(null);
    rv2View = null;
    rv3View.setOnClickListener(null);
    rv3View = null;
    rv4View.setOnClickListener(null);
    rv4View = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;

    // Cleared last, after every field and listener, so the guard above works on any later call.
    this.target = null;
  }
}
