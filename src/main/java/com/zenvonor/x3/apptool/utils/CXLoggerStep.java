/*
 * One nested logging step: its depth, its text, and an indent of two spaces per level.
 * getPrefixBeginEnd indents one level less; for example, level 3 gives 6 and 4 spaces.
 */
package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CStringFacilities;

/**
 * @see CXLoggerBase
 */
public class CXLoggerStep {

	private static int LEVEL_SIZE = 2;

	private int pLevel;
	private String pLine;
	private String pPrefixLevel;

	CXLoggerStep(int aLevel, String aLine) {
		super();
		pLevel = aLevel;
		pLine = aLine;
		pPrefixLevel = CStringFacilities.buildStringFromChar(' ', aLevel * LEVEL_SIZE);
	}

	/**
	 * @return the level
	 */
	public int getLevel() {
		return pLevel;
	}

	/**
	 * @return the prefixLevel
	 */
	public String getPrefixLevel() {
		return pPrefixLevel;
	}

	public String getPrefixBeginEnd() {
		return CStringFacilities.buildStringFromChar(' ', (pLevel - 1) * LEVEL_SIZE);
	}

	/**
	 * @return the line
	 */
	public String getLine() {
		return pLine;
	}

	/**
	 * CXLoggerBase returns a level-zero step when a thread has no open step.
	 */
	public boolean isLevelZero() {
		return pLevel == 0;
	}

}
