/*
 * Links MyCardActivity's annotated fields to views found under a given root view, and attaches the
 * back and share click handlers. unbind undoes all of it. The constructor fills the fields and
 * listeners, and unbind clears them, so each instance goes through one bind followed by at most
 * one unbind.
 */
package com.prilalin.myapplication.moudle.mine;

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
import com.prilalin.myapplication.view.X5WebView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
    protected T target;

    /**
     * The back and share views are kept here so that unbind can detach their click listeners after
     * the activity's own fields are cleared.
     */
    private View view2131296762;

    private View view2131297193;

    @UiThread
    public MyCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
        target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
        view2131296762 = view;
        // DebouncingOnClickListener ignores repeated taps that come in before the first one is
        // handled, so back and share run only once for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_que, "field 'save_que' and method 'to_share'");
        target.save_que = Utils.castView(view, R.id.save_que, "field 'save_que'", TextView.class);
        view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_share();
            }
        });
        // The remaining views have no click handlers, so each is looked up and cast in one step.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.web_root = Utils.findRequiredViewAsType(source, R.id.web_root, "field 'web_root'",
                LinearLayout.class);
        target.web_glideImage = Utils.findRequiredViewAsType(source, R.id.web_glideImage, "field 'web_glideImage'",
                GlideImageView.class);
        target.tv_web_value = Utils.findRequiredViewAsType(source, R.id.tv_web_value, "field 'tv_web_value'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails at this point because target was set to null by the first one.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.lay_back = null;
        target.save_que = null;
        target.title = null;
        target.webView = null;
        target.web_root = null;
        target.web_glideImage = null;
        target.tv_web_value = null;

        // Removing the listeners stops the anonymous classes, which hold target, from keeping the
        // activity alive through the views.
        view2131296762.setOnClickListener(null);
        view2131296762 = null;
        view2131297193.setOnClickListener(null);
        view2131297193 = null;

        this.target = null;
    }
}
