/*
 * Shows the main menu and sends each of its four buttons to a separate screen. onCreate inflates
 * the layout, stores the activity in context and attaches one listener per button. Each listener
 * builds an explicit Intent for its target activity and starts it.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * MainMenu Activity
 * 
 *
 */
public class MainMenuActivity extends Activity {

	/**
	 * Holds this activity for the anonymous listeners, because inside them this is the listener.
	 * It stays null until onCreate assigns it, which is safe because clicks only arrive after
	 * onCreate has attached the listeners.
	 */
	private MainMenuActivity context;
	
	private View.OnClickListener dataEntryClicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, FieldEntryActivity.class);
			startActivity(intent);			
		}
	};
	

	private View.OnClickListener dataHistoryClicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, DataHistoryActivity.class);
			startActivity(intent);	
		}

		
	};
	
	
	private View.OnClickListener visualizeClicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, VisualizeActivity.class);
			startActivity(intent);	
		}

		
	};

	private View.OnClickListener aboutClicked = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, AboutUsActivity.class);
			startActivity(intent);	
		}

		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		context = this;
		
		// Each findViewById must come after setContentView; before it, the lookup returns null and
		// setOnClickListener throws.
		Button dataEntryButton = (Button)findViewById(R.id.mainmenu_dataEntry);
		dataEntryButton.setOnClickListener(dataEntryClicked);
		
		Button dataHistoryButton = (Button)findViewById(R.id.mainmenu_dataHistory);
		dataHistoryButton.setOnClickListener(dataHistoryClicked);
		
		Button visualizeButton = (Button)findViewById(R.id.mainmenu_visualization);
		visualizeButton.setOnClickListener(visualizeClicked);

		Button aboutButton = (Button)findViewById(R.id.mainmenu_about);
		aboutButton.setOnClickListener(aboutClicked);
	}

	
}
