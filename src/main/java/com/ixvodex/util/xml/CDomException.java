package com.ixvodex.util.xml;

import com.ixvodex.util.CException;

/**
 * Error of the DOM helpers. Codes: 8 an attribute can't be read, 101 a document can't be parsed
 * or written, 102 a document can't be created, 103 a text can't be read.
 */
public class CDomException extends CException
{
  private static final long serialVersionUID = 1L;

  public CDomException(int aWhy, String aMess)
  {
    super(aWhy, aMess);
  }

  public CDomException(int aWhy, Throwable aCause, String aMess)
  {
    super(aWhy, aCause, aMess);
  }
}
