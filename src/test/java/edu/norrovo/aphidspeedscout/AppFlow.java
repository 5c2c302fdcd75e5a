package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Walks the app as a user does: from the launcher, through the screens each tap starts. */
final class AppFlow {

	private AppFlow() {
	}

	/** Starts the activity that the manifest names for MAIN/LAUNCHER. */
	static Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no launcher activity", info);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return start(intent);
	}

	/** Starts the screen that the last tap on {@code from} asked for. */
	static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		return start(intent);
	}

	/** Launches, then taps each button in turn, following each screen it opens. */
	static Activity open(int... buttons) throws Exception {
		Activity screen = launch();
		for (int button : buttons) {
			screen.findViewById(button).performClick();
			screen = next(screen);
		}
		return screen;
	}

	/** From the main menu, enters a field and submits it; returns the sampling screen. */
	static Activity sample(Activity mainMenu, String field, String size) throws Exception {
		mainMenu.findViewById(R.id.mainmenu_dataEntry).performClick();
		Activity entry = next(mainMenu);
		((TextView) entry.findViewById(R.id.fieldEntry_fieldName)).setText(field);
		((TextView) entry.findViewById(R.id.fieldEntry_fieldSize)).setText(size);
		entry.findViewById(R.id.fieldEntry_submit).performClick();
		return next(entry);
	}

	static void menu(Activity screen, int item) {
		screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
	}

	/** Presses a button of the latest alert dialog; its listener runs on the main looper. */
	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The title of the alert dialog on screen. */
	static String dialogTitle() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("no dialog shown", dialog.isShowing());
		return shadowOf(dialog).getTitle().toString();
	}

	static <T extends View> void collect(View view, Class<T> type, List<T> into) {
		if (type.isInstance(view))
			into.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), type, into);
	}

	private static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().visible().get();
	}
}
