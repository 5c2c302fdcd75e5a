/*
 * Shows stored history in an expandable list backed by MyListAdapter and deletes records after a
 * long press and confirmation. A local receiver for "DataChanged", which DataEntryActivity sends
 * after saving, calls notifyDataSetChanged on the adapter. The receiver is registered in onCreate
 * and unregistered in onDestroy. The long-press handler keeps the pressed row's tag in position,
 * and the dialog's OK handler later passes it to the adapter's deleteRecords.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

public class DataHistoryActivity extends Activity {

	private ExpandableListView historyList;
	private DataHistoryActivity context;
	/**
	 * This holds the display's densityDpi, which the adapter receives before it is attached.
	 */
	private int screenDensity;
	/**
	 * This is written on each long press and read when OK is chosen, so it always refers to the
	 * most recent long press.
	 */
	private int position;

	/**
	 * The receiver fetches the adapter from the list each time rather than holding its own
	 * reference.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			MyListAdapter adapter = (MyListAdapter) historyList.getExpandableListAdapter();
			adapter.notifyDataSetChanged();
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_history);		
		context = this;

		DisplayMetrics metrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenDensity = metrics.densityDpi;

		historyList=(ExpandableListView)findViewById(R.id.historyTable);
		historyList.setItemsCanFocus(true);

		MyListAdapter adapter = new MyListAdapter(context);
		adapter.setScreenDensity(screenDensity);
		historyList.setAdapter(adapter);

		historyList.setOnItemLongClickListener(listener);

		historyList.setCacheColorHint(Color.TRANSPARENT);
		
		// This registration must be paired with the unregister in onDestroy; otherwise the
		// receiver outlives the activity.
		LocalBroadcastManager.getInstance(context).registerReceiver(mMessageReceiver,
			      new IntentFilter("DataChanged"));
		
		
	}

	/**
	 * Long pressed events from the expandable list
	 */
	private AdapterView.OnItemLongClickListener listener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,
				long id) {
			AlertDialog areYouSure=new AlertDialog.Builder(context).create();
			areYouSure.setCanceledOnTouchOutside(true);
			areYouSure.setTitle("Warning..");
			areYouSure.setMessage("Are you sure you want to delete the selected records?");
			areYouSure.setButton(DialogInterface.BUTTON_POSITIVE,"OK",okbutton);
			areYouSure.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", okbutton);
			System.out.println("view = " + view + " adapter view = " + parent +" pos = " + pos +" unk = " + id );
			// Expects the long-pressed view's tag to be an Integer, as on group rows; any other tag
			// type throws ClassCastException. The value is held in a field because the delete
			// happens later, in okbutton.
			position = (int) view.getTag();		
			System.out.println("POSITION = "+position);
			areYouSure.show();
			// Returning true consumes the long press, so no ordinary item click follows it.
			return true;
		}
	};

	private DialogInterface.OnClickListener okbutton = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Cancel uses the same listener and deletes nothing.
			if(which==DialogInterface.BUTTON_POSITIVE){
				MyListAdapter adapter = (MyListAdapter) historyList.getExpandableListAdapter();
				adapter.deleteRecords(position);
			}
		}
	};


	/**
	 * What to show when user clicks the Help button on the menu.
	 */
	private MenuItem.OnMenuItemClickListener helpClicked = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			AlertDialog dialog = new AlertDialog.Builder(context).create();
			dialog.setTitle("Information");
			dialog.setMessage("This page shows the historical data for fields."
					+"\nIf you want to delete a record, press and hold that record till you get a popup confirming that you want to delete the row");
			dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Dismiss", (DialogInterface.OnClickListener)null);
			dialog.show();
			return false;
		}
	};
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.data_history, menu);
		menu.findItem(R.id.history_help).setOnMenuItemClickListener(helpClicked);

		return true;
	}
	
	@Override
	protected void onDestroy() {
		// Unregister since the activity is about to be closed.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}
}
