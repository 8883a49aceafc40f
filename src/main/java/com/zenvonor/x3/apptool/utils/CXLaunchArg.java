/*
 * Holds one parsed launch argument as a key/value pair and logs it when created. Only code in this
 * package can create one.
 */
package com.zenvonor.x3.apptool.utils;

public class CXLaunchArg extends CXObject
{
  String pKey = null;
  String pValue = null;

  CXLaunchArg(String aKey, String aValue)
  {
    pKey = aKey;
    pValue = aValue;
    logInfo("new Arg [%s]=[%s]", pKey, pValue);
  }

  public String getKey()
  {
    return pKey;
  }

  public void setKey(String key)
  {
    this.pKey = key;
  }

  public String getValue()
  {
    return pValue;
  }

  public void setValue(String value)
  {
    this.pValue = value;
  }

}
