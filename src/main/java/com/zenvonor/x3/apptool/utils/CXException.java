/*
 * Application exception that pairs each integer error code with a readable label. whyToString maps
 * a code to its label, and addStrinDescrInSB writes the class name, the why label and the message
 * as key/value entries into a builder. toString calls addStrinDescrInSB, so both give the same
 * text.
 */
package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CException;
import com.ixvodex.util.CStringFacilities;

public class CXException extends CException
{

  /**
   * Each code comes with a matching _LIB label. The codes must stay distinct because whyToString
   * switches on them, and duplicate case labels would not compile. A new code also needs a case
   * there, or it is shown as a number.
   */
  public static final int CANT_BUILD_WORKDIR = 40;
  public static final String CANT_BUILD_WORKDIR_LIB = "CANT_BUILD_WORKDIR";
  public static final int CANT_EXEC_FILTER = 51;
  public static final String CANT_EXEC_FILTER_LIB = "CANT_EXEC_FILTER";
  /**
   * The name of an argument was not found. In general, it's a mistake in the
   * name.
   */
  public static final int CANT_FIND_ARG = 11;
  public static final String CANT_FIND_ARG_LIB = "CANT_FIND_ARG";
  public static final int CANT_FIND_DATASRC = 62;
  public static final String CANT_FIND_DATASRC_LIB = "CANT_FIND_DATASRC";
  public static final int CANT_FIND_DATASTUB = 61;
  public static final String CANT_FIND_DATASTUB_LIB = "CANT_FIND_DATASTUB";
  public static final int CANT_FIND_INTER = 60;
  public static final String CANT_FIND_INTER_LIB = "CANT_FIND_INTER";

  public static final int CANT_GET_DATA = 50;
  public static final String CANT_GET_DATA_LIB = "CANT_GET_DATA";
  /**
   * The arguments could not be parsed, e.g. a key doesn't start with '-'.
   */
  public static final int CANT_LOAD_ARG = 10;
  public static final String CANT_LOAD_ARG_LIB = "CANT_LOAD_ARG";
  public static final int CANT_LOAD_CONFIG = 20;
  public static final String CANT_LOAD_CONFIG_LIB = "CANT_LOAD_CONFIG";
  public static final int CANT_LOAD_DSDEF = 22;
  public static final String CANT_LOAD_DSDEF_LIB = "CANT_LOAD_DSDEF";
  public static final int CANT_FIND_NODE = 63;
  public static final String CANT_FIND_NODE_LIB = "CANT_FIND_NODE";
  public static final int CANT_COMMIT = 65;
  public static final String CANT_COMMIT_LIB = "CANT_COMMIT";
  public static final int CANT_CHECKOUT = 66;
  public static final String CANT_CHECKOUT_LIB = "CANT_CHECKOUT";

  /**
   * Keys written by addStrinDescrInSB for the message, the why label and the class name.
   */
  private static final String LIB_MESS = "mess";
  private static final String LIB_WHY = "why";
  private static final String LIB_CLASS = "class";

  private static final long serialVersionUID = 3257849878812963122L;

  public CXException(int aWhy)
  {
    super(aWhy);
  }

  /**
   * Constructs a new exception with the specified detail message.
   *
   * @param aMess
   *          the detail message. The detail message is saved for later
   *          retrieval by the {@link #getMessage()} method.
   */
  public CXException(int aWhy, String aMess)
  {
    super(aWhy, aMess);
  }

  /**
   * The detail message is built by the superclass from a format string and its arguments.
   */
  public CXException(int aWhy, String aFormat, Object... aArgs)
  {
    super(aWhy, aFormat, aArgs);
  }

  /**
   * Like the format constructor, but it also passes the causing throwable to the superclass.
   */
  public CXException(int aWhy, Throwable e, String aFormat, Object... aArgs)
  {
    super(aWhy, e, aFormat, aArgs);
  }

  /**
   * getClass() is resolved at runtime, so a subclass reports its own simple name, not CXException.
   */
  private String getName()
  {
    return this.getClass().getSimpleName();
  }

  /**
   * Appends three entries in a fixed order: class, why, then the message as stored by the
   * superclass. The same builder is returned so calls can be chained.
   */
  public StringBuilder addStrinDescrInSB(StringBuilder aSB)
  {
    CStringFacilities.addInStringDescr(aSB, LIB_CLASS, getName());
    CStringFacilities.addInStringDescr(aSB, LIB_WHY, getWhyString());
    CStringFacilities.addInStringDescr(aSB, LIB_MESS, super.getMessage());
    return aSB;
  }

  @Override
  public String toString()
  {
    return addStrinDescrInSB(new StringBuilder()).toString();
  }

  /**
   * Convert an Exception identifier into a string.
   *
   * @param aWhy
   * @return
   */
  @Override
  public String whyToString(int aWhy)
  {
    // Every declared code has a case here; any other value falls through to default.
    switch (aWhy)
    {
    case CANT_BUILD_WORKDIR:
      return CANT_BUILD_WORKDIR_LIB;

    case CANT_EXEC_FILTER:
      return CANT_EXEC_FILTER_LIB;

    case CANT_FIND_ARG:
      return CANT_FIND_ARG_LIB;

    case CANT_LOAD_CONFIG:
      return CANT_LOAD_CONFIG_LIB;

    case CANT_LOAD_ARG:
      return CANT_LOAD_ARG_LIB;

    case CANT_LOAD_DSDEF:
      return CANT_LOAD_DSDEF_LIB;

    case CANT_GET_DATA:
      return CANT_GET_DATA_LIB;

    case CANT_FIND_INTER:
      return CANT_FIND_INTER_LIB;

    case CANT_FIND_DATASTUB:
      return CANT_FIND_DATASTUB_LIB;

    case CANT_FIND_DATASRC:
      return CANT_FIND_DATASRC_LIB;

    case CANT_FIND_NODE:
      return CANT_FIND_NODE_LIB;

    case CANT_COMMIT:
      return CANT_COMMIT_LIB;

    case CANT_CHECKOUT:
      return CANT_CHECKOUT_LIB;

    default:
      // An unknown code is not rejected; it is rendered with padNumString at width 3.
      return CStringFacilities.padNumString(aWhy, 3);
    }
  }

}
