/*
 * Butter Knife binding that fills the three view fields of a BrowserClassTimelinePicsActivity from
 * source when constructed and sets them back to null on unbind.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.photo.HackyViewPager;
import com.melrenex.teacher.widget.CirclePageIndicatorView;
import com.melrenex.teacher.widget.CommonTitleLayout;

/**
 * <p>
 *     类时间轴相片放大
 */

public class BrowserClassTimelinePicsActivity_ViewBinding<T extends BrowserClassTimelinePicsActivity>
    implements Unbinder {
  protected T target;

  public BrowserClassTimelinePicsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // used in the error when it does not.
    target.picvp = finder.findRequiredViewAsType(source, R.id.picvp, "field 'picvp'", HackyViewPager.class);
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.vpindicatior = finder.findRequiredViewAsType(source, R.id.vpindicatior, "field 'vpindicatior'", CirclePageIndicatorView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picvp = null;
    target.layoutTitle = null;
    target.vpindicatior = null;

    this.target = null;
  }
}
