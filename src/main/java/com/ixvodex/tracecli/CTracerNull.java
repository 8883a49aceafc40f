/*
 * Tracer that is switched off, reached only through its single shared instance. It reports
 * buffering and debug as off and hands out a fresh empty buffer on each pop. Whatever is pushed or
 * traced is dropped.
 */
package com.ixvodex.tracecli;

/**
 * The tracer that traces nothing.
 */
public class CTracerNull implements ITracer
{
  private static final CTracerNull sInstance = new CTracerNull();

  public static CTracerNull getInstance()
  {
    return sInstance;
  }

  private CTracerNull()
  {
  }

  @Override
  public boolean isTraceBufferOn()
  {
    return false;
  }

  @Override
  public boolean isTraceDebugOn()
  {
    return false;
  }

  @Override
  public CTraceBuffer popTraceBuffer()
  {
    return new CTraceBuffer();
  }

  @Override
  public void pushTraceBuffer(CTraceBuffer aTB)
  {
  }

  @Override
  public void trace(Object aWho, int aWhere, CTraceBuffer aTB)
  {
  }
}
