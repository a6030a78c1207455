/*
 * Fills an EnrollInfoActivity's view fields from its layout. lay1 is wired to to_service_area(),
 * lay2 to to_enroll_duty(), and lay_back to back(), none of which receive the clicked view.
 * viewpager, rcv__service, lay_top, title and iv_back are looked up and assigned without
 * listeners. unbind() clears all eight fields and the three listeners, then nulls target so any
 * later unbind() throws.
 */
package com.prilalin.myapplication.moudle.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class EnrollInfoActivity_ViewBinding<T extends EnrollInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep lay1, lay2 and lay_back, in that order, for listener removal in
   * unbind().
   */
  private View view2131296743;

  private View view2131296745;

  private View view2131296762;

  @UiThread
  public EnrollInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // viewpager and rcv__service must match the ViewPager and RecyclerView classes from the
    // support libraries imported above. castView compares against these exact types.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rcv__service = Utils.findRequiredViewAsType(source, R.id.rcv__service, "field 'rcv__service'", RecyclerView.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
    // lay1 and lay_top are both LinearLayouts, but only lay1 gets a click handler.
    view = Utils.findRequiredView(source, R.id.lay1, "field 'lay1' and method 'to_service_area'");
    target.lay1 = Utils.castView(view, R.id.lay1, "field 'lay1'", LinearLayout.class);
    view2131296743 = view;
    // Clicks are debounced across all bound views, so a fast second tap on lay2 after lay1 is
    // ignored until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_service_area();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay2, "field 'lay2' and method 'to_enroll_duty'");
    target.lay2 = Utils.castView(view, R.id.lay2, "field 'lay2'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_enroll_duty();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // iv_back is bound without a listener. Back navigation is handled by clicks on lay_back.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind() single-use, because target is cleared at the end of a
    // successful call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.rcv__service = null;
    target.lay_top = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay_back = null;
    target.title = null;
    target.iv_back = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;

    this.target = null;
  }
}
