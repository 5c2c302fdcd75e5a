package edu.norrovo.aphidspeedscout;

/**
 * Singleton class for each record stored in the application.
 *
 */
public class History {
	/**
	 * Created on the first getInstance call. Every later call returns this same object, so a
	 * setter changes what every holder reads.
	 */
	private static History history = null;
	/**
	 * Strings stay null and numbers stay zero until they are set.
	 */
	private String fieldName, canonicalDate, timestamp, finalResult;
	private float fieldSize;
	private int aphidsCount;
	
	public static History getInstance() {
		if(history == null)
			history = new History();
		
		return history;
	}
	
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	public String getCanonicalDate() {
		return canonicalDate;
	}
	public void setCanonicalDate(String canonicalDate) {
		this.canonicalDate = canonicalDate;
	}
	public float getFieldSize() {
		return fieldSize;
	}
	public void setFieldSize(float fieldSize) {
		this.fieldSize = fieldSize;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * @return the finalResult
	 */
	public String getFinalResult() {
		return finalResult;
	}
	/**
	 * @param finalResult the finalResult to set
	 */
	public void setFinalResult(String finalResult) {
		this.finalResult = finalResult;
	}
	/**
	 * @return the aphidsCount
	 */
	public int getAphidsCount() {
		return aphidsCount;
	}
	/**
	 * @param aphidsCount the aphidsCount to set
	 */
	public void setAphidsCount(int aphidsCount) {
		this.aphidsCount = aphidsCount;
	}
}
