/*
 * Holds the raw orario string of one timetable entry, set once in the constructor and given back
 * unchanged; nothing here splits it.
 */
package it.mibemex;

/**
 * One entry of a timetable file: the times of the trains at one station, joined by "#", with a
 * lone " " for a train that does not stop there. The first entry of a frequency line holds
 * "period#period...Zfrequency#frequency..." instead.
 */
public class myLinee {

	private String orario;

	public myLinee(String orario) {
		this.orario = orario;
	}

	public String getOrario() {
		return orario;
	}
}
