/*
 * Builds the list of transit lines as a table at runtime, one row per name, each with an icon, the
 * bold name and an arrow image. Tapping a row starts StazioniTable and passes the row's index as
 * an integer extra. The name and icon arrays are matched by position, and one intent object is
 * reused for every tap.
 */
package it.mibemex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

public class LineeTable extends Activity {
	
	private TableLayout tl0;

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.act_calcolaorari_old);

	 		// The position in this array is the value sent on a tap, so reordering it changes what
	 		// StazioniTable receives.
	 		String[] linee = new String[] {"Linea 1", "Linea 2", "Circumvesuviana", "Circumflegrea", "Linea 6", "Cumana", "Linea Arcobaleno"};
	  		// Created once and reused: each tap overwrites the same extra before starting the
	  		// activity.
	  		intentLinea = new Intent(this, StazioniTable.class);
	        	  		
	 		// Must have at least as many entries as linee, since icon[i] is read for every row.
	 		int icon[] ={R.drawable.ic_table_linee_l1, R.drawable.ic_table_linee_l2,
						 R.drawable.ic_table_linee_l3, R.drawable.ic_table_linee_l4,
						 R.drawable.ic_table_linee_l6, R.drawable.ic_table_linee_l7,
						 R.drawable.ic_table_linee_l8};
	 		
	 		tl0 = (TableLayout) findViewById(R.id.table2);
	 	    
	 	    for(int i = 0; i < linee.length; i ++){
	 	       
	 	        // Creating a new row
	 	        TableRow tableRowTemp = new TableRow(this);
	 	        // The row id carries the index i, which onClick reads back through v.getId(); for
	 	        // example, tapping the fifth row sends 4.
	 	        tableRowTemp.setId(i);
	 	        tableRowTemp.setLayoutParams(new LayoutParams(
	 	            LayoutParams.FILL_PARENT,
	 	            LayoutParams.WRAP_CONTENT));
	 	       
	 	        // Creating an ImageView
	 	        ImageView iconLineaTemp = new ImageView(this);
	 	        iconLineaTemp.setLayoutParams(new LayoutParams(
	 	            LayoutParams.WRAP_CONTENT,
	 	            LayoutParams.WRAP_CONTENT));
	 	        iconLineaTemp.setImageResource(icon[i]);
	 	        // Padding values here are raw pixels.
	 	        iconLineaTemp.setPadding(0,5,0,5);
	 	        
	 	        // Creating a Text View
	 	        TextView textLineaTemp = new TextView(this);
	 	        textLineaTemp.setLayoutParams(new LayoutParams(
	 	            LayoutParams.WRAP_CONTENT,
	 	            LayoutParams.WRAP_CONTENT));
	 	        textLineaTemp.setText(linee[i]);
	 	        textLineaTemp.setTextColor(Color.parseColor("#3366CC"));
	 	        textLineaTemp.setPadding(0,11,0,9);
	 	        // The size is in scaled pixels, the default unit of TextView.
	 	        textLineaTemp.setTextSize(15);
	 	        textLineaTemp.setTypeface(Typeface.DEFAULT_BOLD);
	 	                
	 	        // Creating an ImageView
	 	        ImageView frecciaLineaTemp = new ImageView(this);
	 	        frecciaLineaTemp.setLayoutParams(new LayoutParams(
	 	            LayoutParams.WRAP_CONTENT,
	 	            LayoutParams.WRAP_CONTENT));
	 	        frecciaLineaTemp.setImageResource(R.drawable.linea_selezionata);
	 	        frecciaLineaTemp.setPadding(0,20,0,0);
	 	        
	 	        tableRowTemp.setOnClickListener(new View.OnClickListener() {
	 	        	
	 				public void onClick(View v) {
	 					final String pkg = getPackageName();
	 					intentLinea.putExtra(pkg + ".lineaSelezionata", v.getId());
	 					startActivity(intentLinea);
	 				}
	 			});
	 	        
	 	       // Adding views to the row
	 	        tableRowTemp.addView(iconLineaTemp);
	 	        tableRowTemp.addView(textLineaTemp);    
	 	        tableRowTemp.addView(frecciaLineaTemp);     
	 	        
	 	        // Rows get TableLayout params here because the table, not the row, is their
	 	        // parent.
	 	        tl0.addView(tableRowTemp, new TableLayout.LayoutParams(
	 	            LayoutParams.FILL_PARENT,
	 	            LayoutParams.WRAP_CONTENT));      
	 	    }
	 	    
	    }
	 	 
	 private Intent intentLinea;
	
}
