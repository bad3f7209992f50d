/*
 * Adapts a list of orario entries to list rows, writing each entry's departure and arrival times
 * into two text views of the given row layout.
 */
package it.mibemex.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class orarioAdapter extends ArrayAdapter<orario> {
	
	private int resource;
  	private LayoutInflater inflater;
  	
  	public orarioAdapter(Context ctx, int resourceId, List<orario> objects) {
  		
  		super(ctx, resourceId, objects);		

  		resource = resourceId;
  		inflater = LayoutInflater.from(ctx);
  	} 
  	
  	/**
  	 * A row view is inflated only when the list has none to recycle. Its orarioViewCache is stored
  	 * as the view's tag, so a recycled view gets its cached text views back instead of searching
  	 * its hierarchy again. This relies on every convertView having been created here.
  	 */
  	@Override
  	public View getView(int position, View convertView, ViewGroup parent) {
  		
  		orario _orario = getItem(position);
  		
  		orarioViewCache orarioViewCache;

  		if (convertView == null) {
  			convertView = inflater.inflate(resource, null);
  			orarioViewCache = new orarioViewCache(convertView);
  			convertView.setTag(orarioViewCache);
  		} else {
  			orarioViewCache = (orarioViewCache) convertView.getTag();
  		}

      TextView tvPartenza = orarioViewCache.getTextViewPartenza();
      tvPartenza.setText(_orario.getOrarioPartenza());

      TextView tvArrivo = orarioViewCache.getTextViewArrivo();
      tvArrivo.setText(_orario.getOrarioArrivo());

      return convertView;
	}
}
