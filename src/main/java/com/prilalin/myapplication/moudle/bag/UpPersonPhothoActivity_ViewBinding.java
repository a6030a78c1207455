/*
 * Connects an UpPersonPhothoActivity's views to its fields and click handlers, and later undoes
 * that connection. The constructor finds each required view under source by id and casts it into
 * the matching field on target. For each clickable view it also keeps the view in a private field
 * and attaches a DebouncingOnClickListener that forwards the click to a method on target. unbind
 * nulls every target field, detaches each stored listener and then clears target, so it works once
 * per construction and a second call throws IllegalStateException.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

/**
 * The type parameter T lets the same binding fill the fields of UpPersonPhothoActivity or of any
 * subclass. target is held until unbind clears it, and a null target marks the binding as already
 * released.
 */
public class UpPersonPhothoActivity_ViewBinding<T extends UpPersonPhothoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private View fields keeps one view that was given a click listener, eight in
   * all, so that unbind can remove those listeners later.
   */
  private View view2131296762;

  private View view2131296822;

  private View view2131296528;

  private View view2131296823;

  private View view2131296529;

  private View view2131296351;

  private View view2131296640;

  private View view2131296641;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. If an id is missing
   * under source, or a view has the wrong class, findRequiredView or castView throws, and the
   * message names the field and method from the description string.
   */
  @UiThread
  public UpPersonPhothoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'lay_back' and method 'back'");
    target.lay_back = Utils.castView(view, R.id.lay_back, "field 'lay_back'", RelativeLayout.class);
    view2131296762 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to
    // target.back(), which takes no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These three views only fill fields; they get no listener, so they have no stored View field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.save_que = Utils.findRequiredViewAsType(source, R.id.save_que, "field 'save_que'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_photho_1, "field 'lay_photho_1' and method 'add_pic_front'");
    target.lay_photho_1 = Utils.castView(view, R.id.lay_photho_1, "field 'lay_photho_1'", LinearLayout.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_pic_front(p0);
      }
    });
    // giv_pic_1 and giv_pic_2 both forward to to_view, just as iv_delete1 and iv_delete2 both
    // forward to delete_pic, so those handlers must tell the two views apart by the View p0 they
    // receive.
    view = Utils.findRequiredView(source, R.id.giv_pic_1, "field 'giv_pic_1' and method 'to_view'");
    target.giv_pic_1 = Utils.castView(view, R.id.giv_pic_1, "field 'giv_pic_1'", GlideImageView.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_photho_2, "field 'lay_photho_2' and method 'add_pic_back'");
    target.lay_photho_2 = Utils.castView(view, R.id.lay_photho_2, "field 'lay_photho_2'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_pic_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.giv_pic_2, "field 'giv_pic_2' and method 'to_view'");
    target.giv_pic_2 = Utils.castView(view, R.id.giv_pic_2, "field 'giv_pic_2'", GlideImageView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_view(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_function_1, "field 'bt_function_1' and method 'submit'");
    target.bt_function_1 = Utils.castView(view, R.id.bt_function_1, "field 'bt_function_1'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'delete_pic'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_pic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'delete_pic'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_pic(p0);
      }
    });
  }

  /**
   * Nulls target's fields first, then detaches and drops each listener, and clears target last. A
   * second call finds target null and throws before it touches any released view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lay_back = null;
    target.iv_back = null;
    target.save_que = null;
    target.title = null;
    target.lay_photho_1 = null;
    target.giv_pic_1 = null;
    target.lay_photho_2 = null;
    target.giv_pic_2 = null;
    target.bt_function_1 = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;

    this.target = null;
  }
}
