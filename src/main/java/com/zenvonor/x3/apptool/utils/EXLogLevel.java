package com.zenvonor.x3.apptool.utils;

import java.util.logging.Level;

/**
 * The numeric level orders verbosity from OFF (0) to ALL (9). Declaration order is not numeric
 * order, so comparisons must go through the isHigher/isLower methods, never ordinal() or
 * compareTo().
 */
public enum EXLogLevel {
	ALL('A', 9),
	OFF('O', 0),
	BUFFER('B', 6),
	DEBUG('D', 5),
	DETAILS('S', 4),
	ERROR('E', 1),
	INFO('I', 3),
	WARNING('W', 2);
	
	/**
	 * Convert a java.util.logging.Level into a EXLogLevel.
	 * 
	 * @param aLogLevel java.util.logging.Level 
	 * @return EXLogLevel equivalent of the java.util.logging.Level, or null if not found.
	 */
	public static EXLogLevel convertLevel(Level aLogLevel) {
		if (aLogLevel == null)
			return null;
		
		// Matching is by identity with the predefined Level constants. Any other Level, including
		// a custom one with the same value, falls through to null.
		if (aLogLevel == Level.ALL)
			return ALL;
		if (aLogLevel == Level.CONFIG)
			return INFO;
		if (aLogLevel == Level.FINE)
			return DEBUG;
		if (aLogLevel == Level.FINER)
			return INFO;
		if (aLogLevel == Level.FINEST)
			return BUFFER;
		if (aLogLevel == Level.INFO)
			return INFO;
		if (aLogLevel == Level.OFF)
			return OFF;
		if (aLogLevel == Level.SEVERE)
			return ERROR;
		if (aLogLevel == Level.WARNING)
			return WARNING;
		
		return null;
	}
	
	/**
	 * Search a EXLogLevel by its name.
	 * 
	 * @param aLibLevel The string representation of the log level.
	 * @return The EXLogLevel found, or null if not found.
	 */
	public static EXLogLevel findLevel(String aLibLevel) {
		// Null and strings under three characters return null before any lookup.
		if ((aLibLevel == null) || (aLibLevel.length() < 3)) 
			return null;
		
		aLibLevel = aLibLevel.toUpperCase();
		EXLogLevel[] wValues = EXLogLevel.values();
		EXLogLevel wLogLevel;
		int wMax = wValues.length;
		for (int wI = 0; wI < wMax; wI++) {
			wLogLevel = wValues[wI];
			// Only the enum name matches, ignoring case. For example "debug" finds DEBUG, but the
			// letter "D" does not.
			if (wLogLevel.name().equalsIgnoreCase(aLibLevel)) {
				return wLogLevel;
			}
		}
		return null;
	}

	/**
	 * Test if this string match with an existing EXLogLevel.
	 * 
	 * @param aLibLevel The string representation of the log level.
	 * 
	 * @return True if the string match with an existing EXLogLevel.
	 */
	public static boolean levelExists(String aLibLevel) {
		EXLogLevel wLogLevel = findLevel(aLibLevel);
		return (wLogLevel != null);
	}
	
	/**
	 * Return the first EXLogLevel that match with the param red.
	 * If nothing, return the default value is ERROR.
	 * 
	 * @param aLibLevel The name of the level if any
	 * @return The first EXLogLevel that match with the string red.
	 */
	public static EXLogLevel strToLevel(String aLibLevel) {
		EXLogLevel wLogLevel = findLevel(aLibLevel);
		// Null, short or unknown input never yields null here; it yields ERROR.
		return (wLogLevel != null) ? wLogLevel : ERROR; // Default value.
	}
	
	
	/** Log level. **/
	private int pNumericLevel = 0;
	
	/** Short name. **/
	private char pLetter = 0;
	
	EXLogLevel(char aLetter, int aNumericLevel) {
		this.pLetter = aLetter;
		this.pNumericLevel = aNumericLevel;
	}
	
	public char getLetter() { return pLetter; }
	
	public boolean isDebug() { return (this == DEBUG); }
	public boolean isError() { return (this == ERROR); }

	/**
	 * Test if the level of this object is higher or equals than the parameter.
	 * @param aLevel The level with which you compare this level.
	 * @return True if this object is higher or equals than the parameter level. 
	 */
	public boolean isHigherOrEqualThan(EXLogLevel aLevel) {
		// For example DEBUG(5) against INFO(3) gives true. A null aLevel throws
		// NullPointerException.
		return (pNumericLevel >= aLevel.pNumericLevel);
	}

	/**
	 * Test if the level of this object is higher than the parameter.
	 * @param aLevel The level with which you compare this level.
	 * @return True if this object is higher than the parameter level. 
	 */
	public boolean isHigherThan(EXLogLevel aLevel) {
		return (pNumericLevel > aLevel.pNumericLevel);
	}
	
	/**
	 * Test if the level of this object is higher than the parameter.
	 * @param aLibLevel The loglevel with which you compare this level.
	 * @return True if this object is higher than the parameter level. 
	 */
	public boolean isHigherThan(String aLibLevel) {
		// An unrecognised string makes both isHigherThan(String) and isLowerThan(String) return
		// false rather than throw.
		EXLogLevel wLevel = findLevel(aLibLevel);
		if (wLevel == null)
			return false;
		return isHigherThan(wLevel);
	}

	/**
	 * Test if the level of this object is lower or equals than the parameter.
	 * @param aLevel The level with which you compare this level.
	 * @return True if this object is lower or equals than the parameter level. 
	 */
	public boolean isLowerOrEqualThan(EXLogLevel aLevel) {
		return (pNumericLevel <= aLevel.pNumericLevel);
	}

	/**
	 * Test if the level of this object is lower than the parameter.
	 * @param aLevel The level with which you compare this level.
	 * @return true if this object is lower than the parameter level. 
	 */
	public boolean isLowerThan(EXLogLevel aLevel) {
		return (pNumericLevel < aLevel.pNumericLevel);
	}
	
	/**
	 * Test if the level of this object is lower than the parameter.
	 * @param aLibLevel The level with which you compare this level.
	 * @return true if this object is lower than the parameter level. 
	 */
	public boolean isLowerThan(String aLibLevel) {
		EXLogLevel wLevel = findLevel(aLibLevel);
		if (wLevel == null)
			return false;
		return isLowerThan(wLevel);
	}
}
