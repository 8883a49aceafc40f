/*
 * A history work stored under the element name "correction": one constructor reads it from a UTF-8
 * file with that tag, the other wraps an existing element for a target directory.
 */
package com.zenvonor.x3.history;

import com.ixvodex.tracecli.ITracer;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileUtf8;

import org.w3c.dom.Element;

public class CHistoryCorrection extends CHistoryWork {
	public static final String TAG_CORRECTION = "correction";
	
	CHistoryCorrection(ITracer aTracer, CXFileUtf8 aFile) throws Exception {
		super(aTracer, aFile, TAG_CORRECTION);		
	}
		
	CHistoryCorrection(ITracer aTracer, CXFileDir aTargetDir, Element aElmt) throws Exception {
		super(aTracer, aTargetDir, aElmt);
	}
	
	@Override
	String getWorkElmtName() { return TAG_CORRECTION; }
}
