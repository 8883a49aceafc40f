/*
 * java.io.File built from a path string or from a parent directory and a child name.
 */
package com.ixvodex.util;

import java.io.File;

public class CXFile extends File
{
  private static final long serialVersionUID = 1L;

  public CXFile(String aPath)
  {
    super(aPath);
  }

  public CXFile(File aParent, String aName)
  {
    super(aParent, aName);
  }
}
