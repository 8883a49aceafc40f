/*
 * Three history movements, each with a label returned by getLib.
 */
package com.zenvonor.x3.history;

public enum EHistoryMovment {
	CREATE("Create"),
	UPDATE("update"),
	DELETE("Delete"),
	;

	private String pLib;
	
	EHistoryMovment(String aLib){
		this.pLib = aLib;
	}

	String getLib() { return this.pLib; }
}
