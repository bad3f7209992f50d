/*
 * Shows one line-map image, chosen by an integer extra, in a WebView with on-screen zoom controls
 * layered over the content frame.
 */
package it.mibemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class Linee extends Activity {
	
	WebView webview;
    private static final FrameLayout.LayoutParams ZOOM_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.linee);
                
        Intent intent = getIntent();
		final String pkg = getPackageName();
		// The extra key is the package name plus ".mappaLinea"; a missing extra gives -1, which
		// matches no branch below.
		final int mappalinea = intent.getIntExtra(pkg + ".mappaLinea", -1);
		
		webview = (WebView)findViewById(R.id.linee_singole);
		FrameLayout mContentView = (FrameLayout)getWindow().getDecorView().findViewById(android.R.id.content);
		View mZoomControls = webview.getZoomControls();
		// The controls go into the window's content FrameLayout rather than the activity layout,
		// so ZOOM_PARAMS pins them full-width at the bottom, over the WebView.
		mContentView.addView(mZoomControls, ZOOM_PARAMS);
		mZoomControls.setVisibility(View.VISIBLE);
		
		// Fallback address, kept for -1 and for any value outside 0 to 6.
		String mappa_completa = "http://www.google.it";
		
		// Each value from 0 to 6 selects exactly one image; the tests are disjoint, so their order
		// does not matter.
		if (mappalinea==0)
		{
			mappa_completa="http://maps.example/android/linee/linea1.jpg";
		}
		else if (mappalinea==1)
		{
			mappa_completa="http://maps.example/android/linee/linea2.jpg";
		}
		else if (mappalinea==2)
		{
			mappa_completa="http://maps.example/android/linee/circumvesuviana.jpg";
		}
		else if (mappalinea==4)
		{
			mappa_completa="http://maps.example/android/linee/linea_6.jpg";
		}
		else if (mappalinea==5)
		{
			mappa_completa="http://maps.example/android/linee/cumana.jpg";
		}
		else if (mappalinea==3)
		{
			mappa_completa="http://maps.example/android/linee/circumflegrea.jpg";
		}
		else if (mappalinea==6)
		{
			mappa_completa="http://maps.example/android/linee/lineaarcobaleno.jpg";
		}
		
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(mappa_completa);	
		// LineeClient keeps any link followed from the page inside this WebView.
		webview.setWebViewClient(new LineeClient()); 
    }
}
