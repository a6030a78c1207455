/*
 * Wires RewardDialog's views. The constructor finds iv_bg and root under the given source view,
 * stores them in the dialog's fields, and makes a click on root call close. unbind undoes all
 * three steps and may run only once for each binding.
 */
package com.prilalin.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class RewardDialog_ViewBinding<T extends RewardDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on root.
     */
    private View rootView;

    @UiThread
    public RewardDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // These required-view lookups throw IllegalStateException, naming the field, when the id
        // is not in the layout, so a layout without iv_bg or root fails at bind time.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GlideImageView.class);
        View view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'close'");
        target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
        rootView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap does not call close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_bg = null;
        target.root = null;

        rootView.setOnClickListener(null);
        rootView = null;

        this.target = null;
    }
}
