/*
 * Shows a training web page whose title and URL arrive as intent extras, with JavaScript and DOM
 * storage on, no cache, and a bridge object registered as JSCall. A link stays inside the WebView
 * only when its host matches the host of the starting URL; other links go to an external viewer.
 * Back, from either the key or the title bar icon, steps back through web history before leaving
 * the screen.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.web.TrainActionJs;
import com.melrenex.teacher.widget.CommonTitleLayout;

public class TrainWebviewActivity extends BaseActivity {
	@BindView(R.id.layout_title)
	CommonTitleLayout layoutTitle;
	@BindView(R.id.webview_content)
	WebView webviewContent;

	private String title;
	private String url;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_website;
	}

	@Override
	public void initViews() {
		title = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM);
		url = getIntent().getStringExtra(IntentActivityUtil.STRING_PARAM2);
		
		layoutTitle.setTitle(title);
	
        WebSettings webSettings = webviewContent.getSettings();

		// LOAD_NO_CACHE sends every load to the network, so pages reflect the server's current
		// content.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptEnabled(true);

		webSettings.setAllowFileAccess(true);

		webSettings.setDomStorageEnabled(true);

		webviewContent.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the training site's own pages load here, where the JSCall bridge is; any other
				// site opens in the browser.
				String host = Uri.parse(url).getHost();
				// A URI with no host, such as a mailto or tel link, fails the null check and is
				// also sent to ACTION_VIEW.
				if (host != null && host.equals(Uri.parse(TrainWebviewActivity.this.url).getHost())) {
					view.loadUrl(url);
				} else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}

				// Returning true tells the WebView that the URL is handled here in both branches.
				return true;
			}
		});

		// Registered before loadUrl, so the first page can already reach JSCall.
		webviewContent.addJavascriptInterface(new TrainActionJs(this, webviewContent), "JSCall");

		webviewContent.loadUrl(url);

		webviewContent.setWebChromeClient(new WebChromeClient());
		
	}

	@Override
	public void onBackPressed() {
		if (webviewContent.canGoBack()) {
			webviewContent.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onBackIconPress() {
		if (webviewContent.canGoBack()) {
			webviewContent.goBack();
		} else {
			super.onBackIconPress();
		}
	}

}
