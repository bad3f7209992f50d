/*
 * Shows the bundled metro map bitmap in a pinch-and-pan zoom view, with buttons that step the
 * zoom. One ZoomState is shared by the touch listener, the view and the buttons, and each change
 * is followed by notifyObservers so the watchers of the state see it. onDestroy releases the
 * bitmap and detaches the listener and observers.
 */
package it.mibemex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ZoomControls;

import it.mibemex.support.image.ImageZoomView;
import it.mibemex.support.image.SimpleZoomListener;
import it.mibemex.support.image.ZoomState;

public class Mappa extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map);
        
        mZoomState = new ZoomState();
        
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_metro);
        
        mZoomListener = new SimpleZoomListener();
        mZoomListener.setZoomState(mZoomState);
        
        mZoomView = (ImageZoomView) findViewById(R.id.zoomview);
        mZoomView.setZoomState(mZoomState);
        mZoomView.setImage(mBitmap);
        mZoomView.setOnTouchListener(mZoomListener);      
        
        System.out.println("ZoomPartenza: "+mZoomState.getZoom());
        
        ZoomControls zc = (ZoomControls) findViewById(R.id.zoomControls);
    	zc.setOnZoomInClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				System.out.println("Zoom+: "+mZoomState.getZoom());
				// Zooming in adds 2 with no upper limit, so 1 becomes 3 and then 5.
				mZoomState.setZoom(mZoomState.getZoom()+2);
				mZoomState.notifyObservers();
			}
		});
    	zc.setOnZoomOutClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				System.out.println("Zoom-: "+mZoomState.getZoom());
				// Zooming out moves down by 2 but stops at 1, also from a zoom that touch left
				// between the steps.
				if (mZoomState.getZoom()>1)
					{
						// For example, 5 goes to 3 and then 1, while 2.5 goes straight to 1.
						mZoomState.setZoom(Math.max(1, mZoomState.getZoom()-2));
						mZoomState.notifyObservers();
					}
			}
		}); 
        
        // Runs after the view and the listener share the state, so the centred, unzoomed start
        // reaches both.
        resetZoomState();        
    }
	
	private SimpleZoomListener mZoomListener;
	private ImageZoomView mZoomView;
	private ZoomState mZoomState;
	private Bitmap mBitmap;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixel memory; the view must not draw it after this.
		mBitmap.recycle();
		mZoomView.setOnTouchListener(null);
		mZoomState.deleteObservers();
	}
	
	private void resetZoomState() {
		// A pan of 0.5 on both axes centres the image.
		mZoomState.setPanX(0.5f);
		mZoomState.setPanY(0.5f);
		mZoomState.setZoom(1f);
		mZoomState.notifyObservers();
	}
}
