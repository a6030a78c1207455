/*
 * Wires DemandDetailView's annotated fields and click methods to views in the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and, for the three
 * clickable views, installs a debouncing listener that calls showDialog, play_voice or copyOno. It
 * keeps those three views so unbind() can clear their listeners; unbind() nulls every field and
 * works only once.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class DemandDetailView_ViewBinding<T extends DemandDetailView> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_wenhao view so unbind() can detach its click listener.
   */
  private View view2131296733;

  /**
   * Holds the rv_voice view so unbind() can detach its click listener.
   */
  private View view2131297190;

  /**
   * Holds the iv_copy view so unbind() can detach its click listener.
   */
  private View view2131296637;

  @UiThread
  public DemandDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the description string names the field in that error.
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.iv_trade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'iv_trade'", ImageView.class);
    // A view that has both a field and a click method is looked up once and then cast, so the same
    // instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'showDialog'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    view2131296733 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    target.lay_container = Utils.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_voice, "field 'rv_voice' and method 'play_voice'");
    target.rv_voice = Utils.castView(view, R.id.rv_voice, "field 'rv_voice'", RelativeLayout.class);
    view2131297190 = view;
    // Passes the clicked view on so play_voice can hand it to AntiShakeUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play_voice(p0);
      }
    });
    target.tv_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_voice_length, "field 'tv_voice_length'", TextView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", GlideImageView.class);
    target.tv_dno = Utils.findRequiredViewAsType(source, R.id.tv_dno, "field 'tv_dno'", TextView.class);
    target.tv_expecttime = Utils.findRequiredViewAsType(source, R.id.tv_expecttime, "field 'tv_expecttime'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    target.lay_other = Utils.findRequiredViewAsType(source, R.id.lay_other, "field 'lay_other'", LinearLayout.class);
    target.lay_value = Utils.findRequiredViewAsType(source, R.id.lay_value, "field 'lay_value'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'copyOno'");
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", TextView.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOno();
      }
    });
    target.lay_img = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'lay_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target release its references to the views.
    target.tv_subject = null;
    target.iv_trade = null;
    target.iv_wenhao = null;
    target.lay_container = null;
    target.tv_info = null;
    target.rv_voice = null;
    target.tv_voice_length = null;
    target.iv_voice = null;
    target.tv_dno = null;
    target.tv_expecttime = null;
    target.tv_value = null;
    target.gv_pic = null;
    target.lay_other = null;
    target.lay_value = null;
    target.iv_copy = null;
    target.lay_img = null;

    // Removing the listeners stops the views from calling into the target after unbinding.
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;

    this.target = null;
  }
}
