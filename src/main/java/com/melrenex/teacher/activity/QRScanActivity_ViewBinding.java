/*
 * Assigns QRScanActivity's title, scanner and scan-from-picture views by id; no click listeners
 * are set here. unbind nulls the three fields and the target.
 */
package com.melrenex.teacher.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class QRScanActivity_ViewBinding<T extends QRScanActivity> implements Unbinder {
  protected T target;

  public QRScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.layoutScan = finder.findRequiredViewAsType(source, R.id.layout_scan, "field 'layoutScan'", CompoundBarcodeView.class);
    target.tvScanPicture = finder.findRequiredViewAsType(source, R.id.tv_scan_picture, "field 'tvScanPicture'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.layoutScan = null;
    target.tvScanPicture = null;

    this.target = null;
  }
}
