/*
 * Builds a screen listing the stations of one line, chosen by an integer index passed in the
 * launching intent. onCreate reads the index and puts a tappable title row in one table. It then
 * adds one row per station to a second table, each row pairing the line's icon with a station
 * name. stazioniLinea and getIdIcon turn the same 0–6 index into a string array and a drawable, in
 * the same order as the line list in calcolaorari. Tapping the title opens the Linee screen for
 * the same line when a network is active.
 */
package it.mibemex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

public class StazioniTable extends Activity {

	/**
	 * Table that receives the station rows; the title row goes into a separate table,
	 * tabellaStazioni0.
	 */
	private TableLayout tl0;

	private int lineaSelezionata;

	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.stazionitable);

		context = getApplicationContext();

		Intent intentStazioni = getIntent();

		// The extra key is prefixed with the package name, and the value is -1 when the extra is
		// absent, which neither lookup method maps to a line.
		lineaSelezionata = intentStazioni.getIntExtra(getPackageName() + ".lineaSelezionata", -1);

		tl0 = (TableLayout) findViewById(R.id.tabellaStazioni);

		TableLayout tableLayoutStazioni = (TableLayout) findViewById(R.id.tabellaStazioni0);

		TableRow tableRowTitle = new TableRow(this);
		// The title row takes id 0 while station rows take ids from 2 upward, so the ids in this
		// activity do not collide.
		tableRowTitle.setId(0);
		tableRowTitle.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		tableRowTitle.setGravity(Gravity.CENTER);

		String[] stazioni = stazioniLinea(lineaSelezionata);

		TextView tableTitle = new TextView(this);
		tableTitle.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		tableTitle.setText(this.getString(R.string.station_map));
		tableTitle.setGravity(Gravity.CENTER);
		tableTitle.setTextColor(Color.parseColor("#3366CC"));
		tableTitle.setTextSize(30f);
		tableTitle.setTypeface(Typeface.DEFAULT_BOLD);
		tableTitle.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

				// getActiveNetworkInfo returns null when no network is active, in which case the
				// dialog is shown instead of opening the map screen.
				NetworkInfo ni = cm.getActiveNetworkInfo();

				if (ni == null) {

					AlertDialog.Builder adb = new AlertDialog.Builder(StazioniTable.this);
					adb.setTitle("Error");

					adb.setMessage(getString(R.string.dialog_menu_internet));
					adb.setPositiveButton("Ok", null);
					adb.show();

				} else {

					// gestione intent

					Intent intentViewLinea = new Intent(context, Linee.class);

					// Forwards the same line index under a ".mappaLinea" key for Linee to read.
					intentViewLinea.putExtra(getPackageName() + ".mappaLinea", lineaSelezionata);

					startActivity(intentViewLinea);
				}
			}
		});

		// aggiungo il titolo alla tabella

		tableRowTitle.addView(tableTitle);
		tableLayoutStazioni.addView(tableRowTitle, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// aggiungo le stazioni della linea selezionata alla TableRow

		for (int i = 2; i < stazioni.length + 1; i++) {

			// The loop starts at 2 and reads stazioni[i - 1], so the array's first element is not
			// shown. With 5 entries, i runs 2 to 5 and shows elements 1 to 4.
			TableRow tableRowTemp = new TableRow(this);
			tableRowTemp.setId(i);
			tableRowTemp.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			ImageView iconLineaTemp = new ImageView(this);
			iconLineaTemp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Every station row repeats the same line icon, picked once per row from the selected
			// index.
			iconLineaTemp.setImageResource(getIdIcon(lineaSelezionata));

			if (i == (stazioni.length + 1)) {

				iconLineaTemp.setPadding(0, 0, 0, 2);
			}

			TextView textLineaTemp = new TextView(this);
			textLineaTemp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			textLineaTemp.setText(stazioni[i - 1]);
			textLineaTemp.setTextColor(Color.parseColor("#3366CC"));
			textLineaTemp.setPadding(0, 15, 0, 0);
			textLineaTemp.setTextSize(15f);
			textLineaTemp.setTypeface(Typeface.DEFAULT_BOLD);

			tableRowTemp.addView(iconLineaTemp);
			tableRowTemp.addView(textLineaTemp);

			tl0.addView(tableRowTemp, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Maps the line index to its station-table icon. Indices 4, 5 and 6 take the l6, l7 and l8
	 * drawables, and any other value returns 0.
	 */
	public int getIdIcon(int lineaSelezionata) {

		int x = 0;

		if (lineaSelezionata == 0) {

			x = R.drawable.ic_table_stazioni_l1;

		} else if (lineaSelezionata == 1) {

			x = R.drawable.ic_table_stazioni_l2;

		} else if (lineaSelezionata == 2) {

			x = R.drawable.ic_table_stazioni_l3;

		} else if (lineaSelezionata == 3) {

			x = R.drawable.ic_table_stazioni_l4;

		} else if (lineaSelezionata == 4) {

			x = R.drawable.ic_table_stazioni_l6;

		} else if (lineaSelezionata == 5) {

			x = R.drawable.ic_table_stazioni_l7;

		} else if (lineaSelezionata == 6) {

			x = R.drawable.ic_table_stazioni_l8;

		}

		return x;

	}

	/**
	 * Returns the station names for the line index, in the same 0–6 order as getIdIcon, and null
	 * for any other value.
	 */
	private String[] stazioniLinea(int lineaSelezionata) {

		Resources res = getResources();

		if (lineaSelezionata == 0) {

			return res.getStringArray(R.array.linea1_array);

		} else if (lineaSelezionata == 1) {

			return res.getStringArray(R.array.linea2_array_partenza);

		} else if (lineaSelezionata == 2) {

			return res.getStringArray(R.array.circumvesuviana_array);

		} else if (lineaSelezionata == 3) {

			return res.getStringArray(R.array.circumflegrea_array_partenza);

		} else if (lineaSelezionata == 4) {

			return res.getStringArray(R.array.linea6_array);

		} else if (lineaSelezionata == 5) {

			return res.getStringArray(R.array.cumana_array_partenza);

		} else if (lineaSelezionata == 6) {

			return res.getStringArray(R.array.lineaarcobaleno_array);

		} else {

			return null;
		}
	}

}
