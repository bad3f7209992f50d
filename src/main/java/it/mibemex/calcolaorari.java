/*
 * Shows the seven lines as table rows, each with an icon, the line name and an arrow, and opens
 * the Orari timetable screen for the tapped line. The row's view id doubles as the line index.
 * onCreate sets it to the array position, and the click listener reads it back through v.getId()
 * and passes it on under the ".myLinea" key. The index order, from Linea 1 through Linea
 * Arcobaleno, matches the one used by StazioniTable and online, so reordering here shifts what
 * those screens show.
 */
package it.mibemex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

public class calcolaorari extends Activity {
	
	private Context mcontext;
	
	/**
	 * Holds the intent built by the most recent row click; it is replaced on every click.
	 */
	private Intent intentOrari;
	
	private TableLayout tl0;
	
			
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_calcolaorari_old);
       
   	mcontext = getApplicationContext();
	
	// linee and idIcon are parallel arrays read with the same i, so both must keep the same length
	// and order.
	String[] linee = {"Linea 1", "Linea 2", "Circumvesuviana", "Circumflegrea", "Linea 6", "Cumana",
			"Linea Arcobaleno" };
	
	int idIcon[] = { R.drawable.ic_table_linee_l1, R.drawable.ic_table_linee_l2, R.drawable.ic_table_linee_l3, R.drawable.ic_table_linee_l4
			, R.drawable.ic_table_linee_l6, R.drawable.ic_table_linee_l7, R.drawable.ic_table_linee_l8 } ;
    
	
	tl0 = (TableLayout) findViewById(R.id.table2);
	
	for (int i = 0 ; i < linee.length; i++) {
		
		TableRow tableRowTemp = new TableRow(this);
		// The click handler reads this id back as the line index, so it must stay equal to i.
		tableRowTemp.setId(i);
		tableRowTemp.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		ImageView iconLineaTemp = new ImageView(this);
		iconLineaTemp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		iconLineaTemp.setImageResource(idIcon[i]);
		iconLineaTemp.setPadding(0, 5, 0, 5);
		
		TextView textLineaTemp = new TextView(this);
		textLineaTemp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textLineaTemp.setText(linee[i]);
		textLineaTemp.setTextColor(Color.parseColor("#3366CC"));
		textLineaTemp.setPadding(0, 11, 0, 9);
		textLineaTemp.setTextSize(15f);
		textLineaTemp.setTypeface(Typeface.DEFAULT_BOLD);
		
		// ... aggiunta icona freccia
		
		ImageView frecciaLineaTemp = new ImageView(this);
		frecciaLineaTemp.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		frecciaLineaTemp.setImageResource(R.drawable.linea_selezionata);
		frecciaLineaTemp.setPadding(0, 20, 0, 0);
		
		tableRowTemp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
				
			    NetworkInfo ni = cm.getActiveNetworkInfo(); 
			    
			    // With no active network getActiveNetworkInfo gives null, and an error dialog is
			    // shown instead of navigating.
			    if (ni == null) {
			    	
			    	AlertDialog.Builder adb = new AlertDialog.Builder(calcolaorari.this);
			   	    adb.setTitle("Error");

			   	    adb.setMessage(getString(R.string.dialog_menu_internet));
			   	    adb.setPositiveButton("Ok", null);
			   	    adb.show();
			   	
			    } else {
			    	
			    	// gestione intent
					
					intentOrari = new Intent(mcontext, Orari.class);
					
					// v is the clicked row, so its id is the line position; the third row, for
					// example, sends 2 for Circumvesuviana.
					intentOrari.putExtra(getPackageName() + ".myLinea", v.getId());
					
					startActivity(intentOrari);
			    	
			    }

			}
		});
		
		tableRowTemp.addView(iconLineaTemp);
		tableRowTemp.addView(textLineaTemp);
		tableRowTemp.addView(frecciaLineaTemp);

		tl0.addView(tableRowTemp, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
	}
	
	
}

}
