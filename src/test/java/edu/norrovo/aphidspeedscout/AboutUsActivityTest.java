/*
 * Opens the about screen twice in one test, each time as a new activity reached from the launcher,
 * and checks that only the first open shows the image animating at full alpha.
 */
package edu.norrovo.aphidspeedscout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	/** The first visit fades the image out; later visits show it dimmed at once. */
	@Test
	public void imageFadesOnFirstVisitAndStaysDimmedAfter() throws Exception {
		ImageView first = (ImageView) AppFlow.open(R.id.mainmenu_about).findViewById(R.id.aboutus_imageView3);
		assertNotNull(first.getAnimation());
		assertEquals(255, first.getImageAlpha());

		// The second open builds a fresh activity, so the alpha of 10 must come from state kept
		// outside that activity.
		ImageView later = (ImageView) AppFlow.open(R.id.mainmenu_about).findViewById(R.id.aboutus_imageView3);
		assertNull(later.getAnimation());
		assertEquals(10, later.getImageAlpha());
	}
}
