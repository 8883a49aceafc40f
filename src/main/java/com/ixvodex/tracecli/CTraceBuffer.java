/*
 * Builds the text of one trace in a single builder: a method name, then descriptions each appended
 * as " label=[value]". Every append returns this so calls chain, e.g.
 * appendMethodName("m").appendDescr("A", true) gives "m A=[true]".
 */
package com.ixvodex.tracecli;

import com.ixvodex.util.CStringFacilities;

/**
 * The text of one trace: a method name followed by " label=[value]" descriptions.
 */
public class CTraceBuffer
{
  private StringBuilder pSB = new StringBuilder();

  public CTraceBuffer appendDescr(String aLabel, boolean aValue)
  {
    return appendDescr(aLabel, String.valueOf(aValue));
  }

  public CTraceBuffer appendDescr(String aLabel, String aValue)
  {
    CStringFacilities.addInStringDescr(pSB, aLabel, aValue);
    return this;
  }

  public CTraceBuffer appendMethodName(String aMethodName)
  {
    pSB.append(aMethodName);
    return this;
  }

  @Override
  public String toString()
  {
    return pSB.toString();
  }
}
