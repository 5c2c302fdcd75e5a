/*
 * Checks the history screen's expandable list against records in the store. Records added
 * elsewhere appear in an already open list, a long press asks before deleting, and expansion
 * follows the record rather than its position. Seeded records go through DatabaseHelper before the
 * history screen opens from a fresh launch, so the list reads them when it starts.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DataHistoryActivityTest {

	private static ExpandableListView list(Activity history) {
		return (ExpandableListView) history.findViewById(R.id.historyTable);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Seeded records differ only in field name; size, date, count, result and timestamp are fixed,
	 * so a group row reads as the name, a newline and the date.
	 */
	private static Activity historyWith(String... fields) throws Exception {
		DatabaseHelper helper = new DatabaseHelper(AppFlow.launch());
		for (String field : fields) {
			History h = new History();
			h.setFieldName(field);
			h.setFieldSize(3);
			h.setCanonicalDate("Jul 1, 2026");
			h.setAphidsCount(2);
			h.setFinalResult("Resample in 7 to 10 days");
			h.setTimestamp("1782900000000");
			helper.addDataToHistory(h);
		}
		return AppFlow.open(R.id.mainmenu_dataHistory);
	}

	/** A sample added on the data entry screen appears in an open history list. */
	@Test
	public void recordAddedFromDataEntryIsListed() throws Exception {
		// The main menu stays alive under the history screen, so the sample below is added while
		// the list is open.
		Activity menu = AppFlow.launch();
		menu.findViewById(R.id.mainmenu_dataHistory).performClick();
		Activity history = AppFlow.next(menu);
		ExpandableListAdapter adapter = list(history).getExpandableListAdapter();
		assertEquals(0, adapter.getGroupCount());

		Activity entry = AppFlow.sample(menu, "West", "8");
		AppFlow.menu(entry, R.id.dataEntry_menuAdd);
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);

		// The same adapter object now reports one group, so the open list picks up the new record
		// without being reopened.
		assertEquals(1, adapter.getGroupCount());
		FrameLayout parent = new FrameLayout(history);
		// A group row is a single TextView that holds the name and date on two lines.
		String group = ((TextView) adapter.getGroupView(0, false, null, parent)).getText().toString();
		assertTrue(group, group.startsWith("West\n"));
		View child = adapter.getChildView(0, 0, true, null, parent);
		assertEquals("West", text(child, R.id.stub_fieldName));
		// The size was typed as 8 and comes back as the float text 8.0; no leaves were tapped, so
		// the count is 0.
		assertEquals("8.0", text(child, R.id.stub_fieldSize));
		assertEquals("0", text(child, R.id.stub_aphidCount));
		// Skipping five characters (West plus the newline) leaves the group's date, which must
		// match the child's date.
		assertEquals(group.substring(5), text(child, R.id.stub_sampleDate));
	}

	/** Long-pressing a record and confirming deletes it; Cancel keeps it. */
	@Test
	public void longPressDeletesRecordOnlyWhenConfirmed() throws Exception {
		Activity history = historyWith("East");
		ExpandableListView list = list(history);
		View row = list.getChildAt(0);
		assertEquals("East\nJul 1, 2026", ((TextView) row).getText().toString());

		// The listener is called directly with position 0, and each call opens a new confirmation
		// dialog.
		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, new DatabaseHelper(history).getAll("ASC").size());

		list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, new DatabaseHelper(history).getAll("ASC").size());
		// Confirming removes the record from both the store and the adapter.
		assertEquals(0, list.getExpandableListAdapter().getGroupCount());
	}

	/** The long press that asks to delete is not also taken as a tap that expands the record. */
	@Test
	public void longPressDoesNotAlsoExpandRecord() throws Exception {
		ExpandableListView list = list(historyWith("East"));
		// These are real touch events: the down is held past the tap timeout and the long-press
		// timeout, plus 100 ms, before the up arrives. The dialog title proves the long press
		// fired, and the collapsed group proves the up was not also taken as a click.
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 40, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
				ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 40, 0));
		assertEquals("Warning..", AppFlow.dialogTitle());
		AppFlow.press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(list.isGroupExpanded(0));
	}

	/** Deleting a record keeps the later expanded record open, not the one that moves into its place. */
	@Test
	public void deleteKeepsTheExpandedRecordOpen() throws Exception {
		// With A, B and C listed and B expanded, deleting A moves B to position 0. B must stay
		// open there, and C, now at position 1, must not open.
		ExpandableListView list = list(historyWith("A", "B", "C"));
		list.expandGroup(1);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		AppFlow.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(list.isGroupExpanded(0));
		assertFalse(list.isGroupExpanded(1));
	}

	/** Menu Help explains the screen. */
	@Test
	public void helpShowsInformation() throws Exception {
		Activity history = AppFlow.open(R.id.mainmenu_dataHistory);
		AppFlow.menu(history, R.id.history_help);
		assertEquals("Information", AppFlow.dialogTitle());
	}
}
