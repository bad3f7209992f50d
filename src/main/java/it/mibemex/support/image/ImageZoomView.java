/*
 * Keeps a bitmap and a ZoomState and draws only the part of the bitmap that the state selects.
 * setZoomState moves this view's registration from the old state to the new one, and every
 * notification invalidates the view, so onDraw computes the source rectangle again from zoom and
 * pan. Both setImage and setZoomState must have been called before the first draw, because onDraw
 * reads both fields directly.
 */
package it.mibemex.support.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws the part of the bitmap that its ZoomState selects over the whole view: zoom 1 shows the
 * whole image, zoom z shows 1/z of it around the pan point. Redraws on each notification.
 */
public class ImageZoomView extends View implements Observer {

	private Bitmap mBitmap;
	private ZoomState mState;
	private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect mRectSrc = new Rect();
	private final Rect mRectDst = new Rect();

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		mBitmap = bitmap;
		invalidate();
	}

	public void setZoomState(ZoomState state) {
		if (mState != null) {
			// Dropping the old registration stops an earlier state from going on redrawing this
			// view.
			mState.deleteObserver(this);
		}
		mState = state;
		mState.addObserver(this);
		invalidate();
	}

	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float width = mBitmap.getWidth() / mState.getZoom();
		float height = mBitmap.getHeight() / mState.getZoom();
		// For example, a 320x240 bitmap at zoom 3 with pan 0.5, 0.5 gives width 106.67, height 80,
		// left 160 - 53.33 = 106.67 and top 120 - 40 = 80.
		float left = mState.getPanX() * mBitmap.getWidth() - width / 2;
		float top = mState.getPanY() * mBitmap.getHeight() - height / 2;
		// The 106.67, 80 example rounds to 107, 80, 213, 160. Near an edge the rectangle can reach
		// past the bitmap, and it is used as it is.
		mRectSrc.set(Math.round(left), Math.round(top), Math.round(left + width), Math.round(top + height));
		// The chosen part is stretched over the whole view, so its proportions follow the view,
		// not the bitmap.
		mRectDst.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(mBitmap, mRectSrc, mRectDst, mPaint);
	}
}
