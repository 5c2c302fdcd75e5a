/*
 * Launches the app through its manifest entry and confirms the main menu comes up. It then taps
 * each of the four buttons and checks which screen class each one starts.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/** The launcher opens the main menu, whose four buttons open their screens. */
	@Test
	public void launcherShowsMenuWhoseButtonsOpenEachScreen() throws Exception {
		Activity menu = AppFlow.launch();
		assertTrue(menu instanceof MainMenuActivity);

		int[] buttons = {R.id.mainmenu_dataEntry, R.id.mainmenu_dataHistory, R.id.mainmenu_visualization, R.id.mainmenu_about};
		Class<?>[] screens = {FieldEntryActivity.class, DataHistoryActivity.class, VisualizeActivity.class, AboutUsActivity.class};
		StringBuilder shown = new StringBuilder("Main menu:");
		for (int i = 0; i < buttons.length; i++) {
			Button button = (Button) menu.findViewById(buttons[i]);
			shown.append(" [").append(button.getText()).append(']');
			button.performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own tap.
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
		// Prints the button labels to the test log; nothing is asserted on them.
		System.out.println(shown);
	}
}
