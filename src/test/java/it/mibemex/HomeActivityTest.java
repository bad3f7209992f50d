/*
 * Robolectric tests of the home screen. They build HomeActivity, check that the grid's adapter
 * gives four cells labelled Mappa, Linee, Orari and Info, and check that tapping each cell starts
 * the matching activity or, for the fourth cell, shows a dialog instead. The other test classes
 * use tapHome to reach each screen as a user would.
 */
package it.mibemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Taps the home grid at a position and gives the activity it started, or null. */
	static Intent tapHome(int position) {
		// A new activity is built on each call, so every tap starts from a fresh home screen.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		// The view, the position and the id are all taken from the position, which matches
		// ImageAdapter, whose item id is its position.
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Gives null when the tap opened no activity.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void gridShowsFourLabelledEntriesThatOpenTheirScreens() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		String[] labels = { "Mappa", "Linee", "Orari", "Info" };
		assertEquals(4, grid.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			// A null convertView makes the adapter build a new TextView, whatever the grid has
			// laid out.
			TextView item = (TextView) grid.getAdapter().getView(i, null, grid);
			assertEquals(labels[i], item.getText().toString());
		}
		assertEquals(Mappa.class.getName(), tapHome(0).getComponent().getClassName());
		assertEquals(LineeTable.class.getName(), tapHome(1).getComponent().getClassName());
		assertEquals(calcolaorari.class.getName(), tapHome(2).getComponent().getClassName());
	}

	@Test
	public void infoShowsTheDialogWithTitleIconAndBody() {
		// The info cell starts no activity; it shows the dialog checked below.
		assertEquals(null, tapHome(3));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(true, dialog.isShowing());
		TextView title = (TextView) dialog.findViewById(R.id.text);
		assertEquals(dialog.getContext().getString(R.string.dialog_home_title), title.getText().toString());
		ImageView icon = (ImageView) dialog.findViewById(R.id.image);
		// The shadow records which drawable resource the icon was made from, since a Drawable
		// carries no id of its own.
		assertEquals(R.drawable.icon_dialog, shadowOf(icon.getDrawable()).getCreatedFromResId());
		TextView body = (TextView) dialog.findViewById(R.id.text2);
		assertEquals(dialog.getContext().getString(R.string.dialog_home_body), body.getText().toString());
	}
}
