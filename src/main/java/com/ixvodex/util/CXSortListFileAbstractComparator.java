/*
 * Comparator that delegates to compareFiles and swaps the two arguments when built with aSortAsc
 * false, so a subclass writes only the ascending order. The no-argument constructor sorts
 * ascending.
 */
package com.ixvodex.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by compareFiles, ascending by default, or descending.
 */
public abstract class CXSortListFileAbstractComparator<T extends File> implements Comparator<T>
{
  private boolean pSortAsc;

  public CXSortListFileAbstractComparator()
  {
    this(true);
  }

  public CXSortListFileAbstractComparator(boolean aSortAsc)
  {
    pSortAsc = aSortAsc;
  }

  @Override
  public int compare(T aFileA, T aFileB)
  {
    return pSortAsc ? compareFiles(aFileA, aFileB) : compareFiles(aFileB, aFileA);
  }

  protected abstract int compareFiles(T aFileA, T aFileB);
}
