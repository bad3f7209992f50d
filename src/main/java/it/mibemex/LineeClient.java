/*
 * Makes a WebView load every link it follows itself instead of handing it off.
 */
package it.mibemex;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class LineeClient extends WebViewClient {
	 
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
