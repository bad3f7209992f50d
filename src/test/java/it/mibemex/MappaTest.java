/*
 * Robolectric tests of the map screen, reached from the home grid. They learn which part of the
 * 320x240 map the zoom view draws by catching the source rectangle passed to drawBitmap. They
 * check that the zoom buttons, a one-finger drag and a two-finger pinch move that rectangle as
 * SimpleZoomListener and ImageZoomView compute it.
 */
package it.mibemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MappaTest {

	/** The part of the map, 320x240, that the view draws. */
	private static Rect drawn(View view) {
		final Rect[] part = new Rect[1];
		// The anonymous Canvas keeps only the source rectangle of the last drawBitmap call, and
		// copies it because ImageZoomView reuses its Rect.
		view.draw(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
				part[0] = new Rect(src);
			}
		});
		// Null when the view drew no bitmap.
		return part[0];
	}

	private static ActivityController<Mappa> openMap() {
		// Starting Mappa with the intent from the home tap opens it the way the app does.
		return Robolectric.buildActivity(Mappa.class, HomeActivityTest.tapHome(0)).setup();
	}

	@Test
	public void zoomButtonsStepByTwoAndStopAtOne() {
		ActivityController<Mappa> controller = openMap();
		Mappa mappa = controller.get();
		View map = mappa.findViewById(R.id.zoomview);
		ViewGroup zoom = (ViewGroup) mappa.findViewById(R.id.zoomControls);
		View zoomOut = zoom.getChildAt(0), zoomIn = zoom.getChildAt(1);
		assertEquals(new Rect(0, 0, 320, 240), drawn(map));
		zoomIn.performClick();
		// 106 of 320 is a third of the width, so one tap took the zoom from 1 to 3; the next
		// rectangle, 64 wide, is zoom 5.
		assertEquals(new Rect(107, 80, 213, 160), drawn(map));
		zoomIn.performClick();
		assertEquals(new Rect(128, 96, 192, 144), drawn(map));
		zoomOut.performClick();
		zoomOut.performClick();
		zoomOut.performClick();
		// Three taps down from 5 give 3, then 1, then still 1, so the whole map shows again.
		assertEquals(new Rect(0, 0, 320, 240), drawn(map));
		// Runs the remaining lifecycle steps, so Mappa's pause, stop and destroy code also runs in
		// this test.
		controller.pause().stop().destroy();
	}

	private static MotionEvent event(int action, float... xy) {
		// xy holds one x, y pair per finger, and each pointer's id is its index.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same. The remaining arguments set meta state and
		// buttons to 0, both precisions to 1, and device, edge flags, source and flags to 0.
		return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void dragPansAndPinchZooms() {
		Mappa mappa = openMap().get();
		View map = mappa.findViewById(R.id.zoomview);
		float w = map.getWidth(), h = map.getHeight();
		// A zero width would make SimpleZoomListener divide by zero during the drag, so the view
		// must already have been laid out.
		assertNotEquals(0f, w);
		map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, w / 2, h / 2));
		// A move from w/2 to w/4 is dx = -0.25 at zoom 1, so pan x goes from 0.5 to 0.75 and left
		// = 0.75 * 320 - 160 = 80.
		map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, w / 4, h / 2));
		// SimpleZoomListener ignores ACTION_UP, so this only ends the gesture.
		map.dispatchTouchEvent(event(MotionEvent.ACTION_UP, w / 4, h / 2));
		// A drag of a quarter of the view to the left shows the quarter of the map to the right.
		assertEquals(new Rect(80, 0, 400, 240), drawn(map));

		map.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, w / 2 - 10, h / 2));
		// The pointer-index bits mark finger 1 as the one going down, and the listener records a
		// spacing of 20.
		map.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				w / 2 - 10, h / 2, w / 2 + 10, h / 2));
		// A spacing of 40 over 20 gives zoom 2 with the pan still at 0.75, 0.5: width 160, left
		// 240 - 80 = 160, top 120 - 60 = 60.
		map.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, w / 2 - 20, h / 2, w / 2 + 20, h / 2));
		// The fingers twice as far apart: zoom 2 around the same pan point.
		assertEquals(new Rect(160, 60, 320, 180), drawn(map));
		// Zooming out from there stops at 1.
		((ViewGroup) mappa.findViewById(R.id.zoomControls)).getChildAt(0).performClick();
		// The pan is kept, so at zoom 1 the drag's rectangle comes back.
		assertEquals(new Rect(80, 0, 400, 240), drawn(map));
	}
}
