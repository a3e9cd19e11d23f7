/*
 * Entry point that binds a ClassNoticeSendActivity by constructing its
 * ClassNoticeSendActivity_ViewBinding, which is returned as the Unbinder for later release.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoticeSendActivity_ViewBinder implements ViewBinder<ClassNoticeSendActivity>
{
    @Override
    public Unbinder bind(Finder finder, ClassNoticeSendActivity target, Object source)
    {
        return new ClassNoticeSendActivity_ViewBinding<>(target, finder, source);
    }
}
