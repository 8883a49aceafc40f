/*
 * A tree node that is also a CXObject: every IXNode method is handed to a private CXNode, which
 * keeps the parent, child and sibling links. The CXNode is built with this wrapper and the owner,
 * and its type parameters make every node it returns or links a CXObjectNode of the same owner
 * type.
 */
package com.zenvonor.x3.apptool.utils;

import com.ixvodex.util.CXNode;
import com.ixvodex.util.IXNode;

public class CXObjectNode<P> extends CXObject implements IXNode<CXObjectNode<P>> {
    /**
     * Holds all tree state; this class keeps none of its own.
     */
    private CXNode<CXObjectNode<P>, P> pNode;

    public CXObjectNode(P aOwner) {
        // Passing this lets the delegate hand back and link the wrapper rather than a bare CXNode,
        // as its first type parameter requires.
        pNode = new CXNode<>(this, aOwner);
    }

    @Override
    public CXObjectNode<P> appendChild(CXObjectNode<P> newChild) {
        return pNode.appendChild(newChild);
    }

    @Override
    public int countChilds() {
        return pNode.countChilds();
    }

    @Override
    public CXObjectNode<P> detach() {
        return pNode.detach();
    }

    @Override
    public CXObjectNode<P>[] getChildNodes() {
        return pNode.getChildNodes();
    }

    @Override
    public CXObjectNode<P> getFirstChild() {
        return pNode.getFirstChild();
    }

    @Override
    public CXObjectNode<P> getLastChild() {
        return pNode.getLastChild();
    }

    @Override
    public CXObjectNode<P> getNextSibling() {
        return pNode.getNextSibling();
    }

    @Override
    public Object getOwnerObject() {
        return pNode.getOwnerObject();
    }

    @Override
    public CXObjectNode<P> getParentNode() {
        return pNode.getParentNode();
    }

    @Override
    public CXObjectNode<P> getPreviousSibling() {
        return pNode.getPreviousSibling();
    }

    @Override
    public boolean hasChildNodes() {
        return pNode.hasChildNodes();
    }

    @Override
    public boolean isRoot() {
        return pNode.isRoot();
    }

    @Override
    public CXObjectNode<P> removeChild(CXObjectNode<P> oldChild) {
        return pNode.removeChild(oldChild);
    }

    @Override
    public void setFirstChild(CXObjectNode<P> aNode) {
        // The setters write a single link through the delegate; appendChild and removeChild are
        // the calls that take a whole child node.
        pNode.setFirstChild(aNode);
    }

    @Override
    public void setNextSibling(CXObjectNode<P> aNode) {
        pNode.setNextSibling(aNode);
    }

    @Override
    public void setParentNode(CXObjectNode<P> aNode) {
        pNode.setParentNode(aNode);
    }

    @Override
    public void setPrevSibling(CXObjectNode<P> aNode) {
        pNode.setPrevSibling(aNode);
    }

    @Override
    public StringBuilder treeToStringBuilder() {
        return pNode.treeToStringBuilder();
    }

    @Override
    public StringBuilder treeToStringBuilder(StringBuilder buffer, int indent) {
        // Writes into the caller's buffer at the given indent, so a subtree can be added to text
        // already built.
        return pNode.treeToStringBuilder(buffer, indent);
    }
}
