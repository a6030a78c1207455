/*
 * Looks up the text view, the grid and the child container in a ServiceSubContentChildAdapter row
 * and assigns them to the holder. unbind clears them so the holder no longer keeps those views.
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
import com.prilalin.myapplication.view.MyGridView;

public class ServiceSubContentChildAdapter$MyViewHolder_ViewBinding<T extends ServiceSubContentChildAdapter.MyViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public ServiceSubContentChildAdapter$MyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is absent from the row layout or the view is not of the requested type.
        // The quoted name is used in that error message.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv'", TextView.class);
        target.gv_children = Utils.findRequiredViewAsType(source, R.id.gv_children, "field 'gv_children'", MyGridView.class);
        target.lay_child = Utils.findRequiredViewAsType(source, R.id.lay_child, "field 'lay_child'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after a successful unbind fails here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv = null;
        target.gv_children = null;
        target.lay_child = null;

        this.target = null;
    }
}
