/*
 * Turns touch events into changes of a shared ZoomState. ACTION_DOWN and the pointer events record
 * the starting finger position or the spacing between fingers. Each ACTION_MOVE then scales the
 * zoom by the change in spacing, or shifts the pan by how far the finger travelled, and notifies
 * the observers. setZoomState must be called before the first move.
 */
package it.mibemex.support.image;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the map: one finger dragging pans it, two fingers pinching apart or together zoom it.
 * Each change goes to the ZoomState and is notified.
 */
public class SimpleZoomListener implements View.OnTouchListener {

	private ZoomState mState;

	private float mX;
	private float mY;
	/**
	 * The spacing between the fingers at the last pinch step; the zoom changes by the current
	 * spacing divided by this.
	 */
	private float mDistance;

	public void setZoomState(ZoomState state) {
		mState = state;
	}

	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mX = event.getX();
			mY = event.getY();
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mDistance = distance(event);
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// The finger left on the screen goes on panning from where it is.
			int other = event.getActionIndex() == 0 ? 1 : 0;
			mX = event.getX(other);
			mY = event.getY(other);
			break;

		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float distance = distance(event);
				// For example, a spacing of 20 followed by 40 multiplies the zoom by 2; no lower
				// or upper limit is applied here.
				mState.setZoom(mState.getZoom() * distance / mDistance);
				mDistance = distance;
			} else {
				// The image follows the finger: a drag of the whole view width moves the pan by
				// the visible part of the image.
				float dx = (event.getX() - mX) / v.getWidth();
				float dy = (event.getY() - mY) / v.getHeight();
				// For example, in a 320-wide view at zoom 1, a drag from 160 to 80 gives dx =
				// -0.25, so pan x rises from 0.5 to 0.75.
				mState.setPanX(mState.getPanX() - dx / mState.getZoom());
				mState.setPanY(mState.getPanY() - dy / mState.getZoom());
				mX = event.getX();
				mY = event.getY();
			}
			mState.notifyObservers();
			break;
		}
		// Returning true claims the whole gesture, so the later MOVE and UP events keep arriving
		// here.
		return true;
	}

	private static float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
