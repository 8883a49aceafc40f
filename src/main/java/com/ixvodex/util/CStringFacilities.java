package com.ixvodex.util;

public class CStringFacilities
{
  /**
   * Appends " label=[value]" to aSB.
   */
  public static StringBuilder addInStringDescr(StringBuilder aSB, String aLabel, String aValue)
  {
    return aSB.append(' ').append(aLabel).append("=[").append(aValue).append(']');
  }

  /**
   * aString padded on the right with spaces up to aSize. A longer string is kept whole.
   */
  public static String alignStringToLeft(String aString, int aSize)
  {
    StringBuilder wSB = new StringBuilder(aSize);
    wSB.append(aString);
    while (wSB.length() < aSize)
    {
      wSB.append(' ');
    }
    return wSB.toString();
  }

  /**
   * aCount copies of aChar; a count of 0 or less gives "".
   */
  public static String buildStringFromChar(char aChar, int aCount)
  {
    return (aCount <= 0) ? "" : String.valueOf(aChar).repeat(aCount);
  }

  /**
   * The name of the class without its package.
   */
  public static String getClasseName(Class<?> aClass)
  {
    return aClass.getSimpleName();
  }

  /**
   * The number left-padded with '0' up to aWidth, e.g. 7 on 3 gives "007".
   */
  public static String padNumString(int aNum, int aWidth)
  {
    String wNum = String.valueOf(aNum);
    return buildStringFromChar('0', aWidth - wNum.length()) + wNum;
  }

  public static String sprintf(String aFormat, Object... aArgs)
  {
    return String.format(aFormat, aArgs);
  }
}
