/*
 * Fills the activity's six annotated view fields from source, and sends clicks on the change-type
 * and post views to its onClick. unbind nulls those fields and removes both listeners. It must
 * come after construction and run only once, because a second call throws.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassTimelineActivity_ViewBinding<T extends ClassTimelineActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can remove the listener even after the target's fields have been nulled.
   */
  private View changeTypeView;

  private View imgPostView;

  public ClassTimelineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    // findRequiredView throws when the id is missing; the description string names both the field
    // and the onClick method in that error.
    view = finder.findRequiredView(source, R.id.tv_change_type, "field 'tvChangeType' and method 'onClick'");
    target.tvChangeType = finder.castView(view, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
    changeTypeView = view;
    // DebouncingOnClickListener ignores clicks that come right after a previous one, so a double
    // tap opens the gallery or the self view only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTop = finder.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.img_post, "field 'imgPost' and method 'onClick'");
    target.imgPost = finder.castView(view, R.id.img_post, "field 'imgPost'", ImageView.class);
    imgPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutRecyclePics = finder.findRequiredViewAsType(source, R.id.layoutRecyclePics, "field 'layoutRecyclePics'", RecyclerView.class);
    target.swipeRefreshWidget = finder.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, and that null marks the binding as already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvChangeType = null;
    target.layoutTop = null;
    target.imgPost = null;
    target.layoutRecyclePics = null;
    target.swipeRefreshWidget = null;

    changeTypeView.setOnClickListener(null);
    changeTypeView = null;
    imgPostView.setOnClickListener(null);
    imgPostView = null;

    this.target = null;
  }
}
