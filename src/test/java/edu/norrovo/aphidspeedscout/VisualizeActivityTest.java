/*
 * Checks the visualize screen: moving the seek bar swaps the main image in steps of six, and the
 * options menu's help item opens an information dialog.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisualizeActivityTest {

	/** Every sixth step of the seek bar shows the next image; steps between keep it. */
	@Test
	public void seekBarStepsThroughSixImages() throws Exception {
		Activity screen = AppFlow.open(R.id.mainmenu_visualization);
		ImageView image = (ImageView) screen.findViewById(R.id.visualize_mainImg);
		SeekBar bar = (SeekBar) screen.findViewById(R.id.visualize_seekBar);
		assertEquals(R.drawable.sas1, shadowOf(image.getDrawable()).getCreatedFromResId());

		int[] images = {R.drawable.sas1, R.drawable.sas2, R.drawable.sas3, R.drawable.sas4, R.drawable.sas5, R.drawable.sas6};
		// step / 6 picks the image. Steps 1 to 5 keep sas1 and 6 to 11 show sas2, up to 30, which
		// shows sas6; a maximum above 35 would run past the array.
		for (int step = 1; step <= bar.getMax(); step++) {
			bar.setProgress(step);
			assertEquals("step " + step, images[step / 6], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
		// The loop stops at getMax, so a final progress of 30 pins the maximum this mapping
		// expects.
		assertEquals(30, bar.getProgress());
	}

	@Test
	public void helpShowsInformation() throws Exception {
		Activity screen = AppFlow.open(R.id.mainmenu_visualization);
		AppFlow.menu(screen, R.id.vis_help);
		assertEquals("Information", AppFlow.dialogTitle());
	}
}
