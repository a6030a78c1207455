/*
 * Binds the ten views of one study-list row onto a MyViewHolder's fields by resource id, and
 * clears them again. The constructor looks each view up in source. If any required id is absent or
 * has the wrong type, the lookup throws, so a mismatched layout fails when the holder is created
 * rather than later during binding. unbind() nulls every field and the target, and a second call
 * throws IllegalStateException.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class EnrollStudyAdapter$MyViewHolder_ViewBinding<T extends EnrollStudyAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnrollStudyAdapter$MyViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind() clears the same holder this constructor filled.
    this.target = target;

    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lay_study = Utils.findRequiredViewAsType(source, R.id.lay_study, "field 'lay_study'", LinearLayout.class);
    target.lay_exam = Utils.findRequiredViewAsType(source, R.id.lay_exam, "field 'lay_exam'", LinearLayout.class);
    target.gv_icon = Utils.findRequiredViewAsType(source, R.id.gv_icon, "field 'gv_icon'", GlideImageView.class);
    target.lay_pass = Utils.findRequiredViewAsType(source, R.id.lay_pass, "field 'lay_pass'", LinearLayout.class);
    target.lay_unpass = Utils.findRequiredViewAsType(source, R.id.lay_unpass, "field 'lay_unpass'", LinearLayout.class);
    target.rv_lay = Utils.findRequiredViewAsType(source, R.id.rv_lay, "field 'rv_lay'", RelativeLayout.class);
    target.tv_pass_study = Utils.findRequiredViewAsType(source, R.id.tv_pass_study, "field 'tv_pass_study'", TextView.class);
    target.lay_get = Utils.findRequiredViewAsType(source, R.id.lay_get, "field 'lay_get'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This check holds after the first unbind() because that call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_subject = null;
    target.tv_time = null;
    target.lay_study = null;
    target.lay_exam = null;
    target.gv_icon = null;
    target.lay_pass = null;
    target.lay_unpass = null;
    target.rv_lay = null;
    target.tv_pass_study = null;
    target.lay_get = null;

    this.target = null;
  }
}
