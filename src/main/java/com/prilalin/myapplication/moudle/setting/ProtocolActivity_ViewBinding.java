package com.prilalin.myapplication.moudle.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  private View view2131296762;

  private View view2131370696;

  private View view2131357970;

  @UiThread
  public ProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_1, "field 'rv_1' and method 'to_protocol'");
    target.rv_1 = Utils.castView(view, R.id.rv_1, "field 'rv_1'", RelativeLayout.class);
    view2131370696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_protocol(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_2, "field 'rv_2' and method 'to_protocol'");
    target.rv_2 = Utils.castView(view, R.id.rv_2, "field 'rv_2'", RelativeLayout.class);
    view2131357970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_protocol(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.save_que = null;
    target.lay_back = null;
    target.rv_1 = null;
    target.rv_2 = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131370696.setOnClickListener(null);
    view2131370696 = null;
    view2131357970.setOnClickListener(null);
    view2131357970 = null;

    this.target = null;
  }
}
