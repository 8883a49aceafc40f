package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CException;
import com.ixvodex.util.CStringFacilities;
import com.ixvodex.util.CXStringUtils;
import com.ixvodex.util.IDescriber;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p> A root object who can log information at any level</p>
 */
public class CXObject implements IDescriber,IXLogger
{
	/**
	   * An empty string.
	   */
	  public static String EMPTY = "";
	  /**
	   * Label of a null value.
	   */
	  public static String LIB_NULL = "null";

	private static String FORMAT_NANO = "######0.000";

	private static final String FORMAT_FULLDATE = "yyyy-MM-dd HH:mm:ss";
	private static final DecimalFormat sNanoFormat = new DecimalFormat(FORMAT_NANO);

	private static final SimpleDateFormat sFullDateFormat = new SimpleDateFormat(FORMAT_FULLDATE);

	private CXLoggerBase pLogger;

	/**
	 * Nanoseconds become milliseconds with three decimals, e.g. 1234567 ns formats as 1.235.
	 */
	public static synchronized String getFormatNanoDuration(double aNanoDuration) {
		return sNanoFormat.format(aNanoDuration / 1000000);
	}

	public static String getFormatedFullDate(long aNbMillisecs) {
		return getFormatedFullDate(new Date(aNbMillisecs));
	}

	public static String getFormatedFullDate() {
		return getFormatedFullDate(new Date());
	}

	public static synchronized String getFormatedFullDate(Date aDate) {
		return sFullDateFormat.format(aDate);
	}

	public CXObject() {
		// Every instance shares the single CXLoggerBase, so a level change made through any object
		// affects all of them.
		pLogger = CXLoggerBase.getLogger();
	}

	@Override
	public StringBuilder addDescrInSB(StringBuilder aSB) {
		// Gives e.g. " instance=[CXLaunchArg_12345]", where the number is the hash code.
		CXStringUtils.appendInSB(aSB, " instance=[%s_%d]", this.getClass().getSimpleName(), this.hashCode());
		return aSB;
	}

	@Override
	public int getLengthOfDescr() {
		// Used only as the initial StringBuilder capacity in toStringDescr.
		return 64;
	}

	public CXLoggerBase getLogger() {
		return pLogger;
	}

	public EXLogLevel getLogLevel() {
		return pLogger.getCurrentLevel();
	}

	/**
	 * The name is the hash code of the object.
	 */
	public String getName() {
		return String.valueOf(this.hashCode());
	}

	protected double getNanoDuration(long aStartNano) {
		// Returned as a double so that getFormatNanoDuration keeps fractional milliseconds.
		return System.nanoTime() - aStartNano;
	}

	protected String getNanoDurationInStr(long aStartNano) {
		return getFormatNanoDuration(getNanoDuration(aStartNano));
	}

	public String getSizedName(int aSize) {
		return CStringFacilities.alignStringToLeft(getName(), aSize);
	}

	/**
	 * @return the logBufferOn {@link #logLevelFilter(EXLogLevel)}
	 */
	public boolean isLogBufferOn() {
		return logLevelFilter(EXLogLevel.BUFFER);
	}

	/**
	 * @return the logDebug
	 */
	public boolean isLogDebugOn() {
		return logLevelFilter(EXLogLevel.DEBUG);
	}

	public boolean isLogErrorOn() {
		return logLevelFilter(EXLogLevel.ERROR);
	}

	/**
	 * @return the logInfo
	 */
	public boolean isLogInfoOn() {
		return logLevelFilter(EXLogLevel.INFO);
	}

	/**
	 * @return the logWarning
	 */
	public boolean isLogWarningOn() {
		return logLevelFilter(EXLogLevel.WARNING);
	}

	protected void logAtStepLevel(EXLogLevel aLogLevel, String aLine) {
		// Indents by the current thread's open step depth. With no open step, peekStep gives level
		// 0 and the line is logged unindented.
		CXLoggerStep wStep = pLogger.peekStep(Thread.currentThread().getId());
		if (wStep.isLevelZero()) {
			pLogger.log(this.getClass(), aLogLevel, aLine);
		} else {
			// aLine is passed as an argument rather than as the format, so any '%' in it is
			// printed literally.
			pLogger.log(this.getClass(), aLogLevel, "%s%s", wStep.getPrefixLevel(), aLine);
		}
	}

	@Override
	public void logBeginStep(String aFormat, Object... aArgs) {
		// Steps are pushed only while INFO is on, and logEndStep checks the same condition. A
		// level change between a begin and its end leaves them unpaired.
		if (isLogInfoOn()) {
			// Without arguments, aFormat is used verbatim, so a '%' in it needs no escaping.
			String wStepLine = (aArgs == null || aArgs.length <= 0) ? aFormat : String.format(aFormat, aArgs);
			CXLoggerStep wStep = pLogger.pushStep(Thread.currentThread().getId(),wStepLine);
			pLogger.log(this.getClass(), EXLogLevel.INFO, "%sStepBegin: %s", wStep.getPrefixBeginEnd(), wStep.getLine());
		}
	}

	/**
	 * Logs at level BUFFER.
	 * 
	 * @param aLine
	 */
	@Override
	public void logBuffer(String aLine) {
		// This overload does not filter itself; the logger's println applies the BUFFER check.
		pLogger.log(this.getClass(), EXLogLevel.BUFFER, aLine);
	}

	/**
	 * Logs at level BUFFER.
	 * 
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logBuffer(String aFormat, Object... aArgs) {
		// Checked first so that String.format is skipped when BUFFER is off.
		if (pLogger.logLevelFilter(EXLogLevel.BUFFER)) {
			this.logBuffer(String.format(aFormat, aArgs));
		}
	}

	/**
	 * It's better to use the dedicated level DEBUG
	 * 
	 * @param aLine
	 */
	@Override
	public void logDebug(String aLine) {
		logAtStepLevel(EXLogLevel.DEBUG, aLine);
	}

	/**
	 * It's better to use the dedicated level DEBUG
	 * 
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logDebug(String aFormat, Object... aArgs) {
		if (isLogDebugOn()) {
			this.logDebug(String.format(aFormat, aArgs));
		}
	}

	@Override
	public void logEndStep() {
		if (isLogInfoOn()) {
			CXLoggerStep wStep = pLogger.popStep(Thread.currentThread().getId());
			pLogger.log(this.getClass(), EXLogLevel.INFO, "%sStepEnd..: %s", wStep.getPrefixBeginEnd(), wStep.getLine());
		}
	}

	/**
	 * It's better to use the dedicated level ERROR
	 * 
	 * @param aLine
	 */
	@Override
	public void logError(String aLine) {
		pLogger.log(this.getClass(), EXLogLevel.ERROR, aLine);
	}

	/**
	 * It's better to use the dedicated level ERROR
	 * 
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logError(String aFormat, Object... aArgs) {
		if (pLogger.logLevelFilter(EXLogLevel.ERROR)) {
			this.logError(String.format(aFormat, aArgs));
		}
	}

	/**
	 * It's better to use the dedicated level ERROR
	 * 
	 * @param e
	 */
	@Override
	public void logError(Throwable e) {
		if (this.isLogErrorOn()) {
			logError("Throwable:%s", CException.eInString(e));
		}
	}

	/**
	 * It's better to use the dedicated level ERROR
	 * 
	 * @param e
	 * @param aLine
	 */
	@Override
	public void logError(Throwable e, String aLine) {
		if (this.isLogErrorOn()) {
			// At DEBUG or above, a real newline separates the message from the trace; otherwise a
			// '§' does. Newlines inside the trace always become '§'.
			char wSeparator = (getLogLevel().isHigherOrEqualThan(EXLogLevel.DEBUG)) ? '\n' : '§';
			StringBuilder wSB = new StringBuilder();
			wSB.append(aLine);
			wSB.append(wSeparator);
			wSB.append(CException.eInString(e).replace('\n', '§'));
			logError(wSB.toString());
		}
	}

	/**
	 * It's better to use the dedicated level ERROR
	 * 
	 * @param e
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logError(Throwable e, String aFormat, Object... aArgs) {
		if (this.isLogErrorOn()) {
			logError(e, String.format(aFormat, aArgs));
		}
	}

	/**
	 * It's better to use the dedicated level INFO
	 * 
	 * @param aLine
	 */
	@Override
	public void logInfo(String aLine) {
		logAtStepLevel(EXLogLevel.INFO, aLine);
	}

	/**
	 * It's better to use the dedicated level INFO
	 * 
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logInfo(String aFormat, Object... aArgs) {
		if (pLogger.logLevelFilter(EXLogLevel.INFO)) {
			this.logInfo(String.format(aFormat, aArgs));
		}
	}

	private boolean logLevelFilter(EXLogLevel aLevel) {
		return pLogger.logLevelFilter(aLevel);
	}

	/**
	 * It's better to use the dedicated level WARNING
	 * 
	 * @param aLine
	 */
	@Override
	public void logWarning(String aLine) {
		logAtStepLevel(EXLogLevel.WARNING, aLine);
	}

	/**
	 * It's better to use the dedicated level WARNING
	 * 
	 * @param aFormat
	 * @param aArgs
	 */
	@Override
	public void logWarning(String aFormat, Object... aArgs) {
		if (isLogWarningOn()) {
			this.logWarning(String.format(aFormat, aArgs));
		}
	}

	public void setLogLevel(EXLogLevel aLevel) {
		// Changes the shared logger's level for every object, and makes later setLogLevel(String)
		// calls be ignored.
		pLogger.setLogLevel(aLevel);
	}

	public void setLogLevel(String aLibLevel) {
		// Ignored once the level has been set through the EXLogLevel overload, on this or any
		// other object.
		pLogger.setLogLevel(aLibLevel);
	}

	@Override
	public String toStringDescr() {
		return addDescrInSB(new StringBuilder(getLengthOfDescr())).toString();
	}

}
