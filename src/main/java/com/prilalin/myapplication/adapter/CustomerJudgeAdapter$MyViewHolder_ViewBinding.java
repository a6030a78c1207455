/*
 * Connects the five view fields of CustomerJudgeAdapter.MyViewHolder to the views of one row. The
 * constructor finds each view by id inside source and casts it to the field's type. unbind sets
 * every field back to null and releases the holder, so a binding can be unbound only once.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CustomerJudgeAdapter$MyViewHolder_ViewBinding<T extends CustomerJudgeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CustomerJudgeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind no target is left, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.root = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_detail = null;

    // Dropping the reference stops this binding from keeping the holder alive.
    this.target = null;
  }
}
