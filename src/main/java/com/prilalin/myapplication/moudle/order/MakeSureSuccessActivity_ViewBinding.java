/*
 * Wires MakeSureSuccessActivity's views and click handlers to a given root view and clears them
 * again in unbind. The constructor finds each required view by id and stores it in the target's
 * field. For lay_back and bt_info it also keeps the view and installs a DebouncingOnClickListener
 * that calls back() or to_order_info(). unbind nulls the target fields, removes both listeners and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class MakeSureSuccessActivity_ViewBinding<T extends MakeSureSuccessActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the lay_back view so unbind can remove its click listener.
     */
    private View view2131296762;

    /**
     * Holds the bt_info view for the same reason.
     */
    private View view2131296354;

    @UiThread
    public MakeSureSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error reported when
        // lay_back is missing from source.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_info, "field 'bt_info' and method 'to_order_info'");
        target.bt_info = Utils.castView(view, R.id.bt_info, "field 'bt_info'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_order_info();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.bt_info = null;

        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;

        this.target = null;
    }
}
