/*
 * Binds ChooseServiceCategoryChildActivity's annotated views under the source view to its fields.
 * It routes clicks on lay_back to back() and on save_que to store(view). unbind clears those
 * fields and listeners, then drops target so any later unbind fails.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ChooseServiceCategoryChildActivity_ViewBinding<T extends ChooseServiceCategoryChildActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view2131296762;

    /**
     * Kept so unbind can remove the save button's listener.
     */
    private View view2131297193;

    @UiThread
    public ChooseServiceCategoryChildActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout lacks lay_back.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        // The debouncing wrapper keeps a burst of taps from calling back() repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'store'");
        target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Hands over the tapped view, which store checks with AntiShakeUtils.
                target.store(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Both RecyclerViews must exist in the layout, or the lookup throws.
        target.rcv_items = Utils.findRequiredViewAsType(source, R.id.rcv_items, "field 'rcv_items'", RecyclerView.class);
        target.rcv_items_sub = Utils.findRequiredViewAsType(source, R.id.rcv_items_sub, "field 'rcv_items_sub'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.rcv_items = null;
        target.rcv_items_sub = null;

        // Detaching the listeners stops late clicks from reaching an activity whose fields are now
        // null.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;

        this.target = null;
    }
}
