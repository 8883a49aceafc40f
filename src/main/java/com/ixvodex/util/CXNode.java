/*
 * Holds the tree links of one node pNode and the object pOwner it stands for. The children of a
 * parent form a doubly linked sibling list, and only the first child is stored. The links of other
 * nodes change only through their own setters, so appendChild and removeChild update both sides of
 * each link. Appending walks to the last child, and counting or listing walks the whole child
 * chain.
 */
package com.ixvodex.util;

import java.lang.reflect.Array;

/**
 * The links of the node pNode. The other nodes are reached through their own IXNode methods.
 */
public class CXNode<N extends IXNode<N>, P> implements IXNode<N>
{
  private static final int INDENT_SIZE = 2;

  private N pNode;
  private P pOwner;
  private N pParent = null;
  private N pFirstChild = null;
  private N pNextSibling = null;
  private N pPrevSibling = null;

  public CXNode(N aNode, P aOwner)
  {
    pNode = aNode;
    pOwner = aOwner;
  }

  @Override
  public N appendChild(N aNewChild)
  {
    // Detaching first means a node is never in two child lists; appending a node that is already a
    // child of this one moves it to the end.
    aNewChild.detach();
    N wLast = getLastChild();
    if (wLast == null)
    {
      setFirstChild(aNewChild);
    }
    else
    {
      wLast.setNextSibling(aNewChild);
      aNewChild.setPrevSibling(wLast);
    }
    aNewChild.setParentNode(pNode);
    return aNewChild;
  }

  @Override
  public int countChilds()
  {
    int wNb = 0;
    for (N wChild = pFirstChild; wChild != null; wChild = wChild.getNextSibling())
    {
      wNb++;
    }
    return wNb;
  }

  @Override
  public N detach()
  {
    if (pParent != null)
    {
      pParent.removeChild(pNode);
    }
    return pNode;
  }

  /**
   * The array has the class of this node.
   */
  @Override
  @SuppressWarnings("unchecked")
  public N[] getChildNodes()
  {
    // The element type is the runtime class of pNode, so every child must be an instance of that
    // class.
    N[] wNodes = (N[]) Array.newInstance(pNode.getClass(), countChilds());
    int wI = 0;
    for (N wChild = pFirstChild; wChild != null; wChild = wChild.getNextSibling())
    {
      wNodes[wI++] = wChild;
    }
    return wNodes;
  }

  @Override
  public N getFirstChild()
  {
    return pFirstChild;
  }

  @Override
  public N getLastChild()
  {
    N wLast = pFirstChild;
    while (wLast != null && wLast.getNextSibling() != null)
    {
      wLast = wLast.getNextSibling();
    }
    return wLast;
  }

  @Override
  public N getNextSibling()
  {
    return pNextSibling;
  }

  @Override
  public Object getOwnerObject()
  {
    return pOwner;
  }

  @Override
  public N getParentNode()
  {
    return pParent;
  }

  @Override
  public N getPreviousSibling()
  {
    return pPrevSibling;
  }

  @Override
  public boolean hasChildNodes()
  {
    return pFirstChild != null;
  }

  @Override
  public boolean isRoot()
  {
    return pParent == null;
  }

  /**
   * Unlinks aOldChild from its siblings and from this node. A node that is not a child of this
   * one is left as it is, and null is returned.
   */
  @Override
  public N removeChild(N aOldChild)
  {
    // A node that is not a child here makes removal a no-op returning null, so another tree's
    // links are not touched.
    if (aOldChild.getParentNode() != pNode)
    {
      return null;
    }
    N wPrev = aOldChild.getPreviousSibling();
    N wNext = aOldChild.getNextSibling();
    if (wPrev == null)
    {
      // Removing the first child moves the head to its next sibling, or to null when it was the
      // only child.
      setFirstChild(wNext);
    }
    else
    {
      wPrev.setNextSibling(wNext);
    }
    if (wNext != null)
    {
      wNext.setPrevSibling(wPrev);
    }
    // Clearing all three links lets the removed node report itself as a root and be appended
    // elsewhere.
    aOldChild.setParentNode(null);
    aOldChild.setPrevSibling(null);
    aOldChild.setNextSibling(null);
    return aOldChild;
  }

  @Override
  public void setFirstChild(N aNode)
  {
    pFirstChild = aNode;
  }

  @Override
  public void setNextSibling(N aNode)
  {
    pNextSibling = aNode;
  }

  @Override
  public void setParentNode(N aNode)
  {
    pParent = aNode;
  }

  @Override
  public void setPrevSibling(N aNode)
  {
    pPrevSibling = aNode;
  }

  @Override
  public StringBuilder treeToStringBuilder()
  {
    return treeToStringBuilder(new StringBuilder(), 0);
  }

  @Override
  public StringBuilder treeToStringBuilder(StringBuilder aBuffer, int aIndent)
  {
    // Each depth level adds INDENT_SIZE spaces: a grandchild reached with aIndent 2 gets 4 spaces
    // before its owner's text.
    aBuffer.append(CStringFacilities.buildStringFromChar(' ', aIndent * INDENT_SIZE));
    aBuffer.append(pOwner).append('\n');
    for (N wChild = pFirstChild; wChild != null; wChild = wChild.getNextSibling())
    {
      wChild.treeToStringBuilder(aBuffer, aIndent + 1);
    }
    return aBuffer;
  }
}
