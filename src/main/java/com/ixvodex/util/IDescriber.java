package com.ixvodex.util;

/**
 * An object that describes itself as " label=[value]" entries.
 */
public interface IDescriber
{
  public StringBuilder addDescrInSB(StringBuilder aSB);

  /**
   * The expected length of the description, used as the initial capacity of its builder.
   */
  public int getLengthOfDescr();

  public String toStringDescr();
}
