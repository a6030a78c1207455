/*
 * Connects a Fragment4 to the views of its inflated layout. The constructor looks up each view by
 * resource id in the given root, casts it and stores it in a field of the target. For twelve of
 * these views it also installs a click listener that forwards to a handler method of the target.
 * Each view that gets a listener is also kept in a private field here, so that unbind can detach
 * its listener later. unbind clears every target field and listener and then drops the target, so
 * it works once per binding; a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.banner.Banner;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * Each of these fields holds a view that carries a click listener, one per handler method,
     * kept only so that unbind can call setOnClickListener(null) on the same instances.
     */
    private View view2131296533;

    private View view2131296867;

    private View view2131297112;

    private View view2131297086;

    private View view2131297176;

    private View view2131297139;

    private View view2131297175;

    private View view2131297126;

    private View view2131297122;

    private View view2131297116;

    private View view2131297084;

    private View view2131296947;

    @UiThread
    public Fragment4_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // A view that both fills a field and has a handler is found once as a plain View and then
        // cast for the field, so the stored field and the listener share one instance.
        View view = Utils.findRequiredView(source, R.id.glideImage, "field 'glideImage' and method 'to_up_head'");
        target.glideImage = Utils.castView(view, R.id.glideImage, "field 'glideImage'", GlideImageView.class);
        view2131296533 = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread has run the re-enable step it posts, so a quick double tap calls to_up_head only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_up_head(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top' and method 'to_manage_infomation'");
        target.layout_top = Utils.castView(view, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
        view2131296867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_manage_infomation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_deposit, "field 'rv_deposit' and method 'to_deposit'");
        target.rv_deposit = Utils.castView(view, R.id.rv_deposit, "field 'rv_deposit'", RelativeLayout.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_deposit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_bag, "field 'rv_bag' and method 'to_cash_bag'");
        target.rv_bag = Utils.castView(view, R.id.rv_bag, "field 'rv_bag'", RelativeLayout.class);
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_cash_bag(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_setting, "field 'rv_setting' and method 'to_setting'");
        target.rv_setting = Utils.castView(view, R.id.rv_setting, "field 'rv_setting'", RelativeLayout.class);
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_setting(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_mine, "field 'rv_mine' and method 'to_mine'");
        target.rv_mine = Utils.castView(view, R.id.rv_mine, "field 'rv_mine'", RelativeLayout.class);
        view2131297139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_mine(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_service, "field 'rv_service' and method 'to_service_manage'");
        target.rv_service = Utils.castView(view, R.id.rv_service, "field 'rv_service'", RelativeLayout.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_service_manage(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_help, "field 'rv_help' and method 'to_help'");
        target.rv_help = Utils.castView(view, R.id.rv_help, "field 'rv_help'", RelativeLayout.class);
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_help(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_friend, "field 'rv_friend' and method 'to_invite'");
        target.rv_friend = Utils.castView(view, R.id.rv_friend, "field 'rv_friend'", RelativeLayout.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_invite(p0);
            }
        });
        // These views are only stored in the target; they get no listener and so have no matching
        // field in this class.
        target.tv_authen = Utils.findRequiredViewAsType(source, R.id.tv_authen, "field 'tv_authen'", TextView.class);
        target.red_hot = Utils.findRequiredViewAsType(source, R.id.red_hot, "field 'red_hot'", ImageView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        target.iv_authen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'iv_authen'", ImageView.class);
        target.red_hot_service = Utils.findRequiredViewAsType(source, R.id.red_hot_service, "field 'red_hot_service'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rv_enroll, "field 'rv_enroll' and method 'to_enroll'");
        target.rv_enroll = Utils.castView(view, R.id.rv_enroll, "field 'rv_enroll'", RelativeLayout.class);
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_enroll(p0);
            }
        });
        target.red_hot_enroll = Utils.findRequiredViewAsType(source, R.id.red_hot_enroll, "field 'red_hot_enroll'", ImageView.class);
        target.tv_enroll_status = Utils.findRequiredViewAsType(source, R.id.tv_enroll_status, "field 'tv_enroll_status'", TextView.class);
        target.gv_entry = Utils.findRequiredViewAsType(source, R.id.gv_entry, "field 'gv_entry'", GlideImageView.class);
        target.rv_entry = Utils.findRequiredViewAsType(source, R.id.rv_entry, "field 'rv_entry'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_aniversity, "field 'rv_aniversity' and method 'to_all_aniversity'");
        target.rv_aniversity = Utils.castView(view, R.id.rv_aniversity, "field 'rv_aniversity'", RelativeLayout.class);
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_all_aniversity(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bzjIv = Utils.findRequiredViewAsType(source, R.id.iv_bzj, "field 'bzjIv'", ImageView.class);
        // The field noHeadLayout is bound from the id no_head_layout, so the id and the field name
        // differ; the description string reports the field name.
        view = Utils.findRequiredView(source, R.id.no_head_layout, "field 'noHeadLayout' and method 'toSetHead'");
        target.noHeadLayout = Utils.castView(view, R.id.no_head_layout, "field 'noHeadLayout'", RelativeLayout.class);
        view2131296947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetHead(p0);
            }
        });
        target.tv_deposit_des = Utils.findRequiredViewAsType(source, R.id.tv_deposit_des, "field 'tv_deposit_des'", TextView.class);
        target.rv_banner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rv_banner'", RelativeLayout.class);
        target.lay_aniversity = Utils.findRequiredViewAsType(source, R.id.lay_aniversity, "field 'lay_aniversity'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first; a null here means unbind already ran, and the
        // call fails at once.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the view fields lets the fragment outlive its view hierarchy without still
        // referring to the old views.
        target.tv_name = null;
        target.glideImage = null;
        target.layout_top = null;
        target.rv_deposit = null;
        target.rv_bag = null;
        target.rv_setting = null;
        target.rv_mine = null;
        target.rv_service = null;
        target.rv_help = null;
        target.rv_friend = null;
        target.tv_authen = null;
        target.red_hot = null;
        target.tv_detail = null;
        target.iv_authen = null;
        target.red_hot_service = null;
        target.rv_enroll = null;
        target.red_hot_enroll = null;
        target.tv_enroll_status = null;
        target.gv_entry = null;
        target.rv_entry = null;
        target.rv_aniversity = null;
        target.banner = null;
        target.bzjIv = null;
        target.noHeadLayout = null;
        target.tv_deposit_des = null;
        target.rv_banner = null;
        target.lay_aniversity = null;

        // Removing each listener detaches the anonymous listener, which holds the target, from the
        // view. The field is then nulled so this binding no longer refers to the view either.
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296867.setOnClickListener(null);
        view2131296867 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131296947.setOnClickListener(null);
        view2131296947 = null;

        // Nulled last; from this point a further unbind throws.
        this.target = null;
    }
}
