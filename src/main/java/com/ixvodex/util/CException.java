package com.ixvodex.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Exception carrying a numeric reason code. Subclasses give each code its label in whyToString.
 */
public class CException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Without arguments the format is the message as it is, so a '%' in it needs no escaping.
   */
  private static String buildMess(String aFormat, Object... aArgs)
  {
    return (aArgs == null || aArgs.length == 0) ? aFormat : String.format(aFormat, aArgs);
  }

  /**
   * The class and the message, e.g. "NumberFormatException: For input string: "x"".
   */
  public static String eClassAndMessInString(Throwable aEx)
  {
    return CStringFacilities.getClasseName(aEx.getClass()) + ": " + aEx.getMessage();
  }

  /**
   * The class, the message and the stack trace with its causes, lines split by '\n'.
   */
  public static String eInString(Throwable aEx)
  {
    StringWriter wSW = new StringWriter();
    aEx.printStackTrace(new PrintWriter(wSW));
    return wSW.toString().replace(System.lineSeparator(), "\n");
  }

  /**
   * The class, the message and the place where the exception was thrown.
   */
  public static String eMiniInString(Throwable aEx)
  {
    StackTraceElement[] wStack = aEx.getStackTrace();
    String wWhere = (wStack.length > 0) ? " at " + wStack[0] : "";
    return eClassAndMessInString(aEx) + wWhere;
  }

  private int pWhy;

  public CException(int aWhy)
  {
    super();
    pWhy = aWhy;
  }

  public CException(int aWhy, String aMess)
  {
    super(aMess);
    pWhy = aWhy;
  }

  public CException(int aWhy, String aFormat, Object... aArgs)
  {
    super(buildMess(aFormat, aArgs));
    pWhy = aWhy;
  }

  public CException(int aWhy, Throwable aCause, String aFormat, Object... aArgs)
  {
    super(buildMess(aFormat, aArgs), aCause);
    pWhy = aWhy;
  }

  /**
   * The messages of this exception and of its causes, joined by aSeparator.
   */
  public String getMessages(char aSeparator)
  {
    StringBuilder wSB = new StringBuilder();
    for (Throwable wEx = this; wEx != null; wEx = wEx.getCause())
    {
      if (wSB.length() > 0)
      {
        wSB.append(aSeparator);
      }
      wSB.append(wEx.getMessage());
    }
    return wSB.toString();
  }

  public String getWhyString()
  {
    return whyToString(pWhy);
  }

  /**
   * The label of a code; here the number on three digits.
   */
  public String whyToString(int aWhy)
  {
    return CStringFacilities.padNumString(aWhy, 3);
  }
}
