/*
 * Connects TaskErollDetailActivity to its layout. The constructor looks up each bound id in the
 * source view and assigns it to the matching field. For the five clickable views it also installs
 * a DebouncingOnClickListener that calls the activity's handler, and it keeps those views so
 * unbind can detach the listeners. unbind nulls every bound field, removes the listeners and
 * clears target; a second call throws IllegalStateException, so it may run only once per instance.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

/**
 * Generic over T, so a subclass of the activity can reuse these bindings.
 */
public class TaskErollDetailActivity_ViewBinding<T extends TaskErollDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener, and the other four view fields serve the
   * same purpose.
   */
  private View viewLayBack;

  private View viewRvMoreQuestionContainer;

  private View viewRvStudy;

  private View viewTvTodo;

  private View viewTvUndo;

  @UiThread
  public TaskErollDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description names both the
    // field and the method so that error message can point at them.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    // castView checks that the view is a RelativeLayout and fails with the field description
    // otherwise.
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    viewLayBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Fields with no click method use findRequiredViewAsType, which finds and casts in one call.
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
    target.tv_distance_time = Utils.findRequiredViewAsType(source, R.id.tv_distance_time, "field 'tv_distance_time'", TextView.class);
    target.tv_distance_time2 = Utils.findRequiredViewAsType(source, R.id.tv_distance_time2, "field 'tv_distance_time2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_more_question_container, "field 'rv_more_question_container' and method 'to_more_question'");
    target.rv_more_question_container = Utils.castView(view, R.id.rv_more_question_container, "field 'rv_more_question_container'", RelativeLayout.class);
    viewRvMoreQuestionContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the handler can give it to AntiShakeUtils.
        target.to_more_question(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_study, "field 'rv_study' and method 'to_study'");
    target.rv_study = Utils.castView(view, R.id.rv_study, "field 'rv_study'", RelativeLayout.class);
    viewRvStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to_study(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_todo, "field 'tv_todo' and method 'to_do_order'");
    target.tv_todo = Utils.castView(view, R.id.tv_todo, "field 'tv_todo'", TextView.class);
    viewTvTodo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to_do_order(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undo, "field 'tv_undo' and method 'undo_order'");
    target.tv_undo = Utils.castView(view, R.id.tv_undo, "field 'tv_undo'", TextView.class);
    viewTvUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undo_order(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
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

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewLayBack.setOnClickListener(null);
    viewLayBack = null;
    viewRvMoreQuestionContainer.setOnClickListener(null);
    viewRvMoreQuestionContainer = null;
    viewRvStudy.setOnClickListener(null);
    viewRvStudy = null;
    viewTvTodo.setOnClickListener(null);
    viewTvTodo = null;
    viewTvUndo.setOnClickListener(null);
    viewTvUndo = null;

    // Marks this binding cleared, which the guard above checks.
    this.target = null;
  }
}
