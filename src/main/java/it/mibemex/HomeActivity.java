/*
 * Shows the home screen as a two-column grid filled by ImageAdapter and turns a tap on a cell into
 * an action. The first three positions start the map, line-list and timetable screens, and the
 * fourth opens an information dialog built from a custom layout. Positions above three do nothing.
 * The click listener shares the intent field and the application context captured in onCreate.
 */
package it.mibemex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import it.mibemex.support.ImageAdapter;

public class HomeActivity extends Activity {
	
	private Context mContext;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        // Kept in a field so the click listener can build intents after onCreate has returned.
        mContext=getApplicationContext();
        
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setNumColumns(2);
        gridview.setAdapter(new ImageAdapter(this));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	
            	if (position==0)
            	{
	            	// Each target screen is started with an intent that carries no extras.
	            	intent = new Intent(mContext, Mappa.class);
	                startActivity(intent);
            	}
            	
            	else if (position==1)
            	{
            		intent = new Intent(mContext, LineeTable.class);
                    startActivity(intent);
            	}
            	
            	else if (position==2)
            	{
            		intent = new Intent(mContext, calcolaorari.class);
                    startActivity(intent);
            	}
            	
            	else if (position==3)
            	{            		
            		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.custom_dialog,(ViewGroup) findViewById(R.id.layout_root));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(getString(R.string.dialog_home_title));
                    text.setTypeface(Typeface.DEFAULT_BOLD);
                    
                    ImageView image = (ImageView) layout.findViewById(R.id.image);
                    image.setImageResource(R.drawable.icon_dialog);

                    TextView text2 = (TextView) layout.findViewById(R.id.text2);
                    text2.setText(getString(R.string.dialog_home_body));

                    // The builder gets the activity rather than mContext, because an AlertDialog
                    // needs an Activity window to attach to.
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this); 
                    builder.setView(layout); 
                    // A null listener means Ok only closes the dialog.
                    builder.setPositiveButton("Ok", null);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
            		
            	}
            }
        });        
    }
	
	/**
	 * Reassigned on every navigating tap, so it holds only the last intent started.
	 */
	private Intent intent;

}
