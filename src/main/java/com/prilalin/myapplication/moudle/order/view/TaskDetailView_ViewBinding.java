/*
 * A ButterKnife binder wires TaskDetailView to its inflated layout. It looks up each view by id,
 * assigns it to the target's field, and for clickable views attaches a DebouncingOnClickListener
 * that forwards the click to a target method. References to the clickable views are kept in
 * private fields that stay separate from the target's fields, so unbind() can still detach the
 * listeners after those fields are nulled. unbind() clears the target's fields, then the
 * listeners, then the target itself, and a second call throws.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class TaskDetailView_ViewBinding<T extends TaskDetailView> implements Unbinder {
    protected T target;
    /**
     * These eight private references exist only so unbind() can remove the listeners.
     * lay_back_middle has no target field at all, so viewLayBackMiddle is its only reference.
     */
    private View viewLayBack;
    private View viewLayBackMiddle;
    private View viewBtToQuote;
    private View viewTvUndo;
    private View viewRvMoreQuestionContainer;
    private View viewRvStudy;
    private View viewLayRemind;
    private View viewTvDaohan;

    @UiThread
    public TaskDetailView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // When one view is both a field and a click source, it is fetched once with
        // findRequiredView and then cast separately, so the same instance gets the field and the
        // listener. The description string names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'to_reback'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        viewLayBack = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on
        // after the first one, so a fast double tap calls to_reback() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_reback(p0);
            }
        });
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        // lay_back_middle is bound only for its click. back() takes no View argument, unlike the
        // other handlers.
        view = Utils.findRequiredView(source, R.id.lay_back_middle, "method 'back'");
        viewLayBackMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // bt_to_quote and tv_undo go to separate handlers, toQuote and refuseQuote, each given the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.bt_to_quote, "field 'bt_to_quote' and method 'toQuote'");
        target.bt_to_quote = Utils.castView(view, R.id.bt_to_quote, "field 'bt_to_quote'", TextView.class);
        viewBtToQuote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toQuote(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tv_undo' and method 'refuseQuote'");
        target.tv_undo = Utils.castView(view, R.id.tv_undo, "field 'tv_undo'", TextView.class);
        viewTvUndo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refuseQuote(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The plain lookups between listeners follow the same rule: a missing id or wrong type
        // throws at bind time, so the layout must contain every id here.
        target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
        target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rv_more_question_container, "field 'rv_more_question_container' and method 'to_more_question'");
        target.rv_more_question_container = Utils.castView(view, R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
        viewRvMoreQuestionContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_more_question(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_study, "field 'rv_study' and method 'to_study'");
        target.rv_study = Utils.castView(view, R.id.rv_study, "field 'rv_study'", RelativeLayout.class);
        viewRvStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_study(p0);
            }
        });


        target.tv_address_start = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tv_address_start'", TextView.class);
        target.tv_address_start2 = Utils.findRequiredViewAsType(source, R.id.tv_address_start2, "field 'tv_address_start2'", TextView.class);
        target.tv_address_end = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tv_address_end'", TextView.class);
        target.tv_address_end2 = Utils.findRequiredViewAsType(source, R.id.tv_address_end2, "field 'tv_address_end2'", TextView.class);
        target.tv_distance_address = Utils.findRequiredViewAsType(source, R.id.tv_distance_address, "field 'tv_distance_address'", TextView.class);
        target.tv_distance_address2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_address2, "field 'tv_distance_address2'", TextView.class);
        target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
        target.tv_distance_time2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_time2, "field 'tv_distance_time2'", TextView.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
        // tv_daohan is both a field and the source of to_location clicks, and it is kept in
        // viewTvDaohan for unbind().
        view = Utils.findRequiredView(source, R.id.tv_daohan, "field 'tv_daohan' and method 'to_location'");
        target.tv_daohan = Utils.castView(view, R.id.tv_daohan, "field 'tv_daohan'", TextView.class);
        viewTvDaohan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_location(p0);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_start_value = Utils.findRequiredViewAsType(source, R.id.tv_start_value, "field 'tv_start_value'", TextView.class);
        target.tv_end_value = Utils.findRequiredViewAsType(source, R.id.tv_end_value, "field 'tv_end_value'", TextView.class);
        // v_remind is bound as a plain View with no type check, so any view type with that id is
        // accepted.
        target.v_remind = Utils.findRequiredView(source, R.id.v_remind, "field 'v_remind'");
        // lay_remind is the last listener attached, and unbind() clears it last too.
        view = Utils.findRequiredView(source, R.id.lay_remind, "field 'lay_remind' and method 'to_remind'");
        target.lay_remind = Utils.castView(view, R.id.lay_remind, "field 'lay_remind'", RelativeLayout.class);
        viewLayRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_remind(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared, so calling unbind() twice is an error
        // rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // After these lines the target must not use any bound field, because each one is now null.
        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.bt_to_quote = null;
        target.tv_undo = null;
        target.tv_time = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.rv_demand_detail_container = null;
        target.tv_address2 = null;
        target.rv_more_question_container = null;
        target.rv_study = null;
        target.tv_address_start = null;
        target.tv_address_start2 = null;
        target.tv_address_end = null;
        target.tv_address_end2 = null;
        target.tv_distance_address = null;
        target.tv_distance_address2 = null;
        target.tv_distance_time = null;
        target.tv_distance_time2 = null;
        target.lay_remind = null;
        target.tv_remind = null;
        target.tv_daohan = null;
        target.tv_name = null;
        target.tv_start_value = null;
        target.tv_end_value = null;
        target.v_remind = null;

        // Clearing each listener drops the views' references to the anonymous listeners. Those
        // listeners captured target, so this keeps the view tree from holding on to it.
        viewLayBack.setOnClickListener(null);
        viewLayBack = null;
        viewLayBackMiddle.setOnClickListener(null);
        viewLayBackMiddle = null;
        viewBtToQuote.setOnClickListener(null);
        viewBtToQuote = null;
        viewTvUndo.setOnClickListener(null);
        viewTvUndo = null;
        viewRvMoreQuestionContainer.setOnClickListener(null);
        viewRvMoreQuestionContainer = null;
        viewRvStudy.setOnClickListener(null);
        viewRvStudy = null;
        viewTvDaohan.setOnClickListener(null);
        viewTvDaohan = null;
        viewLayRemind.setOnClickListener(null);
        viewLayRemind = null;

        // The target is cleared last, and that null is what the check at the top of unbind() tests
        // on a repeat call.
        this.target = null;
    }
}
