/*
 * Parses a String[] of launch options into a map of key/value pairs. Keys start with '-', and each
 * key may be followed by a single value. The constructor stores the raw array first, then parses
 * it. Lookups go through the map, whose keys are the option names without the dash, in lowercase.
 */
package com.zenvonor.x3.apptool.utils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Il faut pouvoir récupérer les paramètres d'une java.lang.String[] qui eux
 * mêmes sont composés d'un nom et d'éventuelles valeurs. Le nom doit
 * commencer par un '-'.<br>
 * Les noms des arguments sont stockés en minuscules.
 * </p>
 */

public abstract class CXLaunchArgs extends CXObject
{

  private String[] pArgs = null;

  /**
   * Keyed by the lowercased name, while each CXLaunchArg keeps the name in its original case.
   */
  private Hashtable<String, CXLaunchArg> pLauncherArgs = new Hashtable<String, CXLaunchArg>();

  private static final String KEYPREF = "-";

  /**
   *
   * @param aArgs
   * @throws Exception
   */
  public CXLaunchArgs(String[] aArgs) throws Exception
  {
    // This must come before getNbArgs and parseArgs, because both read pArgs.
    pArgs = aArgs;
    logInfo("new Args size=[%d]", getNbArgs());
    parseArgs();
  }

  boolean containsKey(String aId)
  {
    return pLauncherArgs.containsKey(aId);
  }

  public String dumpArgs(String aFormat, String aSeparator)
  {
    return dumpArgsInSB(new StringBuilder(), aFormat, aSeparator).toString();
  }

  /**
   * The separator goes before an entry whenever aSB is not empty, so a builder that already holds
   * text gets a leading separator. Entries follow Hashtable order, not argument order. aFormat
   * receives the lowercased key, then the value.
   */
  public StringBuilder dumpArgsInSB(StringBuilder aSB, String aFormat, String aSeparator)
  {
    Map.Entry<String, CXLaunchArg> wEArg = null;

    Iterator<Map.Entry<String, CXLaunchArg>> wEArgs = pLauncherArgs.entrySet().iterator();

    while (wEArgs.hasNext())
    {
      wEArg = wEArgs.next();
      if (aSB.length() > 0)
      {
        aSB.append(aSeparator);
      }
      aSB.append(String.format(aFormat, wEArg.getKey(), wEArg.getValue().getValue()));
    }
    return aSB;
  }

  public String getArg(int aIdx)
  {
    return pArgs[aIdx];
  }

  public String[] getArgs()
  {
    return pArgs;
  }

  /**
   * We put all the args of the array in a string.
   * <pre>
   * Example:
   * args={"abc","def","ghi"}
   * String = '"abc" "def" "ghi"'
   * </pre>
   *
   * @return
   */
  private String getArgsInStr()
  {
    StringBuilder wSB = new StringBuilder();
    int wMax = getNbArgs();
    for (int wI = 0; wI < wMax; wI++)
    {
      if (wI > 0)
      {
        wSB.append(' ');
      }
      wSB.append('"');
      wSB.append(getArg(wI));
      wSB.append('"');
    }
    return wSB.toString();
  }

  /**
   * A missing key throws CANT_FIND_ARG. A present but non-numeric value makes parseInt throw
   * NumberFormatException; an empty value from a bare flag fails the same way.
   */
  public int getIntValueArg(String aId) throws Exception
  {
    String wValue = getValueArg(aId);
    if (wValue == null)
    {
      throwUnkownArg(aId);
    }
    return Integer.parseInt(wValue);
  }

  public int getNbArgs()
  {
    return pArgs.length;
  }

  /**
   * The log level description.
   *
   * @return
   * @throws Exception
   */
  public abstract String getLogLevelArg() throws Exception;

  /**
   * No lowercasing is done here, so callers must pass the lowercase name or they get null.
   */
  public String getValueArg(String aId)
  {
    CXLaunchArg wArg = pLauncherArgs.get(aId);
    if (wArg == null)
    {
      return null;
    }
    else
    {
      return wArg.getValue();
    }
  }

  public boolean hasArg(String aId)
  {
    return hasArgs() && pLauncherArgs.containsKey(aId);
  }

  public boolean hasArgs()
  {
    return (pArgs != null) && (pArgs.length > 0);
  }

  /**
   * Parses the arguments.
   *
   * @throws Exception
   */
  private void parseArgs() throws Exception
  {
    int wMax = getNbArgs();
    String wKey = null;
    String wData = null;
    // Trace for {"-Log","debug","-v","-x"}: log=debug; then -v is followed by the key -x, so v
    // gets EMPTY; the trailing -x is handled after the loop. If the first item lacks a '-',
    // parsing fails.
    for (int wI = 0; wI < wMax; wI++)
    {
      if (wKey == null)
      {
        wKey = getArg(wI);
        if (!wKey.startsWith(KEYPREF))
        {
          String wMess = String.format("A key of Arg must start with a '-' character. Key=[%s]. Args=[%s]", wKey, getArgsInStr());
          throw new CXException(CXException.CANT_LOAD_ARG, wMess);
        }
      }
      else
      {
        wData = getArg(wI);
        // A value can never begin with '-': something like "-5" is read as the next key, and the
        // pending key gets EMPTY.
        if (wData.startsWith(KEYPREF))
        {
          setValueArg(wKey.substring(1), EMPTY);
          wKey = wData;
        }
        else
        {
          setValueArg(wKey.substring(1), wData);
          wKey = null;
        }
      }
    }
    // A key left at the end of the array has no value, so it is stored as EMPTY.
    if (wKey != null)
    {
      setValueArg(wKey.substring(1), EMPTY);
    }
  }

  public void setValueArg(String aKey, String aValue)
  {
    // A repeated key replaces the earlier entry, even if the case differs, e.g. -V after -v.
    pLauncherArgs.put(aKey.toLowerCase(), new CXLaunchArg(aKey, aValue));
  }

  public int size()
  {
    return pLauncherArgs.size();
  }

  protected void throwUnkownArg(String aArgId) throws Exception
  {
    String wMess = String.format("Unknom application argument [%s]", aArgId);
    throw new CXException(CXException.CANT_FIND_ARG, wMess);
  }

}
