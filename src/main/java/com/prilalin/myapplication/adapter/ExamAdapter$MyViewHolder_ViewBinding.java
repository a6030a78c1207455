/*
 * Connects the three fields of ExamAdapter.MyViewHolder to one option row's views by id, casting
 * each to its field type. unbind clears them and the target, so it can run only once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ExamAdapter$MyViewHolder_ViewBinding<T extends ExamAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExamAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view type differs.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the bindings are already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.root = null;
    target.iv_check = null;
    target.tv_option = null;

    // Lets the holder be released once its views are cleared.
    this.target = null;
  }
}
