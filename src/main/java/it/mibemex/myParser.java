/*
 * Fetches an XML document from an address and stores the orario attribute of every stazione
 * element, in document order, as a myLinee in a list that getParsedData hands out. parseXml has to
 * run before getParsedData gives anything.
 */
package it.mibemex;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a timetable file, synchronously, from its address:
 * <linea><stazione orario="6:00#6:30"/>...</linea>, one stazione per entry of the line's station
 * arrays, the first standing for the spinner's prompt.
 */
public class myParser {

	/**
	 * Never cleared, so calling parseXml twice on one instance appends the second file's entries
	 * after the first.
	 */
	private ArrayList<myLinee> parsedData = new ArrayList<myLinee>();

	public void parseXml(String address) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new URL(address).openStream());
			NodeList stazioni = doc.getElementsByTagName("stazione");
			for (int i = 0; i < stazioni.getLength(); i++) {
				// An element without orario gives an empty string under the DOM getAttribute rule,
				// so the entry's index still matches the station array.
				parsedData.add(new myLinee(((Element) stazioni.item(i)).getAttribute("orario")));
			}
		} catch (Exception e) {
			// A failure is only printed; any entries added before it stay in the list.
			e.printStackTrace();
		}
	}

	/**
	 * The entries in document order; empty when the file could not be read.
	 */
	public ArrayList<myLinee> getParsedData() {
		return parsedData;
	}
}
