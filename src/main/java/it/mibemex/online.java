/*
 * Shows a timetable for one line in a WebView, choosing the page from the line index passed in the
 * intent. onCreate reads the ".myLinea" extra and attaches the WebView's zoom controls to the
 * bottom of the activity's content frame. It then picks a URL for indices 0–6 and loads it with
 * JavaScript enabled. An index outside that range, including the -1 default for a missing extra,
 * keeps the fallback URL.
 */
package it.mibemex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class online extends Activity {
	
	WebView webview;
	/**
	 * Places the zoom controls full width along the bottom of the content FrameLayout.
	 */
	private static final FrameLayout.LayoutParams ZOOM_PARAMS = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	
	
@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orari);
      
        Intent intent = getIntent();
        
        String pkg = getPackageName();
        
        int linea = intent.getIntExtra(pkg + ".myLinea", -1);
        
        webview = (WebView) findViewById(R.id.orari);
        
       
        // android.R.id.content is the frame holding the layout set above, so the zoom controls
        // overlay the WebView instead of replacing it.
        FrameLayout mContentView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
		View zoom = webview.getZoomControls();
		mContentView.addView(zoom, ZOOM_PARAMS);
		zoom.setVisibility(View.VISIBLE);
		
        String url = "http://www.google.it";
        
        // Indices 0, 4 and 6 load images, and 3 and 5 load HTML pages on the same host. Indices 1
        // and 2 load external timetable sites.
        if (linea == 0) {
        	
        	url = "http://timetables.example/android/orari/linea1.jpg";
        	
        } else if (linea == 1) {
        	
        	url = "http://mobile.trenitalia.com/(S(3mzdsvivl1ihcw3sidqi5b45))/W2/OrarioXHTML.aspx";

        } else if (linea == 2) {
        
    	    url = "http://servizi.vesuviana.it/Orari/integrazione2/OrarioDinamico/www/Front/test.asp?lang=it";

        } else if (linea == 4) {
            
        	url = "http://timetables.example/android/orari/linea6.jpg";

        } else if (linea == 5) {
        
        url = "http://timetables.example/android/orari/cumana.html";

        } else if (linea == 3) {
        
        	url = "http://timetables.example/android/orari/circumflegrea.html";
    	
        } else if (linea == 6) {
        
    	    url = "http://timetables.example/android/orari/lineaarcobaleno.jpg";
        }
        
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(url);
        webview.setWebViewClient(new OrariClient()); 
                       
    }

}
