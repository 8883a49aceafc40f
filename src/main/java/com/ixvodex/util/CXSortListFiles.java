package com.ixvodex.util;

import java.io.File;
import java.util.ArrayList;

/**
 * A list of files, sorted with a CXSortListFileAbstractComparator.
 */
public class CXSortListFiles extends ArrayList<File>
{
  private static final long serialVersionUID = 1L;
}
