/*
 * Collects a field name and size and suggests names already stored in the history database;
 * picking a suggestion fills in that field's stored size. Submit writes both values into the
 * shared History instance and opens DataEntryActivity, which later saves that instance.
 */
package edu.norrovo.aphidspeedscout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

public class FieldEntryActivity extends Activity {

	private AutoCompleteTextView fieldEntry;
	private FieldEntryActivity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_field_entry);		
		context = this;

		DatabaseHelper helper = new DatabaseHelper(context);
		// The names come from a DISTINCT query, so each appears once; with no history the array is
		// empty and nothing is suggested.
		String[] fieldNames = helper.getFieldNames();

		fieldEntry = (AutoCompleteTextView)findViewById(R.id.fieldEntry_fieldName);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, fieldNames);
		fieldEntry.setAdapter(adapter);

		fieldEntry.setOnItemClickListener(fieldEntered);
	}

	/**
	 * Gets triggered on completion of the autocomplete dropdown selection.
	 */
	private AdapterView.OnItemClickListener fieldEntered = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String fieldName = (String) parent.getItemAtPosition(position);
			DatabaseHelper helper = new DatabaseHelper(context);
			// getFieldSize returns the size of the first matching row, or 0 when there is none; it
			// is shown as text such as "2.5".
			float fieldSize = helper.getFieldSize(fieldName);
			EditText fieldSizeInput = (EditText) findViewById(R.id.fieldEntry_fieldSize);
			fieldSizeInput.setText(""+fieldSize);
		}
	};


	/**
	 * Submits data entered for a field and transfers to next screen.
	 * @param v View of clicked submit button.
	 */
	public void submit(View v){

		History h = History.getInstance();
		EditText fieldNameInput = (EditText) findViewById(R.id.fieldEntry_fieldName);
		String input = fieldNameInput.getText().toString().trim();
		// A blank or all-space name is stored as "no name".
		if(input == null || input.equals(""))
			input = "no name";
		h.setFieldName(input);

		EditText fieldSizeInput = (EditText)findViewById(R.id.fieldEntry_fieldSize);
		// Empty or non-numeric size text makes parseFloat throw, and the size is then stored as 0.
		try{
			h.setFieldSize(Float.parseFloat(fieldSizeInput.getText().toString()));
		}catch(Exception e){
			h.setFieldSize(0);
		}

		// The next screen reads these values from the same History instance rather than from
		// intent extras.
		Intent intent = new Intent(getApplicationContext(), DataEntryActivity.class);
		startActivity(intent);
	}

}
