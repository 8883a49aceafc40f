package com.ixvodex.util;

public class CXStringUtils
{
  /**
   * Appends the formatted text to aSB and returns aSB.
   */
  public static StringBuilder appendInSB(StringBuilder aSB, String aFormat, Object... aArgs)
  {
    return aSB.append(String.format(aFormat, aArgs));
  }
}
