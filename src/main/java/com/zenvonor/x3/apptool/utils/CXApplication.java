/*
 * Abstract base for an application that keeps its launch arguments: setLaunchArgs stores what
 * getLaunchArgs returns, and subclasses supply init, run and destroy.
 */
package com.zenvonor.x3.apptool.utils;

public abstract class CXApplication extends CXObject
{
  CXLaunchArgs pLaunchArgs = null;

  protected abstract void destroy();

  public CXLaunchArgs getLaunchArgs()
  {
    return pLaunchArgs;
  }

  protected abstract void init(CXLaunchArgs aLaunchArgs) throws Exception;

  protected abstract void run() throws Exception;

  protected void setLaunchArgs(CXLaunchArgs aLaunchArgs)
  {
    pLaunchArgs = aLaunchArgs;
  }

}
