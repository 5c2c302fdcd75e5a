/*
 * Runs an aphid sampling screen. Each leaf checkbox tap changes a running count of infested
 * plants, and the count is checked against cut-offs for the current sample row to set the result
 * text and that row's button. "Show next 5" reveals the next plant and button rows and advances
 * the row counter. "Remind me" opens a date/time dialog whose earliest date depends on the result
 * text, then starts a calendar event edit intent. The Add menu item copies the count and result
 * into the History.getInstance() object, which FieldEntryActivity also fills with field name and
 * size. It then saves that object through DatabaseHelper and sends a local "DataChanged"
 * broadcast.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DataEntryActivity extends Activity {
	Button cancel,save;
	DatePicker date;
	TimePicker time;
	Dialog dialog;
	/**
	 * setCalendarEvent sets both values. mindate becomes the date the reminder picker opens on.
	 */
	long mindate,maxdate;
	/**
	 * Counts the plants currently marked infested across all visible rows; checkBoxClicked raises
	 * and lowers it.
	 */
	int total=0;
	/**
	 * next5 raises this once per newly revealed row, so it runs from 2 up to 6. It picks the
	 * cut-off block and button used in checkBoxClicked.
	 */
	int rownum=2;// to track the row where we are, initial value is 2 as we have first row by default
	TextView totalCountTextField,result;
	private DataEntryActivity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_entry);

		totalCountTextField = (TextView)findViewById(R.id.total1);
		result = (TextView)findViewById(R.id.result);
		
		context = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.data_entry, menu);

		menu.findItem(R.id.dataEntry_menuHelp).setOnMenuItemClickListener(menuInfo);
		menu.findItem(R.id.dataEntry_menuAdd).setOnMenuItemClickListener(menuAdd);
		return true;
	}

	/**
	 * The tag on each box records whether it was ever tapped, which gives a three-state cycle. On
	 * an untouched box, the first tap checks it as healthy with no count change. The second tap
	 * unchecks it as withered and adds 1 to total. The third tap checks it again and subtracts 1.
	 */
	public void checkBoxClicked(View v){
		CheckBox b=(CheckBox)v;
		b.setBackgroundColor(Color.LTGRAY);

		// first tap, or a tap that unmarks an infested plant
		if(b.isChecked()){

			// A non-null tag means the box was tapped before, so returning to checked undoes an
			// earlier infested mark.
			if(b.getTag()!=null){
				total--;
			}else{
				// The first tap only records that the plant was sampled; total is not changed.
				b.setTag("");
			}
			b.setButtonDrawable(R.drawable.leaf_nnew);

		}else{
			// plant is marked as infested
			//increment the counter
			total++;

			b.setButtonDrawable(R.drawable.leaf_nnew_withered);


		}

		totalCountTextField.setText(total+"");

		// The first block covers the first row. For example, total 8 gives "Sample 5 more plants"
		// and turns the button into "Show next 5". With a total above 11, no branch matches, and
		// the previous text and listener stay.
		if(rownum==2){

			Button button = (Button) findViewById(R.id.dataEntry2_btn1);
			// The row's button appears on the first tap in that row and is never hidden here
			// again.
			if(button.getVisibility()==View.INVISIBLE)
				button.setVisibility(View.VISIBLE);


				if(total<7){

					result.setText("  Resample in 7 to 10 days");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}
				else if(total>=7&&total<=10){

					result.setText("  Sample 5 more plants");
					button.setText("Show next 5");
					button.setOnClickListener(next5);
				}
				else if(total==11){

					result.setText("  Treatment recommended");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

		}

		else if(rownum==3){
			// The second row's cut-offs are 9 and 15. The cut-offs rise with each added row
			// because total keeps counting earlier rows.
			Button button = (Button) findViewById(R.id.dataEntry2_btn2);
			if(button.getVisibility()==View.INVISIBLE)
				button.setVisibility(View.VISIBLE);
			
				if(total<9){

					result.setText("  Resample in 7 to 10 days");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

				else if(total>=9&&total<=14){
					result.setText("  Sample 5 more plants");
					button.setText("Show next 5");
					button.setOnClickListener(next5);
				}
				else if(total>=15){
					result.setText("  Treatment recommended");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

		}


		else if(rownum==4){
			// The third row's cut-offs are 14 and 19.
			Button button = (Button) findViewById(R.id.dataEntry2_btn3);
			if(button.getVisibility()==View.INVISIBLE)
				button.setVisibility(View.VISIBLE);
			
				if(total<14){

					result.setText("  Resample in 7 to 10 days");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

				else if(total>=14&&total<=18){
					result.setText(" Sample 5 more plants");
					button.setText("Show next 5");
					button.setOnClickListener(next5);
				}
				else if(total>=19){
					result.setText("  Treatment recommended");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

		}


		else if(rownum==5){
			// The fourth row's cut-offs are 18 and 23.
			Button button = (Button) findViewById(R.id.dataEntry2_btn4);
			if(button.getVisibility()==View.INVISIBLE)
				button.setVisibility(View.VISIBLE);

			
				if(total<18){

					result.setText("  Resample in 7 to 10 days");
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

				else if(total>=18&&total<=22){
					result.setText("  Sample 5 more plants");
					button.setText("Show next 5");
					button.setOnClickListener(next5);
				}
				else if(total>=23){
					result.setText("  Treatment recommended");// if total>22
					button.setText("Remind me");
					button.setOnClickListener(remindMe);
				}

		
		}

		else {
			// The last block always offers a reminder, with one cut-off at 27. Its button text is
			// not set here, so it keeps whatever the layout gives it.
			Button button = (Button) findViewById(R.id.dataEntry2_btn5);
			if(button.getVisibility()==View.INVISIBLE)
				button.setVisibility(View.VISIBLE);

			
				// below code is for mid season sampling
				button.setOnClickListener(remindMe);
				if(total<27){
					result.setText("  Resample in 3 to 4 days");
				}
				else if(total>=27){

					result.setText("  Treatment recommended");
				}
			}
		
	}

	/**
	 * Builds the Alert Dialog if the Add button in menu is pressed.
	 */
	private MenuItem.OnMenuItemClickListener menuAdd = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Both dialog buttons share okbutton, which acts only on the positive choice.
			AlertDialog areYouSure=new AlertDialog.Builder(context).create();
			areYouSure.setCanceledOnTouchOutside(true);
			areYouSure.setTitle("Warning..");
			areYouSure.setMessage("Are you sure you want to add record to history?");
			areYouSure.setButton(DialogInterface.BUTTON_POSITIVE,"OK",okbutton);
			areYouSure.setButton(DialogInterface.BUTTON_NEGATIVE,"Cancel", okbutton);
			areYouSure.show();
			return false;
		}
	};
	
	/**
	 * Positive event on the alert dialog.
	 */
	private DialogInterface.OnClickListener okbutton = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if(which==DialogInterface.BUTTON_POSITIVE){
				History h = History.getInstance();
				Calendar c = new GregorianCalendar();
				// The date is stored as medium-style text in the default locale, and the timestamp
				// as milliseconds in text form. DatabaseHelper.removeDataFromHistory matches rows
				// by field name together with this timestamp.
				DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
				h.setCanonicalDate(df.format(c.getTime()));
				h.setTimestamp(""+c.getTimeInMillis());
				h.setAphidsCount(total);
				// The text is trimmed to drop the leading spaces used for display.
				h.setFinalResult(result.getText().toString().trim());
				DatabaseHelper helper = new DatabaseHelper(context);
				// addDataToHistory opens and closes its own writable database, so a fresh helper
				// per save holds no open connection.
				helper.addDataToHistory(h);
				
				// DataHistoryActivity listens for this action, so an open history list is told to
				// refresh.
				Intent intent = new Intent("DataChanged");
			    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
			    
				AlertDialog added = new AlertDialog.Builder(context).create();
				added.setCanceledOnTouchOutside(true);
				added.setTitle("Success");
				added.setMessage("Record successfully added to history");
				added.setButton(DialogInterface.BUTTON_POSITIVE, "Done",(DialogInterface.OnClickListener) null);
				added.show();
			}
		}
	};
	


	/**
	 * Helps the user by showing what he should do on this screen.
	 */
	private MenuItem.OnMenuItemClickListener menuInfo = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			AlertDialog help = new AlertDialog.Builder(context).create();
			help.setTitle("Directions");
			help.setMessage("1) Pick the first plant at random at least 30 rows or paces from the edge of the field and count the aphids present. If you reach 40 aphids (you can stop counting at 40), tap the appropriate leaf symbol twice (it will turn brown) to signify the plant is infested. Tap the leaf symbol once if there are less than 40 aphids."
					+"\n2) Choose the next plant at random direction at least 30 rows or paces from the previous plant."
					+"\n3) Repeat Steps 1 & 2 until the first 11 plants have been counted."
					+"\n4) The Result box at the bottom will tell you if you need to resample in 7-10 days, sample more plants, or if treatment is recommended. If treatment is recommended, the field should be scouted again in 3-4 days to confirm that treatment is needed.");
			help.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", (DialogInterface.OnClickListener) null);
			help.show();
			return false;
		}
	};
	
	
	private View.OnClickListener next5 = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// The branch is chosen by which row button was pressed; the else branch handles the
			// fourth row button and any other view.
			int btnID = v.getId();
			if(btnID==R.id.dataEntry2_btn1){
				// Enable next row - the immediate one

				TableRow plantRow = (TableRow)findViewById(R.id.tableRow3);

				// Checking for GONE makes repeated taps do nothing, so rownum advances at most
				// once per row.
				if(plantRow.getVisibility()==View.GONE){
					plantRow.setVisibility(View.VISIBLE);

					TableRow buttonRow = (TableRow)findViewById(R.id.tableRow103);

					buttonRow.setVisibility(View.VISIBLE);
					rownum++;
				}
			}

			else if(btnID==R.id.dataEntry2_btn2){

				TableRow plantRow = (TableRow)findViewById(R.id.tableRow4);
				if(plantRow.getVisibility()==View.GONE){
					plantRow.setVisibility(View.VISIBLE);

					TableRow buttonRow = (TableRow)findViewById(R.id.tableRow104);
					buttonRow.setVisibility(View.VISIBLE);
					rownum++;
				}
			}

			else if(btnID==R.id.dataEntry2_btn3){

				TableRow plantRow = (TableRow)findViewById(R.id.TableRow5);
				if(plantRow.getVisibility()==View.GONE){
					plantRow.setVisibility(View.VISIBLE);

					TableRow buttonRow = (TableRow)findViewById(R.id.tableRow105);
					buttonRow.setVisibility(View.VISIBLE);
					rownum++;
				}
			}

			else{

				TableRow plantRow = (TableRow)findViewById(R.id.tableRow6);
				if(plantRow.getVisibility()==View.GONE){
					plantRow.setVisibility(View.VISIBLE);

					TableRow buttonRow = (TableRow)findViewById(R.id.tableRow106);
					buttonRow.setVisibility(View.VISIBLE);
					rownum++;
				}


			}

		}
	};

	/**
	 * When save button is clicked in the dialog, date and time is obtained from dialog and calender intent is created.
	 */
	private View.OnClickListener saveListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			startCalIntent();// take the date and time from the dialogue and move to create intent
		}
	};

	/**
	 * When cancel button in clicked, the dialog is dismissed.
	 */
	private View.OnClickListener cancelListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	};

	/**
	 * Launches a dialog to take date and time for reminder.
	 */
	private View.OnClickListener remindMe = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			setCalendarEvent(v);

		}
	};
	/**
	 * Launches a dialog to take date and time for reminder.
	 * Autocalculates the min and max date for reminder.
	 */
	public void setCalendarEvent(View target){

		Calendar cal=Calendar.getInstance();
		mindate=cal.getTimeInMillis();
		System.out.println(mindate);
		// Only this exact result text, ignoring case, gives a 7 to 10 day window; any other result
		// gives 3 to 4 days. For example, at time T, mindate becomes T + 604,800,000 ms and
		// maxdate becomes T + 864,000,000 ms.
		if(result.getText().toString().trim().equalsIgnoreCase("Resample in 7 to 10 days")){
			// remind me in 7 to 10 days
			maxdate=mindate+10L*24*60*60*1000;// current + 10 days
			mindate=mindate+7L*24*60*60*1000;//current + 7 days
		}else{
			//	remind me in 3 to 4 days
			maxdate=mindate+4L*24*60*60*1000;//current + 4 days
			mindate=mindate+3L*24*60*60*1000;//current + 3 days period of time
		}


		// create a dailoge object.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.reminderdialog);
		dialog.setTitle("Set Reminder");

		// get the datepicker widget
		date = (DatePicker) dialog.findViewById(R.id.datePicker);
		// cal is reused to split mindate into year, month and day for the picker. The month is
		// 0-based, as Calendar returns it.
		cal.setTimeInMillis(mindate);
		// init the datepicker with the earliest reminder date.
		date.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);

		// get the timepicker widget
		time = (TimePicker)dialog.findViewById(R.id.timePicker);

		//init save and cancel buttons and their listeners
		save = (Button)dialog.findViewById(R.id.save);
		// The save listener reads the date and time fields assigned in this method, so
		// startCalIntent depends on setCalendarEvent having run first.
		save.setOnClickListener(saveListener);

		cancel = (Button)dialog.findViewById(R.id.cancel);
		cancel.setOnClickListener(cancelListener);

		//show the dialog
		dialog.show();
	}

	/**
	 * Builds the start time in the device's time zone from the picker values; DatePicker's 0-based
	 * month matches GregorianCalendar's. The event is timed, not all-day, and ends 1,800,000 ms
	 * (30 minutes) after it starts. The current result text goes into its title.
	 */
	public void startCalIntent(){
		//get the manuals set date and time value
		GregorianCalendar c = new GregorianCalendar(date.getYear(),date.getMonth(),date.getDayOfMonth()
				,time.getCurrentHour(),time.getCurrentMinute());
		// Get calender intent and arguments.
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setType("vnd.android.cursor.item/event");
		intent.putExtra("beginTime", c.getTimeInMillis());
		intent.putExtra("allDay", false);
		intent.putExtra("endTime",c.getTimeInMillis()+30*60*1000);
		intent.putExtra("title", "Aphid Speed Scout Reminder to "+result.getText().toString().trim());
		startActivity(intent);
	}
}
