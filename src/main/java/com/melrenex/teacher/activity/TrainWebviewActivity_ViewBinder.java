/*
 * Binding entry point for TrainWebviewActivity; bind builds a TrainWebviewActivity_ViewBinding
 * that fills its title and WebView fields.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrainWebviewActivity_ViewBinder implements ViewBinder<TrainWebviewActivity> {
  @Override public Unbinder bind(Finder finder, TrainWebviewActivity target, Object source) {
    return new TrainWebviewActivity_ViewBinding<>(target, finder, source);
  }
}
