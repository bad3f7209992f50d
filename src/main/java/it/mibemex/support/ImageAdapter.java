/*
 * Supplies the four cells of the home grid. Each position picks the same index in an icon array
 * and a label array, and getView builds a TextView, or reuses one, to show the icon above the
 * label.
 */
package it.mibemex.support;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.mibemex.R;

/**
 * The entries of the home grid: an icon with a word under it. HomeActivity reads the tapped
 * position, so the order here is map, lines, timetables, info.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;

	/**
	 * Must keep the same length as mLabels: getCount reads this array, so a shorter mLabels would
	 * make getView throw.
	 */
	private int[] mThumbIds = { R.drawable.icon_map, R.drawable.icon_line, R.drawable.icon_timetable,
			R.drawable.icon_info };

	private String[] mLabels = { "Mappa", "Linee", "Orari", "Info" };

	public ImageAdapter(Context c) {
		mContext = c;
	}

	public int getCount() {
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		return mLabels[position];
	}

	public long getItemId(int position) {
		// The id is the position itself, so a tap on the grid reports the same number as position
		// and id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView item;

		// A recycled cell keeps the gravity and padding it was given when it was made; only its
		// icon and text are set again below.
		if (convertView == null) {
			item = new TextView(mContext);
			item.setGravity(Gravity.CENTER);
			item.setPadding(8, 8, 8, 8);
		} else {
			item = (TextView) convertView;
		}

		item.setCompoundDrawablesWithIntrinsicBounds(0, mThumbIds[position], 0, 0);
		item.setText(mLabels[position]);
		return item;
	}
}
