package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CStringFacilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

/**
 * <p>
 * Basic class to log some information of an object or an application
 * </p>
 */

public class CXLoggerBase
{

  private static final String FORMAT_TSTAMP = "HH:mm:ss:SSS";

  static final String NULL = "null";

  private static final char SEPARATOR = ',';
  /**
   * The single shared instance. The constructor is private, so every CXObject logs through this
   * one logger.
   */
  private static final CXLoggerBase sLogger = new CXLoggerBase();

  private static final SimpleDateFormat sTStampFormat = new SimpleDateFormat(FORMAT_TSTAMP);

  public static CXLoggerBase getLogger()
  {
    return sLogger;
  }

  /**
   * Default level, used until setLogLevel is called.
   */
  private EXLogLevel pCurrentLevel = EXLogLevel.INFO;

  private boolean pLogConsoleFlag = true;

  private CXLoggerFile pLoggerFile = null;

  /**
   * Counts every setLogLevel(EXLogLevel) call, including those made by setLogLevelIfHigher. Once
   * it is non-zero, setLogLevel(String) is ignored.
   */
  private int pNbChange = 0;

  /**
   * One step stack per thread id, so the nested steps of different threads do not mix their
   * indentation.
   */
  private static Map<Long, CXLoggerStepStack> sSteps = new Hashtable<Long, CXLoggerStepStack>();

  private static final String NO_STEP = "no step available in Thread [%d]";

  public CXLoggerStep pushStep(long aId, String aLine)
  {
    CXLoggerStepStack wStack = sSteps.get(aId);
    if (wStack == null)
    {
      wStack = new CXLoggerStepStack();
      sSteps.put(aId, wStack);
    }

    return wStack.push(aLine);
  }

  public CXLoggerStep popStep(long aId)
  {
    CXLoggerStepStack wStack = sSteps.get(aId);
    if (wStack == null || wStack.isEmpty())
    {
      // With no open step this returns a level-0 placeholder instead of throwing, so an unmatched
      // end still logs a line.
      return new CXLoggerStep(0, String.format(NO_STEP, aId));
    }
    else
    {
      return wStack.pop();
    }
  }

  public CXLoggerStep peekStep(long aId)
  {
    CXLoggerStepStack wStack = sSteps.get(aId);
    if (wStack == null || wStack.isEmpty())
    {
      return new CXLoggerStep(0, String.format(NO_STEP, aId));
    }
    else
    {
      return wStack.peek();
    }
  }

  /**
   * Constructs a void logger
   */
  private CXLoggerBase()
  {
  }

  /**
   * The console is activated or not.
   *
   * @return
   */
  boolean consoleOn()
  {
    return pLogConsoleFlag;
  }

  public EXLogLevel getCurrentLevel()
  {
    return pCurrentLevel;
  }

  private int getNbLevelModifications()
  {
    return pNbChange;
  }

  /**
   * True if the current level was already modified, in which case
   * {@link #setLogLevel(String)} is rejected.
   *
   * @return
   */
  private boolean hasLevelModified()
  {
    return getNbLevelModifications() > 0;
  }

  /**
   * Returns true if a file is attached.
   *
   * @return
   */
  public boolean hasLoggerFile()
  {
    return pLoggerFile != null;
  }

  /**
   * Log an internal information at the current level.
   *
   * @param aFormat
   * @param aArgs
   */
  private void internalLog(String aFormat, Object... aArgs)
  {
    // Logged at the current level, so these messages always pass the filter.
    log(this.getClass(), getCurrentLevel(), String.format(aFormat, aArgs));
  }

  public void log(Class<?> aClass, EXLogLevel aLevel, String aLine)
  {
    // This overload does not filter itself; println applies the level check.
    this.println(aClass, aLevel, aLine);
  }

  public void log(Class<?> aClass, EXLogLevel aLevel, String aFormat, Object... aArgs)
  {
    // Filtered before formatting, so suppressed lines cost no String.format.
    if (logLevelFilter(aLevel))
    {
      println(aClass, aLevel, String.format(aFormat, aArgs));
    }
  }

  public boolean logLevelFilter(EXLogLevel aLevel)
  {
    // A line passes when its level is at or below the current one; raising the current level makes
    // output more verbose.
    return aLevel.isLowerOrEqualThan(pCurrentLevel);
  }

  /**
   * We build the log line (timestamp, level, class) and write it.
   *
   * @param aClass
   * @param aLevel
   * @param aLine
   */
  private synchronized void println(Class<?> aClass, EXLogLevel aLevel, String aLine)
  {
    if (logLevelFilter(aLevel))
    {
      if (aLine == null)
      {
        aLine = NULL;
      }
      // Initial capacity only; the builder grows when the class-name column goes past it.
      StringBuilder wSB = new StringBuilder(aLine.length() + 32);
      wSB.append(sTStampFormat.format(new Date()));
      wSB.append(SEPARATOR).append(aLevel.getLetter());
      // The class-name column appears only on lines at DEBUG or above, or when the current level
      // is debug.
      if ((aLevel.isHigherOrEqualThan(EXLogLevel.DEBUG)) || (pCurrentLevel.isDebug()))
      {
        wSB.append(SEPARATOR).append(CStringFacilities.alignStringToLeft(aClass.getSimpleName(), 20));
      }
      wSB.append(SEPARATOR).append(aLine);
      println(wSB.toString());
    }
  }

  /**
   * We log the string according current Console/File settings.
   *
   * @param aLine
   */
  private synchronized void println(String aLine)
  {
    // File and console output are independent; with neither set, the line is dropped.
    if (hasLoggerFile())
    {
      pLoggerFile.println(aLine);
    }
    if (consoleOn())
    {
      System.out.println(aLine);
    }
  }

  public void razLoggerFile()
  {
    setLoggerFile(null);
  }

  /**
   * Set the logger has a console or not.
   *
   * @param aLogConsoleFlag
   */
  public void setLoggerConsole(boolean aLogConsoleFlag)
  {
    pLogConsoleFlag = aLogConsoleFlag;
  }

  /**
   * Replaces the current logger file.
   *
   * @param aLoggerFile
   */
  public void setLoggerFile(CXLoggerFile aLoggerFile)
  {
    pLoggerFile = aLoggerFile;
  }

  public void setLogLevel(EXLogLevel aLevel)
  {
    pCurrentLevel = aLevel;
    pNbChange++;
  }

  public void setLogLevel(String aLibLevel)
  {
    EXLogLevel wLevel = EXLogLevel.findLevel(aLibLevel);
    // An unknown level name is logged and ignored, not thrown.
    if (wLevel == null)
    {
      internalLog("Can't set log level to [%s]: unknown level.", aLibLevel);
    }
    else
    {
      // Only the first level setting takes effect. Any earlier setLogLevel(EXLogLevel) call, even
      // one made by setLogLevelIfHigher, blocks this one.
      if (hasLevelModified())
      {
        internalLog("Setting log level to [%s] is rejected. CurrentLevel modified [%d] time", aLibLevel, getNbLevelModifications());
      }
      else
      {
        setLogLevel(wLevel);
        internalLog("Set log level to [%s].", getCurrentLevel().name());
      }
    }
  }

  public void setLogLevelIfHigher(EXLogLevel aLevel)
  {
    if (aLevel.isHigherThan(pCurrentLevel))
    {
      setLogLevel(aLevel);
    }
  }
}
