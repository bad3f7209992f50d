/*
 * Robolectric tests of the timetable screen Orari, reached through the home grid and the line
 * list. A local HTTP server gives out the timetable XML files from the stubs folder, and the JVM's
 * proxy settings send the app's own addresses to it. AsyncTasks run only when idle() drains the
 * paused executor and then the main looper, so each background load and its screen update are
 * finished before the next assertion. The tests cover the all-trains list in both directions, a
 * frequency line, the next-five dialog, the online page and the dialog shown without network.
 */
package it.mibemex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import it.mibemex.stubs.TimetableServer;
import it.mibemex.support.orario;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OrariTest {

	private static HttpServer server;
	private PausedExecutorService executor;

	@BeforeClass
	public static void startTimetableServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the proxy setting.
		server = TimetableServer.start(new File("stubs"), 0);
		// Set once for the class, so every HTTP address the app opens through java.net, whatever
		// its host, reaches the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopTimetableServer() {
		server.stop(0);
		// Clearing the properties keeps later test classes in the same JVM from being sent to a
		// stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Before
	public void runTasksOnDemand() {
		// A new executor for each test, so no task queued in an earlier test runs here.
		executor = new PausedExecutorService();
		// From here on, AsyncTask work waits in this executor until idle() runs it.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	private void idle() {
		// Background work runs first and the main looper after it, so the results the tasks posted
		// back are handled too; the reverse order would leave them queued.
		executor.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void noNetwork() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectivityManager reports the device as offline to the app.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static void assertErrorDialog() {
		// Only the latest dialog's message is checked; its title and buttons are not looked at.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_menu_internet),
				shadowOf(dialog).getMessage().toString());
	}

	/** From the home grid, opens the timetables and taps the line at that row. */
	private static Intent tapLine(int line) {
		calcolaorari lines = Robolectric.buildActivity(calcolaorari.class, HomeActivityTest.tapHome(2)).setup().get();
		TableLayout table = (TableLayout) lines.findViewById(R.id.table2);
		// The table must have seven rows before a row is tapped by index.
		assertEquals(7, table.getChildCount());
		table.getChildAt(line).performClick();
		// Null when the tap started nothing, as happens without network.
		return shadowOf(lines).getNextStartedActivity();
	}

	/** Opens the line's timetable and chooses the departure and, where it is shown, the arrival. */
	private Orari openTimetable(int line, int from, int to) {
		Orari orari = Robolectric.buildActivity(Orari.class, tapLine(line)).setup().get();
		// Lets the first load finish before the departure spinner is changed.
		idle();
		((Spinner) orari.findViewById(R.id.spinner_from)).setSelection(from);
		idle();
		Spinner spinnerTo = (Spinner) orari.findViewById(R.id.spinner_to);
		// When the arrival spinner is hidden, only the departure is chosen and to is not used.
		if (spinnerTo.getVisibility() == View.VISIBLE) {
			spinnerTo.setSelection(to);
			idle();
		}
		return orari;
	}

	/** Taps all trains and reads the list as "departure-arrival" pairs. */
	private List<String> allTrains(Orari orari) {
		orari.findViewById(R.id.tutti_treni).performClick();
		// Idling after the tap fills the list before it is read.
		idle();
		ListView list = (ListView) orari.findViewById(R.id.orariListView);
		assertEquals(View.VISIBLE, list.getVisibility());
		List<String> trains = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			orario train = (orario) list.getAdapter().getItem(i);
			// On a frequency line the same two fields are read as a period and a frequency, as the
			// frequency test expects.
			trains.add(train.getOrarioPartenza() + "-" + train.getOrarioArrivo());
		}
		return trains;
	}

	@Test
	public void allTrainsPairDeparturesWithArrivalsInEachDirection() {
		// Line row 1, from station 1 to station 3, in the direction the station list runs.
		Orari orari = openTimetable(1, 1, 3);
		assertEquals(View.VISIBLE, orari.findViewById(R.id.five_element).getVisibility());
		assertEquals(View.VISIBLE, orari.findViewById(R.id.online).getVisibility());
		assertEquals("[5:45-5:51, 7:15-7:21, 9:30-9:36, 13:00-13:06, 17:20-17:26, 21:40-21:46]",
				allTrains(orari).toString());
		assertEquals("Partenza", ((TextView) orari.findViewById(R.id.tutti_partenza)).getText().toString());

		// From a later station in the list the other direction's file is read.
		assertEquals("[6:12-6:18, 7:42-7:48, 9:57-10:03, 13:27-13:33, 17:47-17:53, 22:07-22:13]",
				allTrains(openTimetable(1, 3, 1)).toString());

		// Departure and arrival chosen in quick succession: only the last choice's trains are listed.
		orari = Robolectric.buildActivity(Orari.class, tapLine(1)).setup().get();
		// There is only one idle after both selections, so the loads for both choices are queued
		// together and only the last one's trains may show.
		idle();
		((Spinner) orari.findViewById(R.id.spinner_from)).setSelection(1);
		((Spinner) orari.findViewById(R.id.spinner_to)).setSelection(3);
		idle();
		assertEquals("[5:45-5:51, 7:15-7:21, 9:30-9:36, 13:00-13:06, 17:20-17:26, 21:40-21:46]",
				allTrains(orari).toString());
	}

	@Test
	public void frequencyLineShowsPeriodsAndFrequencies() {
		// Row 0 is a frequency line, so openTimetable skips the hidden arrival spinner and the 0
		// passed for it is unused.
		Orari orari = openTimetable(0, 2, 0);
		assertEquals(View.GONE, orari.findViewById(R.id.spinner_to).getVisibility());
		assertEquals("Periodo", ((TextView) orari.findViewById(R.id.tutti_partenza)).getText().toString());
		// Each item is a period's start and end followed by its frequency, taken from the first
		// entry's period#...Zfrequency#... string.
		assertEquals("[6:00-9:00-8 min, 9:00-20:00-10 min, 20:00-23:00-12 min]", allTrains(orari).toString());
	}

	private CharSequence[] nextFive(Orari orari) {
		orari.findViewById(R.id.five_element).performClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title shows that this is the next-five dialog and not an older one.
		assertEquals(orari.getString(R.string.dialog_train_ok), shadowOf(dialog).getTitle().toString());
		return shadowOf(dialog).getItems();
	}

	/** The first five of the stub's departures from Pozzuoli later than now, as Orari should list them. */
	private static List<String> laterDepartures(Orari orari) {
		Calendar now = new GregorianCalendar();
		// Minutes since midnight; a departure at the current minute does not count as later. For
		// example, at 9:30 the minute is 570, so 13:00, 17:20 and 21:40 are expected.
		int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		List<String> expected = new ArrayList<String>();
		for (String departure : new String[] { "5:45", "7:15", "9:30", "13:00", "17:20", "21:40" }) {
			String[] hm = departure.split(":");
			if (Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) > minute && expected.size() < 5)
				expected.add(departure);
		}
		// After 21:40 no departure is later, so only the no-train line is expected.
		if (expected.isEmpty())
			expected.add(orari.getString(R.string.dialog_train_null));
		return expected;
	}

	@Test
	public void nextFiveListsTheFirstLaterDepartures() {
		Orari orari = openTimetable(1, 1, 3);
		List<String> before = laterDepartures(orari);
		List<String> items = new ArrayList<String>();
		for (CharSequence item : nextFive(orari))
			items.add(item.toString());
		// The clock may turn a minute during the tap.
		assertTrue(items.equals(before) || items.equals(laterDepartures(orari)));
	}

	@Test
	public void nextFiveFromAStationNoTrainStopsAtSaysNoTrain() {
		// Entry 0 stands for the prompt: no train stops there.
		Orari orari = openTimetable(1, 0, 3);
		// Exactly one item, the no-train text, since no time at that entry can be later than now.
		assertArrayEquals(new CharSequence[] { orari.getString(R.string.dialog_train_null) }, nextFive(orari));
	}

	@Test
	public void onlineLoadsTheLineTimetable() {
		Orari orari = openTimetable(3, 1, 2);
		orari.findViewById(R.id.online).performClick();
		// The intent started by the online tap is used to build the online activity, to see what
		// its WebView loads.
		online page = Robolectric.buildActivity(online.class, shadowOf(orari).getNextStartedActivity()).setup().get();
		// Row 3's page; the shadow only records the address and fetches nothing.
		assertEquals("http://timetables.example/android/orari/circumflegrea.html",
				shadowOf((WebView) page.findViewById(R.id.orari)).getLastLoadedUrl());

		// Going offline after the first tap leaves the screen open, so only the second tap is
		// refused.
		noNetwork();
		orari.findViewById(R.id.online).performClick();
		assertNull(shadowOf(orari).getNextStartedActivity());
		assertErrorDialog();
	}

	@Test
	public void withoutNetworkALineOpensNoTimetable() {
		// Offline before the line is tapped, so the line list shows the error and Orari is never
		// started.
		noNetwork();
		assertNull(tapLine(1));
		assertErrorDialog();
	}
}
