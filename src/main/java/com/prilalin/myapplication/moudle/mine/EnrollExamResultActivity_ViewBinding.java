/*
 * Binds the exam result screen's views and click handlers onto an EnrollExamResultActivity, and
 * releases them again in unbind. The constructor looks up each view in source, stores it in a
 * field of the target, and gives each clickable view a DebouncingOnClickListener that forwards to
 * a target method. Each clickable view is also kept in a private field so that unbind can detach
 * its listener. Several views share a handler: bt_see, bt_see_one and bt_see_two all call to_see,
 * and bt_stuty and bt_back both call to_study. unbind may run only once per instance; a second
 * call throws.
 */
package com.prilalin.myapplication.moudle.mine;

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

public class EnrollExamResultActivity_ViewBinding<T extends EnrollExamResultActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * are already cleared.
     */
    protected T target;

    /**
     * Each of the eight view fields holds one clickable view so unbind can remove the listener set
     * on it here.
     */
    private View view2131296762;

    private View view2131296844;

    private View view2131296369;

    private View view2131296339;

    private View view2131296373;

    private View view2131296370;

    private View view2131296331;

    private View view2131296371;

    @UiThread
    public EnrollExamResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        View view;
        // lay_back has a click handler but no field on the target, so it is only found and never
        // cast.
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'back'");
        view2131296762 = view;
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable posted after an earlier click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // lay_share is both a field and a click source, so it is found once, then castView checks
        // that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lay_share, "field 'lay_share' and method 'share_result'");
        target.lay_share = Utils.castView(view, R.id.lay_share, "field 'lay_share'", LinearLayout.class);
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share_result();
            }
        });
        // bt_see, bt_see_one and bt_see_two all end in target.to_see.
        view = Utils.findRequiredView(source, R.id.bt_see, "field 'bt_see' and method 'to_see'");
        target.bt_see = Utils.castView(view, R.id.bt_see, "field 'bt_see'", Button.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_see();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_copy, "field 'bt_copy' and method 'to_copy'");
        target.bt_copy = Utils.castView(view, R.id.bt_copy, "field 'bt_copy'", Button.class);
        view2131296339 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_copy();
            }
        });
        // Views with no click handler are found and cast in one step by findRequiredViewAsType.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.lay_pass = Utils.findRequiredViewAsType(source, R.id.lay_pass, "field 'lay_pass'", LinearLayout.class);
        // lay_unpass must be a RelativeLayout in the layout, unlike the other lay_ views, or the
        // cast throws.
        target.lay_unpass = Utils.findRequiredViewAsType(source, R.id.lay_unpass, "field 'lay_unpass'", RelativeLayout.class);
        target.tv_pass_notice = Utils.findRequiredViewAsType(source, R.id.tv_pass_notice, "field 'tv_pass_notice'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.layout_bottom_one = Utils.findRequiredViewAsType(source, R.id.layout_bottom_one, "field 'layout_bottom_one'", LinearLayout.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_stuty, "field 'bt_stuty' and method 'to_study'");
        target.bt_stuty = Utils.castView(view, R.id.bt_stuty, "field 'bt_stuty'", Button.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_study();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_see_one, "field 'bt_see_one' and method 'to_see'");
        target.bt_see_one = Utils.castView(view, R.id.bt_see_one, "field 'bt_see_one'", Button.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_see();
            }
        });
        target.lay_pass_2 = Utils.findRequiredViewAsType(source, R.id.lay_pass_2, "field 'lay_pass_2'", LinearLayout.class);
        target.layout_bottom_two = Utils.findRequiredViewAsType(source, R.id.layout_bottom_two, "field 'layout_bottom_two'", LinearLayout.class);
        // bt_back is wired to to_study, not to back; only lay_back calls back.
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'bt_back' and method 'to_study'");
        target.bt_back = Utils.castView(view, R.id.bt_back, "field 'bt_back'", Button.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_study();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_see_two, "field 'bt_see_two' and method 'to_see'");
        target.bt_see_two = Utils.castView(view, R.id.bt_see_two, "field 'bt_see_two'", Button.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_see();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields stops the activity from holding the views after unbind.
        target.root = null;
        target.lay_share = null;
        target.bt_see = null;
        target.bt_copy = null;
        target.tv_title = null;
        target.tv_result = null;
        target.lay_pass = null;
        target.lay_unpass = null;
        target.tv_pass_notice = null;
        target.tv_notice = null;
        target.tv_wx = null;
        target.layout_bottom_one = null;
        target.layout_bottom = null;
        target.bt_stuty = null;
        target.bt_see_one = null;
        target.lay_pass_2 = null;
        target.layout_bottom_two = null;
        target.bt_back = null;
        target.bt_see_two = null;

        // Each listener captures target, so detaching it before dropping the reference stops
        // clicks from reaching the activity after unbind.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296339.setOnClickListener(null);
        view2131296339 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;

        // Leaves the marker the guard above checks on a repeat call.
        this.target = null;
    }
}
