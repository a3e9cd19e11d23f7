/*
 * Entry point that hands the Finder, the activity and the view source to
 * ClassNoticeHistoryActivity_ViewBinding, whose constructor binds the views; the binding is
 * returned for unbinding.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoticeHistoryActivity_ViewBinder implements ViewBinder<ClassNoticeHistoryActivity>
{
    @Override
    public Unbinder bind(Finder finder, ClassNoticeHistoryActivity target, Object source)
    {
        return new ClassNoticeHistoryActivity_ViewBinding<>(target, finder, source);
    }
}
