/*
 * Drives the scores screen through the menu against a local ScoresServer that is started before
 * and stopped after each test. The tests cover the offline screen, choosing a user name, refusing
 * a taken name, a failed name check and updating a known player's score. The screen's server calls
 * finish later, so tests that wait for table rows or a new dialog poll with await. Each test sets
 * the stored user name and high score through MainActivity.pref before the screen opens.
 */
package pt.isec.amov.SuperSlug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import scoresserver.ScoresServer;

/**
 * The scores screen as the menu opens it, against the stand-in scores server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty server holding
	 * no players.
	 */
	private ScoresServer server = new ScoresServer();
	private MainActivity menu;

	@Before
	public void startServer() throws Exception {
		server.start();
		menu = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Builds Scores with the very intent the menu started, so the screen gets whatever the menu
	 * put in it.
	 */
	private Scores openScores() {
		menu.findViewById(R.id.button3).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(Scores.class, intent).setup().get();
	}

	/** Lets the screen's background requests and their answers run. */
	private void await(BooleanSupplier done) {
		// Runs at most 500 rounds, each pausing through GameTest.sleep and then running the main
		// looper's pending tasks, so that answers posted back from background work get handled;
		// the assert below fails the test if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			GameTest.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private AlertDialog enterName(String name) {
		// The newest dialog is the name prompt, whose custom view is the text field.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		field.setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return dialog;
	}

	private TableLayout table(Scores scores) {
		return (TableLayout) scores.findViewById(R.id.tableLayout1);
	}

	private String cell(TableLayout table, int row, int column) {
		return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
	}

	@Test
	public void withoutNetworkTheTableIsHidden() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the device looks offline before the screen opens.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Scores scores = openScores();
		assertEquals(View.INVISIBLE, table(scores).getVisibility());
		assertEquals(scores.getString(R.string.cync), ((TextView) scores.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void aNewPlayerNamesHimselfAndIsListed() {
		MainActivity.pref.edit().putInt("HighScore", 120).commit();
		Scores scores = openScores();

		// Two characters are refused with a toast and the prompt stays open; ten characters below
		// are refused too, so accepted names are 3 to 9 characters long.
		AlertDialog dialog = enterName("ab");
		assertEquals("Username >2 && <10 Characters", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		enterName("abcdefghij");
		assertTrue(dialog.isShowing());

		enterName("Marco");
		assertFalse(dialog.isShowing());
		TableLayout table = table(scores);
		// The server starts empty, so the new player is the only row.
		await(() -> table.getChildCount() == 1);
		assertEquals("Marco", MainActivity.pref.getString("USERNAME", ""));
		assertEquals("1º", cell(table, 0, 0));
		assertEquals("Marco", cell(table, 0, 1));
		assertEquals("120", cell(table, 0, 2));
		// The player's own name cell is the one expected to have a white background.
		View own = ((TableRow) table.getChildAt(0)).getChildAt(1);
		assertEquals(android.graphics.Color.WHITE, ((ColorDrawable) own.getBackground()).getColor());
		assertEquals(scores.getString(R.string.score) + " 120",
				((TextView) scores.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void aTakenNameIsNotStored() {
		// A first visit as Tarma lists that name on the server; removing USERNAME afterwards makes
		// the next visit ask for a name again.
		MainActivity.pref.edit().putString("USERNAME", "Tarma").putInt("HighScore", 50).commit();
		TableLayout listed = table(openScores());
		await(() -> listed.getChildCount() == 1);
		MainActivity.pref.edit().remove("USERNAME").commit();

		Scores scores = openScores();
		AlertDialog first = enterName("Tarma");
		// A refused name is expected to bring up a fresh prompt, so the test waits until the
		// latest dialog is no longer the first one.
		await(() -> ShadowAlertDialog.getLatestDialog() != first);
		assertEquals("Username not available", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		assertNull(MainActivity.pref.getString("USERNAME", null));
		// Nothing is listed while no name has been accepted.
		assertEquals(0, table(scores).getChildCount());

		enterName("Rumi");
		TableLayout table = table(scores);
		// Two rows: Tarma from the first visit and Rumi.
		await(() -> table.getChildCount() == 2);
		assertEquals("Rumi", MainActivity.pref.getString("USERNAME", ""));
	}

	@Test
	public void aFailedNameCheckAsksAgain() {
		openScores();
		// Stopping the server after the screen opens makes the name check itself fail, not the
		// screen's start.
		server.stop();
		AlertDialog first = enterName("Marco");
		await(() -> ShadowAlertDialog.getLatestDialog() != first);
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		assertNull(MainActivity.pref.getString("USERNAME", null));
	}

	@Test
	public void aKnownPlayerHasHisScoreUpdatedAndSeesTheTopTen() {
		MainActivity.pref.edit().putString("USERNAME", "Eri").putInt("HighScore", 10).commit();
		TableLayout first = table(openScores());
		await(() -> first.getChildCount() == 1);
		MainActivity.pref.edit().putString("USERNAME", "Fio").putInt("HighScore", 30).commit();
		TableLayout second = table(openScores());
		await(() -> second.getChildCount() == 2);

		// Eri's score rises from 10 to 90, past Fio's 30, so the order flips while the table keeps
		// two rows, as the score is updated rather than added.
		MainActivity.pref.edit().putString("USERNAME", "Eri").putInt("HighScore", 90).commit();
		Scores scores = openScores();
		TableLayout table = table(scores);
		await(() -> table.getChildCount() == 2);
		assertEquals("Eri", cell(table, 0, 1));
		assertEquals("90", cell(table, 0, 2));
		assertEquals("Fio", cell(table, 1, 1));
		assertEquals("2º", cell(table, 1, 0));
	}
}
