/*
 * Binds an article row's root, cover image, title, summary, time and column views onto the holder
 * by id. unbind nulls all six so the holder no longer references the row's views. If any id is
 * missing from the row layout, or belongs to a view of another type, construction throws.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class RecomandAdapter$MyViewHolder_ViewBinding<T extends RecomandAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * As annotated, this runs on the UI thread because it reads the view tree.
   */
  @UiThread
  public RecomandAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.gv_cover = Utils.findRequiredViewAsType(source, R.id.gv_cover, "field 'gv_cover'", GlideImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is allowed once per binding: it nulls target last, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.gv_cover = null;
    target.tv_title = null;
    target.tv_profile = null;
    target.tv_time = null;
    target.tv_column = null;

    this.target = null;
  }
}
