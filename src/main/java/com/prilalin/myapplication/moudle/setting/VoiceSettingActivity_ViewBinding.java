/*
 * Binds the views of a VoiceSettingActivity layout to the activity's fields and connects click
 * listeners on five of them to the activity's handler methods. The constructor looks up every view
 * by id in the given root, casts it, stores it on the target and attaches listeners. unbind
 * reverses this once: it nulls the target's fields, detaches the listeners and clears the target,
 * so a second call throws.
 */
package com.prilalin.myapplication.moudle.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.view.CircleBarView;

public class VoiceSettingActivity_ViewBinding<T extends VoiceSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, separately from the target's fields, so that unbind can
   * remove their listeners after the target's fields are nulled.
   */
  private View layBackView;

  private View tvGirl1View;

  private View tvGirl2View;

  private View lay2View;

  private View lay3View;

  @UiThread
  public VoiceSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being debounced, so back() is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference is kept
    // in this binding, because unbind has no listener to remove from them.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image_switch = Utils.findRequiredViewAsType(source, R.id.image_switch, "field 'image_switch'", Switch.class);
    target.lay_choose = Utils.findRequiredViewAsType(source, R.id.lay_choose, "field 'lay_choose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_girl_1, "field 'tv_girl_1' and method 'useGirl1'");
    target.tv_girl_1 = Utils.castView(view, R.id.tv_girl_1, "field 'tv_girl_1'", TextView.class);
    tvGirl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike back(), the girl and play handlers receive the clicked view.
        target.useGirl1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl_2, "field 'tv_girl_2' and method 'useGirl2'");
    target.tv_girl_2 = Utils.castView(view, R.id.tv_girl_2, "field 'tv_girl_2'", TextView.class);
    tvGirl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useGirl2(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.cpb2 = Utils.findRequiredViewAsType(source, R.id.cpb2, "field 'cpb2'", CircleBarView.class);
    target.cpb3 = Utils.findRequiredViewAsType(source, R.id.cpb3, "field 'cpb3'", CircleBarView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay2, "field 'lay2' and method 'playGirl1'");
    target.lay2 = Utils.castView(view, R.id.lay2, "field 'lay2'", RelativeLayout.class);
    lay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playGirl1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay3, "field 'lay3' and method 'playGirl2'");
    target.lay3 = Utils.castView(view, R.id.lay3, "field 'lay3'", RelativeLayout.class);
    lay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playGirl2(p0);
      }
    });
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails fast here instead of hitting null fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.image_switch = null;
    target.lay_choose = null;
    target.tv_girl_1 = null;
    target.tv_girl_2 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.cpb2 = null;
    target.cpb3 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.tv22 = null;
    target.tv33 = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer reference the activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
    tvGirl1View.setOnClickListener(null);
    tvGirl1View = null;
    tvGirl2View.setOnClickListener(null);
    tvGirl2View = null;
    lay2View.setOnClickListener(null);
    lay2View = null;
    lay3View.setOnClickListener(null);
    lay3View = null;

    // Clearing the target is what makes any later unbind hit the check above.
    this.target = null;
  }
}
