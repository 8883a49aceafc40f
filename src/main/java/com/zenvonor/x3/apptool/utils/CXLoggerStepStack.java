package com.zenvonor.x3.apptool.utils;

import java.util.Stack;

public class CXLoggerStepStack extends Stack<CXLoggerStep> {

	private static final long serialVersionUID = 7086780682942773358L;

	CXLoggerStepStack() {
		super();
	}

	/**
	 * A new step is one level deeper than the current top. The first step gets level 1, so level 0
	 * always means no open step.
	 */
	public synchronized CXLoggerStep push(String aLine) {
		CXLoggerStep wTop = isEmpty() ? null : peek();

		// Compute the new level potentially using previous top level if any. Else use zero.
		int newLevel = wTop != null ? wTop.getLevel() : 0;

		// Push the new step on this stack.
		return super.push(new CXLoggerStep(newLevel + 1, aLine));
	}
}
