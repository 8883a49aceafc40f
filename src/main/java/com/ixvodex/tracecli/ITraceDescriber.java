package com.ixvodex.tracecli;

/**
 * An object that describes itself in a trace buffer.
 */
public interface ITraceDescriber
{
  public CTraceBuffer addDescrInTB(CTraceBuffer aTB);
}
