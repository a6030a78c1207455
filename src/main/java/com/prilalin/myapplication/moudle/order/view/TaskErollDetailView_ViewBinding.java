/*
 * Connects the fields and click handlers of a TaskErollDetailView to views found by id under a
 * root view, and later disconnects them. The constructor looks up each required view and stores it
 * in the target's matching field. For seven of those views it also attaches a debouncing click
 * listener that forwards to a target method, and keeps the view in this object's own fields.
 * unbind may run only once after construction: it nulls the target's fields, removes the seven
 * listeners, then drops the target.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

/**
 * The type parameter lets the same binding serve TaskErollDetailView or a subclass, with target
 * typed as that subclass.
 */
public class TaskErollDetailView_ViewBinding<T extends TaskErollDetailView> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * it has already run.
     */
    protected T target;

    /**
     * Each of these seven fields holds a view that got a click listener in the constructor, so
     * that unbind can remove the listener again; they are assigned only in the constructor and
     * cleared only in unbind.
     */
    private View view2131296762;
    private View view2131297141;
    private View view2131297180;
    private View view2131297642;
    private View view2131297650;
    private View view2131297438;
    private View view2131297707;

    /**
     * Must run on the UI thread. findRequiredView throws IllegalStateException naming the field
     * when source has no view with that id, and castView throws when the view found is not of the
     * stated class, so a layout missing any of these views fails here rather than leaving a null
     * field.
     */
    @UiThread
    public TaskErollDetailView_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for every clickable view: the assignment inside each castView call
        // keeps the raw view so the listener can be attached and the view saved in a field.
        View view;
        target.lay_back = Utils.castView(view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'"), R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread runs the re-enable it posts after a click, so a quick double tap reaches back()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener holds target, so the view keeps the target reachable for
                // as long as the listener stays attached; unbind removes it for that reason.
                target.back();
            }
        });
        target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rv_demand_detail_container = Utils.findRequiredViewAsType(source, R.id.rv_demand_detail_container, "field 'rv_demand_detail_container'", RelativeLayout.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
        target.tv_expecttime = Utils.findRequiredViewAsType(source, R.id.tv_expecttime, "field 'tv_expecttime'", TextView.class);
        target.tv_address_start = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tv_address_start'", TextView.class);
        target.tv_address_start2 = Utils.findRequiredViewAsType(source, R.id.tv_address_start2, "field 'tv_address_start2'", TextView.class);
        target.tv_address_end = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tv_address_end'", TextView.class);
        target.tv_address_end2 = Utils.findRequiredViewAsType(source, R.id.tv_address_end2, "field 'tv_address_end2'", TextView.class);
        target.tv_distance_address = Utils.findRequiredViewAsType(source, R.id.tv_distance_address, "field 'tv_distance_address'", TextView.class);
        target.tv_distance_address2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_address2, "field 'tv_distance_address2'", TextView.class);
        target.tv_daohan = Utils.findRequiredViewAsType(source, R.id.tv_daohan, "field 'tv_daohan'", TextView.class);
        target.tv_distance_time2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_time2, "field 'tv_distance_time2'", TextView.class);
        // Unlike back(), the handlers from here on receive the clicked view as their argument.
        target.rv_more_question_container = Utils.castView(view = Utils.findRequiredView(source, R.id.rv_more_question_container, "field 'rv_more_question_container' and method 'to_more_question'"), R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
        view2131297141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_more_question(p0);
            }
        });
        target.rv_study = Utils.castView(view = Utils.findRequiredView(source, R.id.rv_study, "field 'rv_study' and method 'to_study'"), R.id.rv_study, "field 'rv_study'", RelativeLayout.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_study(p0);
            }
        });
        target.tv_todo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_todo, "field 'tv_todo' and method 'to_do_order'"), R.id.tv_todo, "field 'tv_todo'", TextView.class);
        view2131297642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_do_order(p0);
            }
        });
        target.tv_undo = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tv_undo' and method 'undo_order'"), R.id.tv_undo, "field 'tv_undo'", TextView.class);
        view2131297650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.undo_order(p0);
            }
        });
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.rv_progress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rv_progress'", LinearLayout.class);
        target.rv_progress_container = Utils.findRequiredViewAsType(source, R.id.rv_progress_container, "field 'rv_progress_container'", LinearLayout.class);
        target.lay_remind = Utils.findRequiredViewAsType(source, R.id.lay_remind, "field 'lay_remind'", RelativeLayout.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
        // Clicking the distance-time text calls to_location; tv_distance_time2, bound above, gets
        // no listener.
        target.tv_distance_time = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_distance_time, "field 'tv_distance_time' and method 'to_location'"), R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_location(p0);
            }
        });
        // v_remind is stored as a plain View, so no castView check is made and a view of any type
        // with this id is accepted.
        target.v_remind = view = Utils.findRequiredView(source, R.id.v_remind, "field 'v_remind' and method 'to_remind'");
        view2131297707 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every bound field lets the target's views be collected even if the target
        // itself lives on.
        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.tv_time = null;
        target.rv_demand_detail_container = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_address2 = null;
        target.tv_expecttime = null;
        target.tv_address_start = null;
        target.tv_address_start2 = null;
        target.tv_address_end = null;
        target.tv_address_end2 = null;
        target.tv_distance_address = null;
        target.tv_distance_address2 = null;
        target.tv_distance_time = null;
        target.tv_distance_time2 = null;
        target.rv_more_question_container = null;
        target.rv_study = null;
        target.tv_todo = null;
        target.tv_undo = null;
        target.tv_notice = null;
        target.rv_progress = null;
        target.rv_progress_container = null;
        target.lay_remind = null;
        target.tv_remind = null;
        target.tv_daohan = null;
        target.v_remind = null;

        // Removing each listener breaks the reference from the view back to the target, and the
        // saved view field is then cleared as well.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131297141.setOnClickListener(null);
        view2131297141 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297642.setOnClickListener(null);
        view2131297642 = null;
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297707.setOnClickListener(null);
        view2131297707 = null;

        // Cleared last, so a second unbind reaches the null check and throws instead of clearing
        // everything twice.
        this.target = null;
    }
}
