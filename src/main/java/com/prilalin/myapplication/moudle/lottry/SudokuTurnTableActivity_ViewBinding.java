/*
 * Wires SudokuTurnTableActivity's views to its fields and click methods: the constructor finds
 * eight views by id under the source view, casts each to its field type, and puts debounced click
 * listeners on lay_back, id_draw_btn and tv_record that call back, startGame and to_record. unbind
 * undoes this by nulling the fields and removing those listeners, and because it clears target, a
 * second unbind throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.lottry;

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
import com.prilalin.myapplication.moudle.lottry.view.ADTextView;
import com.prilalin.myapplication.moudle.lottry.view.LuckyMonkeyPanelView;

public class SudokuTurnTableActivity_ViewBinding<T extends SudokuTurnTableActivity> implements Unbinder {
  protected T target;

  /**
   * Keep the three clickable views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View view2131296762;

  private View view2131296567;

  private View view2131297587;

  @UiThread
  public SudokuTurnTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lucky_panel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'lucky_panel'", LuckyMonkeyPanelView.class);
    view = Utils.findRequiredView(source, R.id.id_draw_btn, "field 'id_draw_btn' and method 'startGame'");
    target.id_draw_btn = Utils.castView(view, R.id.id_draw_btn, "field 'id_draw_btn'", ImageView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // startGame receives the clicked view p0, which its own click guard checks.
        target.startGame(p0);
      }
    });
    target.ad_textview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'ad_textview'", ADTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'to_record'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_record(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.lucky_panel = null;
    target.id_draw_btn = null;
    target.ad_textview = null;
    target.tv_record = null;

    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;

    // Clearing target last lets the null check above catch a second call.
    this.target = null;
  }
}
