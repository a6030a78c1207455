/*
 * Binds CarParameterAdjustActivity's view fields to views found in the source hierarchy. It also
 * wires the two click targets: lay_back to back() and bt_commit to store(view). unbind reverses
 * this by nulling each field, removing both click listeners and clearing the target, so calling it
 * a second time throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class CarParameterAdjustActivity_ViewBinding<T extends CarParameterAdjustActivity> implements Unbinder {
    protected T target;
    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View layBackView;
    private View btCommitView;

    @UiThread
    public CarParameterAdjustActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it is used in the error
        // raised when R.id.lay_back is not found in source.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        this.layBackView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before doClick runs. store then applies its own AntiShakeUtils check inside.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        // Views with no click binding are found and cast in one step, with no listener kept for
        // unbind.
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_length = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'et_length'", EditText.class);
        target.et_width = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'et_width'", EditText.class);
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);

        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'bt_commit' and method 'store'");
        target.bt_commit = Utils.castView(view, R.id.bt_commit, "field 'bt_commit'", Button.class);
        this.btCommitView = view;
        // Passes the clicked view through, because store hands it to
        // AntiShakeUtils.isInvalidClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.store(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. This guard turns a repeat call into an
        // IllegalStateException instead of a null dereference below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.et_length = null;
        target.et_width = null;
        target.et_height = null;
        target.bt_commit = null;

        this.layBackView.setOnClickListener(null);
        this.layBackView = null;
        this.btCommitView.setOnClickListener(null);
        this.btCommitView = null;

        // The target is cleared last, which is what marks the binding as released for the guard
        // above.
        this.target = null;
    }
}
