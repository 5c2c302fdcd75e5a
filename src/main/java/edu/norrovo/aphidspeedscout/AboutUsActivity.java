/*
 * Shows the about screen and fades out one image, which stays at the animation's end state, only
 * on the first open in each process. Later opens set that image nearly transparent directly.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class AboutUsActivity extends Activity{

	/**
	 * This is static, so it survives the activity being recreated but resets when the process
	 * restarts.
	 */
	private static boolean animationShown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		if(!animationShown){
			ImageView splashScreenImg = (ImageView) findViewById(R.id.aboutus_imageView3);
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(AboutUsActivity.this, R.anim.fadeout);
			fadeOutAnimation.setFillAfter(true);
			splashScreenImg.startAnimation(fadeOutAnimation);
			animationShown = true;
		}else{
			ImageView splashScreenImg = (ImageView) findViewById(R.id.aboutus_imageView3);
			splashScreenImg.setAlpha(10);
		}

	}
}
