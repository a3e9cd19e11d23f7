/*
 * Butter Knife binding for ClassWorkNoticeHistoryActivity: the constructor looks up the title bar,
 * the work and notice labels and the content frame, and routes taps on both labels to the single
 * target.onClick(View). unbind is meant to run once: it nulls the activity's view fields, detaches
 * both listeners through the View references kept here, and drops target so that a second call
 * throws IllegalStateException.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

// Generated code from Butter Knife. Do not modify!
public class ClassWorkNoticeHistoryActivity_ViewBinding<T extends ClassWorkNoticeHistoryActivity> implements Unbinder {
  protected T target;

  private View tvWorkView;

  private View tvNoticeView;

  public ClassWorkNoticeHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    // The view is fetched once and stored both as target.tvWork and as tvWorkView, so unbind can
    // still reach it after the activity field is nulled.
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWork' and method 'onClick'");
    target.tvWork = finder.castView(view, R.id.tv_work, "field 'tvWork'", TextView.class);
    tvWorkView = view;
    // Butter Knife's debouncing listener ignores repeated clicks in quick succession and passes
    // the clicked view on, so both labels share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = finder.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvWork = null;
    target.tvNotice = null;
    target.layoutContent = null;

    // Uses the saved view because target.tvWork was set to null just above.
    tvWorkView.setOnClickListener(null);
    tvWorkView = null;

    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;

    this.target = null;
  }
}
