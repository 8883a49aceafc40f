/*
 * Directory whose scan returns only its regular files, leaving out sub-directories, in a list
 * sorted by file name.
 */
package com.ixvodex.util;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;

public class CXFileDir extends CXFile
{
  private static final long serialVersionUID = 1L;

  public CXFileDir(String aPath)
  {
    super(aPath);
  }

  /**
   * The regular files of this directory, sub-directories left out, sorted by name.
   */
  public CXSortListFiles scanAllTextFiles() throws IOException
  {
    File[] wFiles = listFiles();
    // listFiles gives null when the path is not a directory or an I/O error occurs; that case
    // becomes an IOException naming the path.
    if (wFiles == null)
    {
      throw new IOException(String.format("Can't list the files of the directory [%s]", getPath()));
    }
    CXSortListFiles wList = new CXSortListFiles();
    for (File wFile : wFiles)
    {
      if (wFile.isFile())
      {
        wList.add(new CXFile(wFile.getPath()));
      }
    }
    wList.sort(Comparator.comparing(File::getName));
    return wList;
  }
}
