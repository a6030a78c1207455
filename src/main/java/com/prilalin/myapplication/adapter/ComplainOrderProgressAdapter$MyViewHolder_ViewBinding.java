/*
 * Wires a complaint-progress row holder's fields to the child views of one item view, and clears
 * them again on unbind. The constructor must run with the inflated row before the holder's fields
 * are used, and unbind may run only once for each binding.
 */
package com.prilalin.myapplication.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ComplainOrderProgressAdapter$MyViewHolder_ViewBinding<T extends ComplainOrderProgressAdapter.MyViewHolder> implements Unbinder {
    /**
     * Holder whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public ComplainOrderProgressAdapter$MyViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each required lookup fails with an exception naming the quoted field if the id is
        // missing from the row, so a layout change shows up when the row is built rather than
        // later as a null field.
        target.rv_root = Utils.findRequiredViewAsType(view, R.id.rv_root, "field 'rv_root'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.iv_dot = Utils.findRequiredViewAsType(view, R.id.iv_dot, "field 'iv_dot'", ImageView.class);
        // line_bottom is kept as a plain View, with no type check.
        target.line_bottom = Utils.findRequiredView(view, R.id.line_bottom, "field 'line_bottom'");
        target.lay_reply = Utils.findRequiredViewAsType(view, R.id.lay_reply, "field 'lay_reply'", LinearLayout.class);
        target.bt_function = Utils.findRequiredViewAsType(view, R.id.bt_function, "field 'bt_function'", TextView.class);
        target.lay = Utils.findRequiredViewAsType(view, R.id.lay, "field 'lay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches here with target already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rv_root = null;
        target.tv_title = null;
        target.tv_detail = null;
        target.iv_dot = null;
        target.line_bottom = null;
        target.lay_reply = null;
        target.bt_function = null;
        target.lay = null;

        // Dropping the holder reference is what makes any later unbind call fail at the check
        // above.
        this.target = null;
    }
}
