/*
 * Binding entry point for WebviewSiteActivity; bind builds a WebviewSiteActivity_ViewBinding that
 * fills its annotated view fields.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebviewSiteActivity_ViewBinder implements ViewBinder<WebviewSiteActivity> {
  @Override public Unbinder bind(Finder finder, WebviewSiteActivity target, Object source) {
    return new WebviewSiteActivity_ViewBinding<>(target, finder, source);
  }
}
