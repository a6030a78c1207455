/*
 * ButterKnife binder for VisitDoorActivity. The constructor looks up each required view by id in
 * source and stores it into the activity's fields. It attaches debounced click listeners: lay_back
 * calls back, bt_function calls visitDoor, and tv_notice2 calls reLocation. It keeps those three
 * clickable views so that unbind can detach their listeners and clear every field.
 */
package com.prilalin.myapplication.moudle.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class VisitDoorActivity_ViewBinding<T extends VisitDoorActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View functionView;

  private View noticeView;

  @UiThread
  public VisitDoorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_function, "field 'bt_function' and method 'visitDoor'");
    target.bt_function = Utils.castView(view, R.id.bt_function, "field 'bt_function'", Button.class);
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitDoor();
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.img_lay = Utils.findRequiredViewAsType(source, R.id.img_lay, "field 'img_lay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice2, "field 'tv_notice2' and method 'reLocation'");
    target.tv_notice2 = Utils.castView(view, R.id.tv_notice2, "field 'tv_notice2'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLocation(p0);
      }
    });
    target.tv_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tv_desc_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.save_que = null;
    target.title = null;
    target.bt_function = null;
    target.tv_notice = null;
    target.img_lay = null;
    target.tv_notice2 = null;
    target.tv_desc_3 = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;

    this.target = null;
  }
}
