/*
 * Finds the notice screen's views by ID in the source and stores them in the activity's fields,
 * then gives the history and send views click listeners that call the activity's onClick. The
 * constructor does all binding and unbind() undoes it: it clears the fields, detaches both
 * listeners and drops the target. A second unbind() call throws, because the target is already
 * null.
 */
package com.melrenex.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class ClassNoticeSendActivity_ViewBinding<T extends ClassNoticeSendActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_history view so unbind() can detach its listener after the field on the activity
   * is cleared.
   */
  private View view2131624204;

  /**
   * Keeps the tv_send_notice view for the same reason.
   */
  private View view2131624207;

  public ClassNoticeSendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this fail, and the quoted text names the
    // field in that error.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onClick'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view2131624204 = view;
    // The debouncing listener ignores a rapid repeat click before passing it on, and the
    // activity's onClick tells the two views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNotice = finder.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send_notice, "field 'tvSendNotice' and method 'onClick'");
    target.tvSendNotice = finder.castView(view, R.id.tv_send_notice, "field 'tvSendNotice'", TextView.class);
    view2131624207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutNotice = finder.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.parentLayout = finder.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvHistory = null;
    target.etNotice = null;
    target.tvSendNotice = null;
    target.layoutNotice = null;
    target.parentLayout = null;

    // Both listeners hold the target, so they are removed here; otherwise the views would keep the
    // activity reachable.
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;

    this.target = null;
  }
}
