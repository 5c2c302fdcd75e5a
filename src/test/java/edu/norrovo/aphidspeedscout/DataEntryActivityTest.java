/*
 * Drives the sampling screen reached from field entry. It taps plant check boxes as a scout does,
 * then checks the screen's running total, its advice text and the current row's action button. The
 * helper infest moves the infested count up or down to a target, so tests can approach a threshold
 * from both sides. The tests also cover row reveals, the reminder dialog and its calendar intent,
 * the help dialog, and saving a sample to the history store.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataEntryActivityTest {

	/**
	 * There is one action button per row of plants: index 0 serves the first 11 plants, and each
	 * later index serves the next 5.
	 */
	private static final int[] BUTTONS = {R.id.dataEntry2_btn1, R.id.dataEntry2_btn2, R.id.dataEntry2_btn3,
			R.id.dataEntry2_btn4, R.id.dataEntry2_btn5};

	/**
	 * Goes from the launcher through the main menu and field entry, then submits the field name
	 * and size to reach the sampling screen.
	 */
	private static Activity open(String field, String size) throws Exception {
		return AppFlow.sample(AppFlow.launch(), field, size);
	}

	/**
	 * Collects every check box under the window and keeps only those whose whole ancestor chain is
	 * visible, so leaves in GONE rows are left out; the first screen shows 11.
	 */
	private static List<CheckBox> shownLeaves(Activity screen) {
		List<CheckBox> all = new ArrayList<CheckBox>();
		AppFlow.collect(screen.getWindow().getDecorView(), CheckBox.class, all);
		List<CheckBox> shown = new ArrayList<CheckBox>();
		for (CheckBox leaf : all)
			if (leaf.isShown())
				shown.add(leaf);
		return shown;
	}

	/**
	 * Infested means tagged and unchecked; a leaf with no tag never counts, which is why infest
	 * may need two taps on one leaf.
	 */
	private static boolean infested(CheckBox leaf) {
		return leaf.getTag() != null && !leaf.isChecked();
	}

	/** Taps shown leaves as a scout would (once clean, twice infested) until n are infested. */
	private static void infest(Activity screen, int n) {
		// Counts the leaves already infested, so the target is reached from the current state
		// rather than from zero.
		List<CheckBox> leaves = shownLeaves(screen);
		int count = 0;
		for (CheckBox leaf : leaves)
			if (infested(leaf))
				count++;
		// Raising taps each leaf until it is infested while the count is short: a clean leaf takes
		// one tap, an untagged one takes two. Lowering gives each infested leaf one tap back to
		// clean. Example: going from 11 to 6 clears the first five infested leaves, so the count
		// runs 10, 9, 8, 7, 6.
		for (CheckBox leaf : leaves) {
			while (count < n && !infested(leaf)) {
				leaf.performClick();
				if (infested(leaf))
					count++;
			}
			if (count > n && infested(leaf)) {
				leaf.performClick();
				count--;
			}
		}
		// Cross-checks the test's own count against the total the screen shows.
		assertEquals(n + "", text(screen, R.id.total1));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString().trim();
	}

	/**
	 * Checks the advice text, and that the given row's button is visible with the expected label.
	 */
	private static void expect(Activity screen, int row, String result, String button) {
		Button b = (Button) screen.findViewById(BUTTONS[row]);
		assertEquals(result, text(screen, R.id.result));
		assertEquals(View.VISIBLE, b.getVisibility());
		assertEquals(button, b.getText().toString());
	}

	/** Each tap updates the running total, the result and the button. */
	@Test
	public void tappingLeavesUpdatesTotalResultAndButton() throws Exception {
		Activity screen = open("South", "4");
		// The first row's button stays hidden until a leaf produces a result.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.dataEntry2_btn1).getVisibility());
		List<CheckBox> leaves = shownLeaves(screen);
		assertEquals(11, leaves.size());

		// One tap makes a leaf clean, so the total stays 0 and the advice is to resample.
		leaves.get(0).performClick();
		assertEquals("0", text(screen, R.id.total1));
		expect(screen, 0, "Resample in 7 to 10 days", "Remind me");

		// Leaf 0 is already clean, so it takes one tap, and leaves 1 to 6 take two taps each,
		// reaching 7 infested out of 11.
		infest(screen, 7);
		expect(screen, 0, "Sample 5 more plants", "Show next 5");

		leaves.get(1).performClick(); // an infested plant tapped again counts as clean
		// Seven infested minus the one cleared leaf gives 6, which is back within the resample
		// limit.
		assertEquals("6", text(screen, R.id.total1));
		expect(screen, 0, "Resample in 7 to 10 days", "Remind me");
	}

	/** "Show next 5" reveals the next 5 plants and the next button, once per row. */
	@Test
	public void showNextFiveRevealsTheNextRowOnce() throws Exception {
		Activity screen = open("South", "4");
		infest(screen, 7);
		// The second row is hidden until Show next 5 is tapped.
		assertEquals(View.GONE, screen.findViewById(R.id.tableRow3).getVisibility());
		Button next = (Button) screen.findViewById(R.id.dataEntry2_btn1);
		next.performClick();
		// A second tap must reveal nothing more: 11 plus 5 gives 16 leaves, not 21.
		next.performClick();
		assertEquals(16, shownLeaves(screen).size());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tableRow103).getVisibility());
		// The newly revealed row's button starts hidden, as the first row's did.
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.dataEntry2_btn2).getVisibility());
		// Eight infested out of 16 is within the second row's resample limit, and the advice moves
		// to button index 1.
		infest(screen, 8);
		expect(screen, 1, "Resample in 7 to 10 days", "Remind me");
	}

	/** The thresholds for 11, 16, 21, 26 and 31 plants, walked up to the last row. */
	@Test
	public void thresholdsFollowThePlantCount() throws Exception {
		Activity screen = open("South", "4");
		// per row: the highest resample count, the lowest "sample 5 more" count, the lowest treatment count
		int[][] limits = {{6, 7, 11}, {8, 9, 15}, {13, 14, 19}, {17, 18, 23}};
		// Each row goes up to its treatment count, down to its resample limit, then up one to
		// Sample 5 more. The row therefore ends on Show next 5, and tapping it reveals the next
		// row. For the first row, 11 of 11 gives treatment, 6 gives resample, and 7 asks for more
		// plants.
		for (int row = 0; row < limits.length; row++) {
			assertEquals(11 + 5 * row, shownLeaves(screen).size());
			infest(screen, limits[row][2]);
			expect(screen, row, "Treatment recommended", "Remind me");
			infest(screen, limits[row][0]);
			expect(screen, row, "Resample in 7 to 10 days", "Remind me");
			infest(screen, limits[row][1]);
			expect(screen, row, "Sample 5 more plants", "Show next 5");
			screen.findViewById(BUTTONS[row]).performClick();
		}
		// After four reveals all 31 plants show; at 26 the last row gives a shorter resample
		// window, at 27 treatment, and both offer Remind me.
		assertEquals(31, shownLeaves(screen).size());
		infest(screen, 26);
		expect(screen, 4, "Resample in 3 to 4 days", "Remind me");
		infest(screen, 27);
		expect(screen, 4, "Treatment recommended", "Remind me");
	}

	/** The reminder dialog starts at the window's first day; Save hands a 30 minute event to the calendar. */
	@Test
	public void remindMeHandsEventToCalendar() throws Exception {
		Activity screen = open("South", "4");
		shownLeaves(screen).get(0).performClick();
		// A reminder to resample in 7 to 10 days starts the date picker 7 days from today; only
		// the day and month are compared.
		Calendar first = Calendar.getInstance();
		first.add(Calendar.DAY_OF_MONTH, 7);
		screen.findViewById(R.id.dataEntry2_btn1).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		DatePicker date = (DatePicker) dialog.findViewById(R.id.datePicker);
		assertEquals(first.get(Calendar.DAY_OF_MONTH), date.getDayOfMonth());
		assertEquals(first.get(Calendar.MONTH), date.getMonth());
		TimePicker time = (TimePicker) dialog.findViewById(R.id.timePicker);
		// A fixed time lets the test rebuild the begin timestamp exactly.
		time.setHour(9);
		time.setMinute(15);
		dialog.findViewById(R.id.save).performClick();
		assertFalse(dialog.isShowing());

		Intent event = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		// Rebuilt in the default time zone from the picker's date at 9:15; the end is 30 minutes
		// later, which is 1,800,000 ms.
		long begin = new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth(), 9, 15).getTimeInMillis();
		assertEquals(begin, event.getLongExtra("beginTime", 0));
		assertEquals(begin + 30 * 60 * 1000, event.getLongExtra("endTime", 0));
		assertEquals("Aphid Speed Scout Reminder to Resample in 7 to 10 days", event.getStringExtra("title"));

		// getNextStartedActivity already consumed the edit intent, so a null at the end shows that
		// Cancel started nothing.
		screen.findViewById(R.id.dataEntry2_btn1).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.cancel).performClick();
		assertFalse(again.isShowing());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void treatmentRemindsInThreeDays() throws Exception {
		Activity screen = open("South", "4");
		// Eleven of 11 is the first row's treatment count, which moves the reminder start to 3
		// days ahead.
		infest(screen, 11);
		Calendar first = Calendar.getInstance();
		first.add(Calendar.DAY_OF_MONTH, 3);
		screen.findViewById(R.id.dataEntry2_btn1).performClick();
		DatePicker date = (DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker);
		assertEquals(first.get(Calendar.DAY_OF_MONTH), date.getDayOfMonth());
	}

	/** Menu Help shows the directions. */
	@Test
	public void helpShowsDirections() throws Exception {
		Activity screen = open("South", "4");
		AppFlow.menu(screen, R.id.dataEntry_menuHelp);
		assertEquals("Directions", AppFlow.dialogTitle());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("first 11 plants"));
	}

	/** Menu Add, then OK, stores the sample in the history and says so. */
	@Test
	public void addStoresRecordAfterConfirmation() throws Exception {
		// A size with a fraction checks that 12.5 survives into the stored float.
		Activity screen = open("North 40", "12.5");
		infest(screen, 7);
		AppFlow.menu(screen, R.id.dataEntry_menuAdd);
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);

		// A new helper reads the store; expecting exactly one record relies on Robolectric giving
		// each test a fresh application.
		List<History> all = new DatabaseHelper(screen).getAll("DESC");
		assertEquals(1, all.size());
		History h = all.get(0);
		assertEquals("North 40", h.getFieldName());
		assertEquals(12.5f, h.getFieldSize(), 0f);
		assertEquals(7, h.getAphidsCount());
		assertEquals("Sample 5 more plants", h.getFinalResult());
		assertTrue(h.getCanonicalDate().length() > 0);
		assertEquals("Success", AppFlow.dialogTitle());
	}

	@Test
	public void cancelledAddStoresNothing() throws Exception {
		// No leaves are tapped, so only the dialog's negative button decides that nothing is
		// written.
		Activity screen = open("North 40", "12.5");
		AppFlow.menu(screen, R.id.dataEntry_menuAdd);
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, new DatabaseHelper(screen).getAll("DESC").size());
	}
}
