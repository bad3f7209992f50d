package it.mibemex.stubs;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for what Robolectric's WebView lacks: a device's WebView gives its zoom controls as a
 * View, Robolectric's gives null, and Linee and online add that view to their window. Registered
 * for every run in src/test/resources/robolectric.properties.
 */
@Implements(WebView.class)
public class ShadowZoomWebView extends ShadowWebView {

	@Implementation
	protected View getZoomControls() {
		return new View(RuntimeEnvironment.getApplication());
	}
}
