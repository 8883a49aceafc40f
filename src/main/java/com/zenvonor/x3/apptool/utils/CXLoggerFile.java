package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CException;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileText;

public class CXLoggerFile {

	private CXFileText pFile;

	public CXLoggerFile(CXFileDir aFileDir, String aName) {
		this(new CXFileText(aFileDir, aName));
	}

	public CXLoggerFile(CXFileText aFile) {
		pFile = aFile;
	}

	/**
	 * Called by CXLoggerBase. The file is opened, written and closed for each
	 * line; errors are printed on the console.
	 * 
	 * @param aLine
	 */
	public void println(String aLine) {
		try {
			// Opening and closing for each line leaves the file closed between writes. Any
			// Throwable is printed to the console and never rethrown.
			pFile.openAppend();
			try {
				pFile.writeLine(aLine);
			} finally {
				pFile.close();
			}
		} catch (Throwable e) {
			System.out.println(CException.eInString(e));
		}
	}

}
