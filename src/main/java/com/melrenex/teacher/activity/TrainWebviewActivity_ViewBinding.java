/*
 * Fills TrainWebviewActivity's title layout and WebView fields from source and fails if either is
 * missing; unbind clears them, and a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.melrenex.teacher.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class TrainWebviewActivity_ViewBinding<T extends TrainWebviewActivity> implements Unbinder {
  protected T target;

  public TrainWebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", CommonTitleLayout.class);
    target.webviewContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.webviewContent = null;

    this.target = null;
  }
}
