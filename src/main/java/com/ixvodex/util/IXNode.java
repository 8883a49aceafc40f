package com.ixvodex.util;

/**
 * A node of a tree whose nodes are of type N: links to its parent, its first child and its
 * siblings.
 */
public interface IXNode<N>
{
  /**
   * Detaches aNewChild from its tree and appends it as the last child of this node.
   */
  public N appendChild(N aNewChild);

  public int countChilds();

  /**
   * Removes this node, with its sub-tree, from its parent.
   */
  public N detach();

  public N[] getChildNodes();

  public N getFirstChild();

  public N getLastChild();

  public N getNextSibling();

  public Object getOwnerObject();

  public N getParentNode();

  public N getPreviousSibling();

  public boolean hasChildNodes();

  public boolean isRoot();

  public N removeChild(N aOldChild);

  public void setFirstChild(N aNode);

  public void setNextSibling(N aNode);

  public void setParentNode(N aNode);

  public void setPrevSibling(N aNode);

  public StringBuilder treeToStringBuilder();

  /**
   * Appends a line per node of the sub-tree, indented by its depth from aIndent.
   */
  public StringBuilder treeToStringBuilder(StringBuilder aBuffer, int aIndent);
}
