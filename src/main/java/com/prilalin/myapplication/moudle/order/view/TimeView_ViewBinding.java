/*
 * Fills TimeView's subject, remark and picture-grid fields from views under a root view, and
 * clears them again on unbind. A view missing from the layout makes the constructor throw
 * IllegalStateException. unbind may run only once, because it nulls target last and throws when
 * target is already null.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class TimeView_ViewBinding<T extends TimeView> implements Unbinder {
    protected T target;

    @UiThread
    public TimeView_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_subject = null;
        target.tv_remark = null;
        target.gv_pic = null;

        this.target = null;
    }
}
