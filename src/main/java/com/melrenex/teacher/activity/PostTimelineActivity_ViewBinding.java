/*
 * Butter Knife binding for PostTimelineActivity: it binds the container, the selected-pictures
 * RecyclerView, a FlowLayout of tags and the content EditText, and wires the cancel and post texts
 * to target.onClick(View). The cancel and post views are kept in private fields so that unbind,
 * after nulling all six activity fields, can still remove their listeners. unbind clears target
 * last, so a repeated call throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.FlowLayout;

// Generated code from Butter Knife. Do not modify!
public class PostTimelineActivity_ViewBinding<T extends PostTimelineActivity> implements Unbinder {
  protected T target;

  private View tvCancelView;

  private View tvPostView;

  public PostTimelineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutContainer = finder.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.recycleSelectedPics = finder.findRequiredViewAsType(source, R.id.recycle_selected_pics, "field 'recycleSelectedPics'", RecyclerView.class);
    // FlowLayout is the app's own widget; the cast throws if the layout holds a different view
    // type at this id.
    target.layoutTags = finder.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and post share one handler; the View argument is the only thing that differs between
    // them.
    view = finder.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = finder.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPostContent = finder.findRequiredViewAsType(source, R.id.et_post_content, "field 'etPostContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;
    target.recycleSelectedPics = null;
    target.layoutTags = null;
    target.tvCancel = null;
    target.tvPost = null;
    target.etPostContent = null;

    // tvCancelView is used because target.tvCancel was already nulled above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;

    this.target = null;
  }
}
