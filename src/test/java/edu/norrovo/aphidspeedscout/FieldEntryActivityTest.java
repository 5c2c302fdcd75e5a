/*
 * Checks field entry. Stored records feed the name suggestions, picking one fills in its size, and
 * submit puts the name and size into the shared History instance before starting data entry. Blank
 * inputs are replaced by defaults rather than stopping submit.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldEntryActivityTest {

	/** A stored field is offered, picking it fills its size, and submit opens data entry. */
	@Test
	public void storedFieldFillsSizeAndSubmitOpensDataEntry() throws Exception {
		// A record with only its name, size and timestamp set is enough to appear as a suggestion.
		History stored = new History();
		stored.setFieldName("North 40");
		stored.setFieldSize(12.5f);
		stored.setTimestamp("1");
		new DatabaseHelper(AppFlow.launch()).addDataToHistory(stored);

		Activity entry = AppFlow.open(R.id.mainmenu_dataEntry);
		AutoCompleteTextView name = (AutoCompleteTextView) entry.findViewById(R.id.fieldEntry_fieldName);
		assertEquals("North 40", name.getAdapter().getItem(0));
		// onItemClick reads the chosen item from an AdapterView, so a ListView over the name
		// adapter supplies item 0.
		ListView dropDown = new ListView(entry);
		dropDown.setAdapter(name.getAdapter());
		name.setText("North 40");
		name.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		assertEquals("12.5", ((EditText) entry.findViewById(R.id.fieldEntry_fieldSize)).getText().toString());

		entry.findViewById(R.id.fieldEntry_submit).performClick();
		// The submitted values land in the shared History instance.
		assertEquals("North 40", History.getInstance().getFieldName());
		assertEquals(12.5f, History.getInstance().getFieldSize(), 0f);
		assertTrue(AppFlow.next(entry) instanceof DataEntryActivity);
	}

	@Test
	public void emptyNameAndUnreadableSizeBecomeDefaults() throws Exception {
		Activity entry = AppFlow.open(R.id.mainmenu_dataEntry);
		((EditText) entry.findViewById(R.id.fieldEntry_fieldName)).setText("   ");
		((EditText) entry.findViewById(R.id.fieldEntry_fieldSize)).setText("");
		entry.findViewById(R.id.fieldEntry_submit).performClick();
		assertEquals("no name", History.getInstance().getFieldName());
		assertEquals(0f, History.getInstance().getFieldSize(), 0f);
		// Defaults still let submit go on to data entry.
		assertEquals(DataEntryActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
	}
}
