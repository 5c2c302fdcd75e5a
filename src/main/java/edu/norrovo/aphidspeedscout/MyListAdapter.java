package edu.norrovo.aphidspeedscout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter used by the expandable list to display composite single views for each of the records.
 * Each record shows its field name and date as a group; expanding it shows the details.
 *
 */
class MyListAdapter extends BaseExpandableListAdapter {
	/**
	 * Holds a DisplayMetrics density constant. Until setScreenDensity is called it stays
	 * 0, which never equals DENSITY_LOW, so the wider padding applies.
	 */
	private int screenDensity;
	private DatabaseHelper helper;
	private List<History> list ;
	public MyListAdapter() {
		
	}
	
	public MyListAdapter(Context context) {
		helper = new DatabaseHelper(context);
		list = helper.getAll("DESC");
	}
	

	/**
	 * Reloads the records before notifying, so the list redraws with the new count and order.
	 */
	public void notifyDataSetChanged() {
		list = helper.getAll("DESC");
		System.out.println("notifying data set changed!! "+ list.size());
	   super.notifyDataSetChanged();
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
      return childPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
    }

    
    
    @Override
 
    public View getChildView(int groupPosition, int childPosition,
        boolean isLastChild, View convertView, ViewGroup parent) {
      	System.out.println("GROUP POS "+groupPosition);
    	
    	// Group positions index list directly, in the order getAll("DESC") returns.
    	History h = list.get(groupPosition);
    	
    	LayoutInflater inflater = (LayoutInflater) parent.getContext().
        		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout stub = (LinearLayout)inflater.inflate(R.layout.stub_listview, null);
    	TextView fieldNameView = (TextView)stub.findViewById(R.id.stub_fieldName);
    	fieldNameView.setText(h.getFieldName());
    	TextView sampleDateView = (TextView)stub.findViewById(R.id.stub_sampleDate);
    	sampleDateView.setText(h.getCanonicalDate());
    	TextView fieldSizeView = (TextView)stub.findViewById(R.id.stub_fieldSize);
    	// Float text, e.g. 2.5 shows as "2.5" and 3 as "3.0".
    	fieldSizeView.setText(h.getFieldSize()+"");
    	TextView aphidCountView = (TextView)stub.findViewById(R.id.stub_aphidCount);
    	aphidCountView.setText(h.getAphidsCount()+"");
    	TextView finalResultView = (TextView)stub.findViewById(R.id.stub_finalRes);
    	finalResultView.setText(h.getFinalResult());
    	
    	// Smaller indent on low density screens
    	if(screenDensity == DisplayMetrics.DENSITY_LOW)
    		stub.setPadding(25, 5, 5, 5);
    	else 
    		stub.setPadding(55, 5, 5, 5);
    	
      return stub;
    }

    /**
     * Each record has exactly one detail row, so childPosition is always 0 and getChildView
     * ignores it.
     */
    @Override
    public int getChildrenCount(int parentPos) {
      return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
      return groupPosition;
    }

    @Override
    public int getGroupCount() {
      System.out.println("NEW LIST Size = "+list.size());
    	return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
      // Field name and timestamp identify a record, as in removeDataFromHistory, so an expanded
      // record stays expanded when a delete moves it to another position.
      History h = list.get(groupPosition);
      return (h.getFieldName() + "\n" + h.getTimestamp()).hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
        View convertView, ViewGroup parent) {
    	System.out.println("GROUP POS "+groupPosition);
    	TextView textView = null;
    	if(groupPosition<list.size()) {
    		History h = list.get(groupPosition);
	    	textView = new TextView(parent.getContext());
	      textView.setText(h.getFieldName() + "\n" + h.getCanonicalDate());
	      if(screenDensity == DisplayMetrics.DENSITY_LOW)
	    	  textView.setPadding(30, 5, 5, 5);
      	else
      		textView.setPadding(50, 5, 5, 5);
	      // Lets code holding only this view find the record's position in list.
	      textView.setTag(groupPosition);
    	}
      return textView;
    }

    @Override
    public boolean hasStableIds() {
      return true;
    }
	
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      return false;
    }

	/**
	 * On deleting records, this method called to delete the corresponding data from database.
	 * @param recordPosition
	 */
	public void deleteRecords(int recordPosition) {
		System.out.println("DELETING RECNO = "+recordPosition);
		// recordPosition is a group position in the current list. After the reload, later records
		// move up one place.
		helper.removeDataFromHistory(list.get(recordPosition));
		this.notifyDataSetChanged();
	}
	
	/**
	 * Sets the screen density, so that views can determine how much padding
	 * should be given to the text.
	 * @param screenDensity
	 */
	public void setScreenDensity(int screenDensity) {
		this.screenDensity = screenDensity;
	}
}
