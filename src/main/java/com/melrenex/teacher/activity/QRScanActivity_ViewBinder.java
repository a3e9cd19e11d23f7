/*
 * Butter Knife factory: bind returns a QRScanActivity_ViewBinding that fills the activity's view
 * fields from the given source.
 */
package com.melrenex.teacher.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRScanActivity_ViewBinder implements ViewBinder<QRScanActivity> {
  @Override public Unbinder bind(Finder finder, QRScanActivity target, Object source) {
    return new QRScanActivity_ViewBinding<>(target, finder, source);
  }
}
