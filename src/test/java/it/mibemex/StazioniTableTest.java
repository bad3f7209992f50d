/*
 * Robolectric tests of a line's station table, reached from the home grid through the line list.
 * They check the rows built from the line's station array, the line's icon, the map page that a
 * tap on the title opens, and the error dialog shown when there is no network.
 */
package it.mibemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StazioniTableTest {

	/** From the home grid, opens the lines and taps the line at that row. */
	private static StazioniTable openLine(int line) {
		LineeTable lines = Robolectric.buildActivity(LineeTable.class, HomeActivityTest.tapHome(1)).setup().get();
		TableLayout table = (TableLayout) lines.findViewById(R.id.table2);
		// Seven line rows must exist before a row is tapped by index.
		assertEquals(7, table.getChildCount());
		table.getChildAt(line).performClick();
		Intent next = shadowOf(lines).getNextStartedActivity();
		// The intent started by the row tap is used to build StazioniTable, so the table gets
		// whatever the tap put in it.
		return Robolectric.buildActivity(StazioniTable.class, next).setup().get();
	}

	private static Intent tapTitle(Activity stations) {
		TableLayout title = (TableLayout) stations.findViewById(R.id.tabellaStazioni0);
		((TableRow) title.getChildAt(0)).getChildAt(0).performClick();
		return shadowOf(stations).getNextStartedActivity();
	}

	@Test
	public void lineShowsItsStationsWithItsIconAndItsMap() {
		StazioniTable stations = openLine(3);
		String[] circumflegrea = stations.getResources().getStringArray(R.array.circumflegrea_array_partenza);
		TableLayout table = (TableLayout) stations.findViewById(R.id.tabellaStazioni);
		// One row fewer than the array, because the array's first entry stands for the spinner's
		// prompt.
		assertEquals(circumflegrea.length - 1, table.getChildCount());
		TableRow first = (TableRow) table.getChildAt(0);
		assertEquals("Montesanto", ((TextView) first.getChildAt(1)).getText().toString());
		ImageView icon = (ImageView) first.getChildAt(0);
		// Row 3 uses the l4 icon, so the icon's number is one more than the row index.
		assertEquals(R.drawable.ic_table_stazioni_l4, shadowOf(icon.getDrawable()).getCreatedFromResId());

		Linee map = Robolectric.buildActivity(Linee.class, tapTitle(stations)).setup().get();
		WebView page = (WebView) map.findViewById(R.id.linee_singole);
		// The shadow WebView only records the address it was given; nothing is fetched.
		assertEquals("http://maps.example/android/linee/circumflegrea.jpg", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void withoutNetworkTheTitleShowsTheErrorDialog() {
		StazioniTable stations = openLine(0);
		// Going offline only after the table has opened, so only the tap on the title is refused.
		OrariTest.noNetwork();
		// No map activity is started; the error dialog is shown instead.
		assertNull(tapTitle(stations));
		OrariTest.assertErrorDialog();
	}
}
