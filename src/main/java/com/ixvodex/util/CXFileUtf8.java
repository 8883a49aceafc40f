package com.ixvodex.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A text file read and written as a whole, in UTF-8.
 */
public class CXFileUtf8 extends CXFileText
{
  private static final long serialVersionUID = 1L;

  public CXFileUtf8(CXFile aFile)
  {
    super(aFile);
  }

  public String readText() throws IOException
  {
    return Files.readString(toPath(), StandardCharsets.UTF_8);
  }

  /**
   * Replaces the content of the file by aText.
   */
  public void writeText(String aText) throws IOException
  {
    Files.writeString(toPath(), aText, StandardCharsets.UTF_8);
  }
}
