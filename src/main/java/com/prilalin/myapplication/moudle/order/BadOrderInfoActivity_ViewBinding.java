/*
 * Binds the views of a BadOrderInfoActivity layout into the activity's fields, wires three of them
 * to click methods, and undoes all of it in unbind. The constructor looks up each id under the
 * given source view and stores the result on the target. The three clickable views are also kept
 * in private fields so that unbind can detach their listeners. unbind works once per instance: it
 * clears target, so a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class BadOrderInfoActivity_ViewBinding<T extends BadOrderInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View layBackView;
    private View btRefuseView;
    private View btAcceptView;

    @UiThread
    public BadOrderInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this description if the layout has no
        // such id, so every id below must exist in the bound layout.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        layBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // finished, so back runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RelativeLayout.class);
        target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", RelativeLayout.class);
        target.rv_quote = Utils.findRequiredViewAsType(source, R.id.rv_quote, "field 'rv_quote'", RelativeLayout.class);
        target.rv_promise = Utils.findRequiredViewAsType(source, R.id.rv_promise, "field 'rv_promise'", RelativeLayout.class);
        target.rv_button = Utils.findRequiredViewAsType(source, R.id.rv_button, "field 'rv_button'", LinearLayout.class);
        // adjust is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        target.adjust = Utils.findRequiredView(source, R.id.adjust, "field 'adjust'");
        view = Utils.findRequiredView(source, R.id.bt_refuse, "field 'bt_refuse' and method 'disagree_cash_back'");
        target.bt_refuse = Utils.castView(view, R.id.bt_refuse, "field 'bt_refuse'", Button.class);
        btRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike back, both cash-back handlers receive the clicked view as their argument.
                target.disagree_cash_back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_accept, "field 'bt_accept' and method 'agree_cash_back'");
        target.bt_accept = Utils.castView(view, R.id.bt_accept, "field 'bt_accept'", Button.class);
        btAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree_cash_back(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, so this guard rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.tv_notice = null;
        target.rv_status = null;
        target.rv_info = null;
        target.rv_quote = null;
        target.rv_promise = null;
        target.rv_button = null;
        target.adjust = null;
        target.bt_refuse = null;
        target.bt_accept = null;

        // The anonymous listeners capture target, so removing them keeps these views from still
        // reaching the activity after unbind.
        layBackView.setOnClickListener(null);
        layBackView = null;
        btRefuseView.setOnClickListener(null);
        btRefuseView = null;
        btAcceptView.setOnClickListener(null);
        btAcceptView = null;

        this.target = null;
    }
}
