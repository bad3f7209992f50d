/*
 * Holds one list row's view and looks up its departure and arrival text views on first request,
 * keeping them for later calls.
 */
package it.mibemex.support;

import android.view.View;
import android.widget.TextView;

import it.mibemex.R;

public class orarioViewCache {
	
	private View baseView;
	
	private TextView textViewPartenza;
    private TextView textViewArrivo;
	
	public orarioViewCache(View baseView) {
		this.baseView = baseView;
	}
	
	  public TextView getTextViewPartenza(){
		    // Once a view has been found it is kept, so later calls skip findViewById.
		    if (textViewPartenza == null) {
		    	textViewPartenza = (TextView) baseView.findViewById(R.id.listvieworari_partenza);
		    }
		    return textViewPartenza;
		  }

		  public TextView getTextViewArrivo(){
		    if (textViewArrivo == null) {
		    	textViewArrivo = (TextView) baseView.findViewById(R.id.listvieworari_arrivo);	
		    }
		    return textViewArrivo;
		  }
}
