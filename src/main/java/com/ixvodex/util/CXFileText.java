package com.ixvodex.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A text file written line by line.
 */
public class CXFileText extends CXFile
{
  private static final long serialVersionUID = 1L;

  private transient BufferedWriter pWriter = null;

  public CXFileText(CXFileDir aDir, String aName)
  {
    super(aDir, aName);
  }

  protected CXFileText(File aFile)
  {
    super(aFile.getPath());
  }

  public void close() throws IOException
  {
    if (pWriter != null)
    {
      pWriter.close();
      pWriter = null;
    }
  }

  /**
   * Opens the file to write at its end; the file is created when it doesn't exist.
   */
  public void openAppend() throws IOException
  {
    pWriter = new BufferedWriter(new FileWriter(this, true));
  }

  public void writeLine(String aLine) throws IOException
  {
    pWriter.write(aLine);
    pWriter.newLine();
  }
}
