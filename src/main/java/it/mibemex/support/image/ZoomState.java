/*
 * Holds three floats that are read and written through getters and setters. All three start at 0,
 * so the zoom has to be set before a view divides by it.
 */
package it.mibemex.support.image;

import java.util.Observable;

/**
 * Zoom and pan of the map, shared by the view that draws it and the controls that change it. Pan
 * is the point of the image at the centre of the view, from 0 to 1 on each axis. A setter that
 * changes a value marks the state changed, so that notifyObservers() reaches the observers.
 */
public class ZoomState extends Observable {

	private float mZoom;
	private float mPanX;
	private float mPanY;

	public float getZoom() {
		return mZoom;
	}

	public void setZoom(float zoom) {
		// An equal value leaves the changed flag as it was, so notifyObservers after a setter that
		// changed nothing reaches no observer unless another setter marked a change.
		if (zoom != mZoom) {
			mZoom = zoom;
			setChanged();
		}
	}

	public float getPanX() {
		return mPanX;
	}

	public void setPanX(float panX) {
		if (panX != mPanX) {
			mPanX = panX;
			setChanged();
		}
	}

	public float getPanY() {
		return mPanY;
	}

	public void setPanY(float panY) {
		if (panY != mPanY) {
			mPanY = panY;
			setChanged();
		}
	}
}
