/*
 * Looks up JFActivity's rule link, total label, list and refresh layout by id, and sends clicks on
 * the rule link to the no-argument onClick. A missing required view fails through Finder. unbind
 * clears the fields and the link's listener, and a second call throws.
 */
package com.melrenex.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;

public class JFActivity_ViewBinding<T extends JFActivity> implements Unbinder {
  protected T target;

  private View tvRuleView;

  public JFActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // Only the rule link gets a listener, so it is the only view kept for unbind.
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTotalJf = finder.findRequiredViewAsType(source, R.id.tv_total_jf, "field 'tvTotalJf'", TextView.class);
    target.recycleJf = finder.findRequiredViewAsType(source, R.id.recycle_jf, "field 'recycleJf'", RecyclerView.class);
    target.layoutSwiperefresh = finder.findRequiredViewAsType(source, R.id.layout_swiperefresh, "field 'layoutSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRule = null;
    target.tvTotalJf = null;
    target.recycleJf = null;
    target.layoutSwiperefresh = null;

    tvRuleView.setOnClickListener(null);
    tvRuleView = null;

    this.target = null;
  }
}
