/*
 * Maps operator text to a constant by matching the constant name or its symbol, ignoring case;
 * null or empty text gives UNDEFINED, and other unmatched text throws.
 */
package com.zenvonor.x3.history;

public enum EHistorySelectionOperator
{
	EQUAL("="), 
	NOT_EQUAL("!="), 
	GREATER_OR_EQUAL(">="), 
	GREATER_THAN(">"), 
	LESS_OR_EQUAL("<="), 
	LESS_THAN("<"), 
	UNDEFINED("?");

	private String pLib;

	public static EHistorySelectionOperator getSelectionOperator(String aLib) throws Exception
	{
		if ((aLib == null) || (aLib.length() == 0)) {
			return UNDEFINED;
		}
		for (EHistorySelectionOperator wOperator : values()) {
			// Both "GREATER_THAN" and ">" give GREATER_THAN, and "?" matches UNDEFINED.
			if ((wOperator.name().equalsIgnoreCase(aLib)) || (wOperator.getLib().equalsIgnoreCase(aLib))) {
				return wOperator;
			}
		}
		throw new Exception(String.format("Unknown Selection Operator [%s]", aLib));
	}

	private EHistorySelectionOperator(String aLib) {
		this.pLib = aLib;
	}

	String getLib()
	{
		return this.pLib;
	}
}
