/*
 * Connects ChooseServiceAreaActivity's annotated fields and click methods to views found under the
 * given source view. The constructor looks up each required id, writes it into the target's field,
 * and wires lay_back to back() and save_que to store(). unbind undoes all of this and then nulls
 * target, so calling it a second time throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class ChooseServiceAreaActivity_ViewBinding<T extends ChooseServiceAreaActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listener placed on lay_back.
     */
    private View view2131296762;

    /**
     * Held only so unbind can detach the click listener placed on save_que.
     */
    private View view2131297193;

    @UiThread
    public ChooseServiceAreaActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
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
                // The clicked view is passed through so store can apply its own repeat-click
                // check.
                target.store(p0);
            }
        });
        // The remaining views have no click handlers, so they are found and cast in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.gv_district_1 = Utils.findRequiredViewAsType(source, R.id.gv_district_1, "field 'gv_district_1'", MyGridView.class);
        target.gv_district_2 = Utils.findRequiredViewAsType(source, R.id.gv_district_2, "field 'gv_district_2'", MyGridView.class);
        target.gv_district_3 = Utils.findRequiredViewAsType(source, R.id.gv_district_3, "field 'gv_district_3'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.gv_district_1 = null;
        target.gv_district_2 = null;
        target.gv_district_3 = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;

        this.target = null;
    }
}
