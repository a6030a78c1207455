/*
 * Looks up a question row's root, title and summary views by id, stores them on the holder, and
 * clears them again on unbind. A missing id makes the constructor throw.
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

public class QuestionAdapter$MyViewHolder_ViewBinding<T extends QuestionAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_profile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tv_profile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: unbind nulls it last, so a second call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.root = null;
    target.tv_title = null;
    target.tv_profile = null;

    this.target = null;
  }
}
