/*
 * Binds a WebviewSiteActivity's title bar and web view to its fields when constructed, finding
 * each by id in the source; unbind() nulls both fields and the stored target, and a second
 * unbind() throws.
 */
package com.melrenex.teacher.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrenex.teacher.R;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class WebviewSiteActivity_ViewBinding<T extends WebviewSiteActivity>
    implements Unbinder {
    protected T target;

    public WebviewSiteActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The lookup fails if the id is missing from source or the view has another type, and the
        // quoted field name says which binding failed.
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
