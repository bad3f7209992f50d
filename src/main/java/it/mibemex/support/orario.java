/*
 * Holds the departure and arrival strings of one timetable entry, read by orarioAdapter to fill a
 * list row.
 */
package it.mibemex.support;

public class orario {
    
    private String orarioPartenza;
    private String orarioArrivo;
    
    public orario(String orario_partenza, String orario_arrivo) {
    	
      super();
 
      orarioPartenza = orario_partenza;
      orarioArrivo = orario_arrivo;
      
    }

    public String getOrarioPartenza(){
        return orarioPartenza;
      }
    
    public String getOrarioArrivo(){
        return orarioArrivo;
      }
}
