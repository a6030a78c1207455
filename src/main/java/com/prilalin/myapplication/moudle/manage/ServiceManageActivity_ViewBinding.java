/*
 * Binds the views of a ServiceManageActivity to its fields and connects its clickable rows to its
 * handler methods, then releases all of it on unbind. The constructor looks up each view by id in
 * the source view, casts it, and stores it on the target. For the twelve clickable rows it also
 * keeps a private reference and installs a debouncing listener that forwards the click to a target
 * method. unbind reverses this: it nulls the target's view fields, removes every listener from the
 * retained views, and clears target. The constructor must run once on the UI thread before unbind,
 * and unbind may run only once.
 */
package com.prilalin.myapplication.moudle.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ServiceManageActivity_ViewBinding<T extends ServiceManageActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, so a null value also marks the binding
   * as already released.
   */
  protected T target;

  /**
   * Each private View field keeps a clickable row only so unbind can detach its listener; rows
   * without a click handler are never stored here.
   */
  private View layBackView;

  private View layCategoryView;

  private View layCategorySmallView;

  private View layDistrictView;

  private View layTeamView;

  private View layCarView;

  private View layCarInfoView;

  private View layPersonView;

  private View layCategoryChildView;

  private View layCategorySmallChildView;

  private View layPromiseView;

  private View layAuthenBookView;

  @UiThread
  public ServiceManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView run as two steps here because the same View is needed three
    // times: as the field value, as the retained reference, and as the listener owner.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView returns the same view typed as RelativeLayout and throws if the layout declares it
    // as a different type.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    layBackView = view;
    // DebouncingOnClickListener suppresses a burst of rapid clicks, so one tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back is called without arguments, while every other row handler receives the clicked
        // view p0.
        target.back();
      }
    });
    // Plain display views are found and cast in one call; no reference is kept, because they have
    // no listener to remove.
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_category, "field 'lay_category' and method 'to_category'");
    target.lay_category = Utils.castView(view, R.id.lay_category, "field 'lay_category'", RelativeLayout.class);
    layCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it holds the activity until unbind sets this row's
        // listener to null.
        target.to_category(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_category_small, "field 'lay_category_small' and method 'to_choose_service_category'");
    target.lay_category_small = Utils.castView(view, R.id.lay_category_small, "field 'lay_category_small'", RelativeLayout.class);
    layCategorySmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_service_category(p0);
      }
    });
    // tv_cotagory_small_content is looked up by that exact spelling, and the field name and id
    // must match the layout and the activity.
    target.tv_cotagory_small_content = Utils.findRequiredViewAsType(source, R.id.tv_cotagory_small_content, "field 'tv_cotagory_small_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_district, "field 'lay_district' and method 'to_choose_service_area'");
    target.lay_district = Utils.castView(view, R.id.lay_district, "field 'lay_district'", RelativeLayout.class);
    layDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_service_area(p0);
      }
    });
    target.tv_area_content = Utils.findRequiredViewAsType(source, R.id.tv_area_content, "field 'tv_area_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_team, "field 'lay_team' and method 'to_choose_team_count'");
    target.lay_team = Utils.castView(view, R.id.lay_team, "field 'lay_team'", RelativeLayout.class);
    layTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_team_count(p0);
      }
    });
    target.tv_team_content = Utils.findRequiredViewAsType(source, R.id.tv_team_content, "field 'tv_team_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_car, "field 'lay_car' and method 'to_choose_has_car'");
    target.lay_car = Utils.castView(view, R.id.lay_car, "field 'lay_car'", RelativeLayout.class);
    layCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_has_car(p0);
      }
    });
    target.tv_car_content = Utils.findRequiredViewAsType(source, R.id.tv_car_content, "field 'tv_car_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_car_info, "field 'lay_car_info' and method 'to_choose_car_info'");
    target.lay_car_info = Utils.castView(view, R.id.lay_car_info, "field 'lay_car_info'", RelativeLayout.class);
    layCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_choose_car_info(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_person, "field 'lay_person' and method 'to_person_introduce'");
    target.lay_person = Utils.castView(view, R.id.lay_person, "field 'lay_person'", RelativeLayout.class);
    layPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_person_introduce(p0);
      }
    });
    // These three text views are bound together here, after lay_person, though they display values
    // for rows bound earlier.
    target.tv_category_total = Utils.findRequiredViewAsType(source, R.id.tv_category_total, "field 'tv_category_total'", TextView.class);
    target.tv_car_info_content = Utils.findRequiredViewAsType(source, R.id.tv_car_info_content, "field 'tv_car_info_content'", TextView.class);
    target.tv_person_content = Utils.findRequiredViewAsType(source, R.id.tv_person_content, "field 'tv_person_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_category_child, "field 'lay_category_child' and method 'to_category_child'");
    target.lay_category_child = Utils.castView(view, R.id.lay_category_child, "field 'lay_category_child'", RelativeLayout.class);
    layCategoryChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_category_child(p0);
      }
    });
    target.tv_category_total_child = Utils.findRequiredViewAsType(source, R.id.tv_category_total_child, "field 'tv_category_total_child'", TextView.class);
    // iv_category_child is the only view in this child-category block that is bound as an
    // ImageView.
    target.iv_category_child = Utils.findRequiredViewAsType(source, R.id.iv_category_child, "field 'iv_category_child'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_category_small_child, "field 'lay_category_small_child' and method 'to_sub_category_child'");
    target.lay_category_small_child = Utils.castView(view, R.id.lay_category_small_child, "field 'lay_category_small_child'", RelativeLayout.class);
    layCategorySmallChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_sub_category_child(p0);
      }
    });
    target.tv_cotagory_small_content_child = Utils.findRequiredViewAsType(source, R.id.tv_cotagory_small_content_child, "field 'tv_cotagory_small_content_child'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_promise, "field 'lay_promise' and method 'to_make_promise'");
    target.lay_promise = Utils.castView(view, R.id.lay_promise, "field 'lay_promise'", RelativeLayout.class);
    layPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_make_promise(p0);
      }
    });
    target.tv_promise_content = Utils.findRequiredViewAsType(source, R.id.tv_promise_content, "field 'tv_promise_content'", TextView.class);
    target.tv_category_child = Utils.findRequiredViewAsType(source, R.id.tv_category_child, "field 'tv_category_child'", TextView.class);
    target.red_hot_service = Utils.findRequiredViewAsType(source, R.id.red_hot_service, "field 'red_hot_service'", ImageView.class);
    // lay_authen_book is the last clickable row, and its listener forwards to to_authen_book.
    view = Utils.findRequiredView(source, R.id.lay_authen_book, "field 'lay_authen_book' and method 'to_authen_book'");
    target.lay_authen_book = Utils.castView(view, R.id.lay_authen_book, "field 'lay_authen_book'", RelativeLayout.class);
    layAuthenBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_authen_book(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field keeps the activity from holding views after its layout is gone;
    // the list must match the fields assigned in the constructor.
    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_category = null;
    target.lay_category_small = null;
    target.tv_cotagory_small_content = null;
    target.lay_district = null;
    target.tv_area_content = null;
    target.lay_team = null;
    target.tv_team_content = null;
    target.lay_car = null;
    target.tv_car_content = null;
    target.lay_car_info = null;
    target.lay_person = null;
    target.tv_category_total = null;
    target.tv_car_info_content = null;
    target.tv_person_content = null;
    target.lay_category_child = null;
    target.tv_category_total_child = null;
    target.iv_category_child = null;
    target.lay_category_small_child = null;
    target.tv_cotagory_small_content_child = null;
    target.lay_promise = null;
    target.tv_promise_content = null;
    target.tv_category_child = null;
    target.red_hot_service = null;
    target.lay_authen_book = null;

    // Removing each listener drops the anonymous handler, and with it the captured target, from
    // the view; the view field is then nulled as well.
    layBackView.setOnClickListener(null);
    layBackView = null;
    layCategoryView.setOnClickListener(null);
    layCategoryView = null;
    layCategorySmallView.setOnClickListener(null);
    layCategorySmallView = null;
    layDistrictView.setOnClickListener(null);
    layDistrictView = null;
    layTeamView.setOnClickListener(null);
    layTeamView = null;
    layCarView.setOnClickListener(null);
    layCarView = null;
    layCarInfoView.setOnClickListener(null);
    layCarInfoView = null;
    layPersonView.setOnClickListener(null);
    layPersonView = null;
    layCategoryChildView.setOnClickListener(null);
    layCategoryChildView = null;
    layCategorySmallChildView.setOnClickListener(null);
    layCategorySmallChildView = null;
    layPromiseView.setOnClickListener(null);
    layPromiseView = null;
    layAuthenBookView.setOnClickListener(null);
    layAuthenBookView = null;

    // This runs last, so an exception above leaves target set.
    this.target = null;
  }
}
