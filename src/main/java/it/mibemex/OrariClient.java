/*
 * Loads every link inside the same WebView instead of handing it elsewhere.
 */
package it.mibemex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OrariClient extends WebViewClient {

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		
		view.loadUrl(url);

		return true;
	}
}
