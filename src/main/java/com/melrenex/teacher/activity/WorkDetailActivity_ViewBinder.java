/*
 * Creates a WorkDetailActivity_ViewBinding, which binds the activity's views at once; the returned
 * Unbinder clears them later.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkDetailActivity_ViewBinder implements ViewBinder<WorkDetailActivity> {

    @Override
    public Unbinder bind(final Finder finder, final WorkDetailActivity target, Object source) {
        return new WorkDetailActivity_ViewBinding<>(target, finder, source);
    }

}
