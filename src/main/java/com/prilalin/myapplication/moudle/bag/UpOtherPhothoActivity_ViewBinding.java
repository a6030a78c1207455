/*
 * Binds `UpOtherPhothoActivity`'s annotated fields to views found under `source` and wires two
 * click handlers. `lay_back` calls `back()` and `bt_function_1` calls `submit()`, each through a
 * `DebouncingOnClickListener`. The constructor throws if a required view is missing or has the
 * wrong type. `unbind` nulls the fields, removes both listeners and can run only once.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.MyGridView;

public class UpOtherPhothoActivity_ViewBinding<T extends UpOtherPhothoActivity> implements Unbinder {
    /**
     * Holds the target until `unbind`; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Keeps the `lay_back` view so that `unbind` can remove its click listener.
     */
    private View view2131296762;

    /**
     * Keeps the `bt_function_1` view so that `unbind` can remove its click listener.
     */
    private View view2131296351;

    @UiThread
    public UpOtherPhothoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, and the message names both for
        // the error thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        // The divider lines are bound as plain Views, so no cast is made.
        target.line_top = Utils.findRequiredView(source, R.id.line_top, "field 'line_top'");
        target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", MyGridView.class);
        target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", TextView.class);
        target.img_lay = Utils.findRequiredViewAsType(source, R.id.img_lay, "field 'img_lay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_function_1, "field 'bt_function_1' and method 'submit'");
        target.bt_function_1 = Utils.castView(view, R.id.bt_function_1, "field 'bt_function_1'", Button.class);
        view2131296351 = view;
        // The tapped view is passed to `submit`, which hands it to the click check there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
        target.line_mid = Utils.findRequiredView(source, R.id.line_mid, "field 'line_mid'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second `unbind` call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lay_back = null;
        target.iv_back = null;
        target.save_que = null;
        target.title = null;
        target.tv_notice = null;
        target.line_top = null;
        target.gv_pic = null;
        target.tv_node = null;
        target.img_lay = null;
        target.bt_function_1 = null;
        target.line_mid = null;

        // Removing the listeners stops the views from keeping references to the target through the
        // anonymous classes.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;

        this.target = null;
    }
}
