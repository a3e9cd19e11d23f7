/*
 * Looks up GuideActivity's four view fields by id from the given source and routes clicks on the
 * skip and start images to its onClick. unbind reverses all of this. The constructor fails through
 * Finder when a required view is missing.
 */
package com.melrenex.teacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CirclePageIndicatorView;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View imgPassView;

  private View btnStartAppView;

  public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.vpGuide = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    // The two clickable views are kept in fields so that unbind can detach their listeners.
    // DebouncingOnClickListener passes a click on to the activity's onClick and drops clicks that
    // come right after another.
    view = finder.findRequiredView(source, R.id.img_pass, "field 'imgPass' and method 'onClick'");
    target.imgPass = finder.castView(view, R.id.img_pass, "field 'imgPass'", ImageView.class);
    imgPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpInd = finder.findRequiredViewAsType(source, R.id.vp_ind, "field 'vpInd'", CirclePageIndicatorView.class);
    view = finder.findRequiredView(source, R.id.btn_start_app, "field 'btnStartApp' and method 'onClick'");
    target.btnStartApp = finder.castView(view, R.id.btn_start_app, "field 'btnStartApp'", ImageView.class);
    btnStartAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;
    target.imgPass = null;
    target.vpInd = null;
    target.btnStartApp = null;

    imgPassView.setOnClickListener(null);
    imgPassView = null;

    btnStartAppView.setOnClickListener(null);
    btnStartAppView = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
