/*
 * Lets the user drag a seek bar to step through six pictures of leaf infestation, with a help
 * dialog in the options menu. onCreate finds the image and the seek bar and hooks up changeImage,
 * which swaps the picture. onCreateOptionsMenu wires the help item to helpClicked.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Visualization Activity
 * 
 *
 */
public class VisualizeActivity extends Activity {

	/**
	 * Pictures in display order. changeImage indexes this array with progress / 6, so it only
	 * covers progress values 0 through 35.
	 */
	private static final int [] images = {R.drawable.sas1, R.drawable.sas2
		, R.drawable.sas3, R.drawable.sas4, R.drawable.sas5, R.drawable.sas6};
	private VisualizeActivity context;
	private ImageView mainImg;
	private SeekBar seekBar;

	private SeekBar.OnSeekBarChangeListener changeImage = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Switch the image on every sixth step of the seek bar
			if(progress % 6 == 0) {
				mainImg.setImageResource(images[progress / 6]);
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visualize);
		context = this;
		mainImg = (ImageView)findViewById(R.id.visualize_mainImg);
		seekBar = (SeekBar)findViewById(R.id.visualize_seekBar);
		seekBar.setOnSeekBarChangeListener(changeImage);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.visualize, menu);

		// The inflate above must run first, or findItem cannot find vis_help.
		menu.findItem(R.id.vis_help).setOnMenuItemClickListener(helpClicked);
		return true;
	}

	private MenuItem.OnMenuItemClickListener helpClicked = new MenuItem.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// This uses context because this here is the listener. The neutral button has no
			// listener of its own, so pressing it just closes the dialog.
			AlertDialog dialog = new AlertDialog.Builder(context).create();
			dialog.setTitle("Information");
			dialog.setMessage("Drag the leaf at the bottom of the page to see different levels of infestation on a soybean leaf");
			dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Dismiss", (DialogInterface.OnClickListener)null);
			dialog.show();
			return false;
		}
	};
}
