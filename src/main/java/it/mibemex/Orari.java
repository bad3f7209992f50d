/*
 * Shows the timetable of one transit line, chosen by an integer extra in the launching intent,
 * with two spinners for the departure and arrival stops. Each spinner selection stores its
 * position and calls choiceParser, which works out the direction from the two positions and loads
 * that line's XML timetable into a new myParser. The entries for the chosen stops are split on '#'
 * into departure and arrival time arrays, and BackgroundWorker turns them into orario rows in the
 * list adapter. The buttons read these shared fields, so they show the data from the last spinner
 * selection.
 */
package it.mibemex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import it.mibemex.support.orario;
import it.mibemex.support.orarioAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class Orari extends Activity {
	
	/**
	 * Parsed timetable entries from the latest choiceParser call; they are copied into temp so
	 * they can be indexed by spinner position.
	 */
	private ArrayList<myLinee> linee;
	
	/**
	 * Spinner positions, both 0 until a selection arrives; choiceParser compares them to set
	 * direzione.
	 */
	private int posizione_from, posizione_to;
	
	private myParser parser;
	
	private ListView listview;
	
	/**
	 * Entry i lines up with stop i in the spinners, so a stop's times are read as temp[position].
	 */
	private myLinee[] temp;
	
	/**
	 * Parallel arrays: index i of the departures is paired with index i of the arrivals when the
	 * list rows are built.
	 */
	private String[] ls_orari_partenza;
	private String[] ls_orari_arrivo;
	
	private CharSequence[] items; 
	
	private Intent intent_online;
	
	/**
	 * 0 when the origin position is not after the destination, 1 when it is.
	 */
	private int direzione;	
	/**
	 * Line id from the intent extra, -1 when absent; choiceLinea and choiceParser only act on 0 to
	 * 6.
	 */
	private int linea_selezionata;
	
	private Button button, button_tutti, button_online;
	private Spinner spinner_from, spinner_to;
	private ArrayAdapter<CharSequence> adapter_from = null;
	private ArrayAdapter<CharSequence> adapter_to = null;
	
	private Context mcontext;
	
	private TextView text_partenza, text_arrivo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.parser);
		mcontext = this;
		
		//initializing the intent
		intent_online = new Intent(getApplicationContext(),online.class);

		text_partenza = (TextView) findViewById(R.id.tutti_partenza);
		// The column headers stay hidden until the all-trains button is pressed.
		text_partenza.setVisibility(TextView.INVISIBLE);

		text_arrivo = (TextView) findViewById(R.id.tutti_arrivo);
		text_arrivo.setVisibility(TextView.INVISIBLE);		
		
		//Button for the next five trains
		button = (Button) findViewById(R.id.five_element);
		button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		    	
				// This refreshes parser and direzione only; the times below come from
				// ls_orari_partenza as set by the last spinner selection.
				choiceParser();
				
				//get the now time
				Calendar calendar = new GregorianCalendar();
				// Not zero-padded: at 9:05 this gives "9:5", which is harmless because the parts
				// are compared as integers.
				String ora_corrente = calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE);
				
				int k=0;
				CharSequence[] temp = new CharSequence[5];				
				
				// Walks the departures in array order and keeps the first five that are later than
				// now.
				for(int i = 0;i < ls_orari_partenza.length && k < 5;i++){
				
					String[] test = new String[2];
					String[] test_ora_corrente = ora_corrente.split(":");
					
					// A single-space entry is read as 0:00; a match needs a strictly later time,
					// so it is never listed.
					if(ls_orari_partenza[i].equalsIgnoreCase(" ")){
						test[0]="0";
						test[1]="0";
					}
					else
						test = ls_orari_partenza[i].split(":");

					// Blank hour or minute parts inside an entry also count as 0.
					for(int j = 0; j < test.length;j++){
						if(test[j].equalsIgnoreCase(" "))
							test[j] = "0";
					}
					
					//comparing hours first, then minutes
					if(Integer.parseInt(test[0]) > Integer.parseInt(test_ora_corrente[0]) ||
							( Integer.parseInt(test[0]) == Integer.parseInt(test_ora_corrente[0]) && Integer.parseInt(test[1]) > Integer.parseInt(test_ora_corrente[1]))){
					
						temp[k] = ls_orari_partenza[i];
						k++;
					}

				}
				
				// With no match, the dialog shows one message row in place of an empty list.
				if(k == 0){
					items = new CharSequence[1];
					items[0] = getString(R.string.dialog_train_null);
				}
				else{
				
					// Only the k filled slots are copied, so the dialog gets no null rows.
					items = new CharSequence[k];
					for(int i = 0;i < k;i++)
						items[i] = temp[i];
				}

				//The dialog display
				AlertDialog.Builder builder;
				builder = new AlertDialog.Builder(mcontext);
				 
				builder.setTitle(getString(R.string.dialog_train_ok));
				
				builder.setItems(items, null);
				
				builder.setPositiveButton("Ok",null);			
				
				AlertDialog alert = builder.create();
			
				alert.show();	    	
		    }		
		});
		// Stays hidden until a non-zero destination is picked in spinner_to.
		button.setVisibility(Button.INVISIBLE);
		
		//Button for all the trains
		button_tutti = (Button) findViewById(R.id.tutti_treni);
		button_tutti.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		    	
				// The list was already filled by the last spinner selection; this only reveals it.
				listview.setVisibility(ListView.VISIBLE);
				text_partenza.setVisibility(TextView.VISIBLE);
				text_arrivo.setVisibility(TextView.VISIBLE);
				
				choiceParser();	    	
		    }		
		});
		
		//Button for trains online
		button_online = (Button) findViewById(R.id.online);
		button_online.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
		    	
				ConnectivityManager cm = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE));
		        NetworkInfo ni = cm.getActiveNetworkInfo();
		        
		        // A null active network means no connection, so an error dialog is shown in place
		        // of the online screen.
		        if(ni == null){
					AlertDialog.Builder adb = new AlertDialog.Builder(Orari.this);
				    adb.setTitle("Error");
				    adb.setMessage(getString(R.string.dialog_menu_internet));
				    adb.setPositiveButton("Ok", null);
				    adb.show();
		        }        
				else{
					String pkg = getPackageName();
					// The line id goes out under the same key it was read from.
					intent_online.putExtra(pkg+".myLinea", linea_selezionata);
					startActivity(intent_online);
				}

		    }		
		});
		
		//intent catch up
		Intent intent = getIntent();
		String pkg = getPackageName();
		// The extra key is the package name plus ".myLinea".
		linea_selezionata = intent.getIntExtra(pkg+".myLinea", -1);
		
		spinner_from = (Spinner) findViewById(R.id.spinner_from);
		spinner_to = (Spinner) findViewById(R.id.spinner_to);

		//choice the parser
		choiceParser();

	    //depend on the choiced line, it will be populated the Spinner	    
		choiceLinea();
	    
	    //layout control for the frequency situation of trains
	    if(linea_selezionata == 0 || linea_selezionata == 2 || linea_selezionata == 4 || linea_selezionata == 6){
		    text_partenza.setText(getString(R.string.text_listview_period));
		    text_arrivo.setText(R.string.text_listview_frequence);
	    }
	    else{
		    text_partenza.setText(getString(R.string.text_listview_departure));	    
		    text_arrivo.setText(getString(R.string.text_listview_arrive));	
	    }
	    
		// Relies on choiceLinea having created both adapters for this line id.
		adapter_from.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_from.setAdapter(adapter_from);
		spinner_from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Stored before choiceParser so the direction uses the new origin.
				posizione_from = position;
				choiceParser();		
				
				//getting the list of trains from the XML
				linee = parser.getParsedData();
				
				//it populates the new list
				temp = new myLinee[300];
				Iterator<myLinee> i= linee.iterator();
				int count=0;
				while(i.hasNext())
				{
					temp[count] = i.next();
					count ++;
				}				
				
				//frequency-based lines: periods and frequencies are separated by "Z"
				if(linea_selezionata == 0 || linea_selezionata == 2 || linea_selezionata == 4 || linea_selezionata == 6){
					// Frequency lines read only the first entry, whatever stop is chosen: periods
					// before "Z", frequencies after, each '#'-separated; "6-9#9-20Z5#8" gives
					// periods ["6-9","9-20"] and frequencies ["5","8"].
					String[] orari_partenza_arrivo = temp[0].getOrario().split("Z");
					ls_orari_partenza = orari_partenza_arrivo[0].split("#");
					ls_orari_arrivo = orari_partenza_arrivo[1].split("#");					
				}
				else{
					//shows the trains schedule
					ls_orari_partenza = temp[posizione_from].getOrario().split("#");	
					ls_orari_arrivo = temp[posizione_to].getOrario().split("#");
				}
		     	
				//setting the ListView
		     	listview = (ListView)findViewById(R.id.orariListView);
		     	// A new empty adapter each time; BackgroundWorker takes it in onPreExecute and
		     	// fills it.
		     	listview.setAdapter(new orarioAdapter(mcontext, R.layout.ls_orari_partenza, new ArrayList<orario>() ));
	            //show the list of trains			
				new BackgroundWorker(ls_orari_partenza,ls_orari_arrivo).execute();

			 	if(linea_selezionata == 0 || linea_selezionata == 4 || linea_selezionata == 6){
				
			 		spinner_to.setVisibility(Spinner.GONE);
			 		button_tutti.setText(getString(R.string.text_listview_frequence));
			 		button_tutti.setVisibility(Button.VISIBLE);
			     	button_online.setVisibility(Button.VISIBLE);				
					
					// Position 0 hides the frequency button while the online button stays visible.
					if(position == 0)
						button_tutti.setVisibility(Button.GONE);
			 	}	
			 	else if(linea_selezionata == 2){
			 		
					spinner_to.setVisibility(Spinner.GONE);
					button_tutti.setVisibility(Button.GONE);
					
					if(position != 0){
						button_tutti.setVisibility(Button.GONE);
						button_online.setVisibility(Button.VISIBLE);
					}
			 	}
			 	else{
			 		// Lines with a destination spinner hide the list and all buttons until a
			 		// destination is chosen.
			 		listview.setVisibility(ListView.GONE);
			 		text_partenza.setVisibility(TextView.GONE);
					text_arrivo.setVisibility(TextView.GONE);
					button_online.setVisibility(Button.GONE);
					button_tutti.setVisibility(Button.GONE);
					button.setVisibility(Button.GONE);
				}

			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});	
		
		adapter_to.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_to.setAdapter(adapter_to);
		spinner_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Same flow as the origin spinner, but times always come from the entries at both
				// positions, with no frequency-line case.
				posizione_to = position;
				choiceParser();	
				
				System.out.println(direzione);
				
				linee = parser.getParsedData();
				
				temp = new myLinee[300];
				Iterator<myLinee> i= linee.iterator();
				int count=0;
				while(i.hasNext())
				{
					temp[count] = i.next();
					count++;
				}

				//shows the trains schedule
				ls_orari_partenza = temp[posizione_from].getOrario().split("#");	
				ls_orari_arrivo = temp[posizione_to].getOrario().split("#");	

				//setting the ListView
		     	listview = (ListView)findViewById(R.id.orariListView);
		     	listview.setAdapter(new orarioAdapter(mcontext, R.layout.ls_orari_partenza, new ArrayList<orario>() ));
		     	//show the list of trains		     	
				new BackgroundWorker(ls_orari_partenza,ls_orari_arrivo).execute();
				
				// Position 0 hides everything; any other position shows the three buttons but
				// keeps the list hidden until the all button is pressed.
				if(position == 0){
					listview.setVisibility(ListView.GONE);
					text_partenza.setVisibility(TextView.GONE);
					text_arrivo.setVisibility(TextView.GONE);
					button_online.setVisibility(Button.GONE);
					button_tutti.setVisibility(Button.GONE);
					button.setVisibility(Button.GONE);
				}
			 	else{
			 		button_tutti.setVisibility(Button.VISIBLE);
			     	button.setVisibility(Button.VISIBLE);
			     	button_online.setVisibility(Button.VISIBLE);
			     	listview.setVisibility(ListView.GONE);
					text_partenza.setVisibility(TextView.GONE);
					text_arrivo.setVisibility(TextView.GONE);
			 	}
					
			}
			public void onNothingSelected(AdapterView<?> parent) {
        	}
		});	
	}
		
	private void choiceLinea(){
		
		//depend on the choiced line, it will be populated the Spinner
	    if(linea_selezionata == 0){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.linea1_array, android.R.layout.simple_spinner_item);
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.linea1_array, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 1){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.linea2_array_partenza, android.R.layout.simple_spinner_item);
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.linea2_array_arrivo, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 2){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.circumvesuviana_array, android.R.layout.simple_spinner_item);
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.circumvesuviana_array, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 4){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.linea6_array, android.R.layout.simple_spinner_item);	
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.linea6_array, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 5){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.cumana_array_partenza, android.R.layout.simple_spinner_item);	    
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.cumana_array_arrivo, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 3){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.circumflegrea_array_partenza, android.R.layout.simple_spinner_item);	    
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.circumflegrea_array_arrivo, android.R.layout.simple_spinner_item);
	    }
	    else if(linea_selezionata == 6){
		    adapter_from = ArrayAdapter.createFromResource(this, R.array.lineaarcobaleno_array, android.R.layout.simple_spinner_item);	    
		    adapter_to = ArrayAdapter.createFromResource(this, R.array.lineaarcobaleno_array, android.R.layout.simple_spinner_item);
	    }
	}
	
	private void choiceParser(){
		
		//check the direction of trains
		if(posizione_from > posizione_to){
			direzione = 1;	
		}
		else{
			direzione = 0;
		}
		
	     //choose the parser for the XML timetable
		//Metro Linea 1
		if(linea_selezionata == 0){
	     	parser = new myParser();
	     	parser.parseXml("http://orari.example/android/xml/linea1.xml");
		}
		//Metro Linea 2
		else if(linea_selezionata == 1){
			if(direzione == 0){
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/linea2_0.xml");
			}
			else{
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/linea2_1.xml");
			}
		}
		//Circumvesuviana 
		else if(linea_selezionata == 2){
			parser = new myParser();
			parser.parseXml("http://orari.example/android/xml/circumvesuviana.xml");
		}
		//Metro Linea 6
		else if(linea_selezionata == 4){
			parser = new myParser();
			parser.parseXml("http://orari.example/android/xml/linea6.xml");
		}
		//Cumana
		else if(linea_selezionata == 5){
	    	if(direzione == 0){
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/cumana_0.xml");
	    	}
			else{
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/cumana_1.xml");
			}
	    }
		//Circumflegrea
		else if(linea_selezionata == 3){
	    	if(direzione == 0){
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/circumflegrea_0.xml");
	    	}
			else{
				parser = new myParser();
				parser.parseXml("http://orari.example/android/xml/circumflegrea_1.xml");
			}
		}
		//Linea Arcobaleno
		else if(linea_selezionata == 6){
			parser = new myParser();
			parser.parseXml("http://orari.example/android/xml/linea_arcobaleno.xml");
		}
	}

	//This class maps the list in a background thread
	private class BackgroundWorker extends AsyncTask<Void, orario, Void>{
	
		/**
		 * Own copies of the array references, so a later spinner change does not alter a running
		 * worker's data.
		 */
		private String[] ls_orari_partenza;
		private String[] ls_orari_arrivo;
		private ArrayAdapter<orario> adapter;
	
		public BackgroundWorker(String[] orari_partenza, String[] orari_arrivo){
			this.ls_orari_arrivo = orari_arrivo;
			this.ls_orari_partenza = orari_partenza;
		}

		/**
		 * Keeps the adapter the list shows now and clears it before any new row is published, so an
		 * older worker never writes into a newer list; the cast relies on the list adapter being an
		 * ArrayAdapter of orario.
		 */
		@SuppressWarnings("unchecked")
		@Override
		protected void onPreExecute() {
			adapter = (ArrayAdapter<orario>)listview.getAdapter();
			adapter.clear();
			super.onPreExecute();
		}
	
		@Override
		protected Void doInBackground(Void... params) {
			
			// One row per departure, with the arrival at the same index.
			orario[] treni = new orario[ls_orari_partenza.length];
		
			//creating the orari list
			for(int i=0;i < treni.length;i++){
				treni[i] = new orario(ls_orari_partenza[i],ls_orari_arrivo[i]);
			}
            
			//loading the list
			for (int i = 0; i < treni.length; i++) {
				// Each row is passed to the UI thread, where onProgressUpdate appends it.
				publishProgress(treni[i]);
			}
		
			return null;
		}

		@Override
		protected void onProgressUpdate(orario... values) {
			// Runs on the UI thread with one row per publishProgress call, hence values[0].
			adapter.add(values[0]);
			super.onProgressUpdate(values);
		}		
	}	
}
