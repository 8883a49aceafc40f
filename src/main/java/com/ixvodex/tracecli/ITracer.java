package com.ixvodex.tracecli;

/**
 * A trace output. A buffer is taken with popTraceBuffer, filled, traced and given back with
 * pushTraceBuffer.
 */
public interface ITracer
{
  public boolean isTraceBufferOn();

  public boolean isTraceDebugOn();

  public CTraceBuffer popTraceBuffer();

  public void pushTraceBuffer(CTraceBuffer aTB);

  /**
   * Traces the buffer for the object aWho, at the place aWhere of its code.
   */
  public void trace(Object aWho, int aWhere, CTraceBuffer aTB);
}
