/*
 * Builds a small CXObjectNode tree and checks its indented text dump along with its parent, child
 * and sibling links. It then removes, detaches and re-appends nodes to confirm that every affected
 * link is rewired, and dumps the tree again.
 */
package com.zenvonor.x3.apptool.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CXObjectNodeTest {

    @Test
    public void buildsNavigatesAndPrintsTree() {
        CXObjectNode<String> wRoot = new CXObjectNode<>("root");
        CXObjectNode<String> wA = wRoot.appendChild(new CXObjectNode<>("a"));
        CXObjectNode<String> wB = wRoot.appendChild(new CXObjectNode<>("b"));
        CXObjectNode<String> wC = wRoot.appendChild(new CXObjectNode<>("c"));
        wA.appendChild(new CXObjectNode<>("a1"));
        // The dump is depth-first with the parent before its children and two more spaces of
        // indent per level, so a1 comes right after a and before b.
        assertEquals("root\n  a\n    a1\n  b\n  c\n", wRoot.treeToStringBuilder().toString());
        assertTrue(wRoot.isRoot());
        assertSame(wRoot, wB.getParentNode());
        assertSame(wA, wRoot.getFirstChild());
        assertSame(wC, wRoot.getLastChild());
        assertSame(wA, wB.getPreviousSibling());
        assertSame(wC, wB.getNextSibling());
        assertEquals("b", wB.getOwnerObject());

        // Removing a middle child joins its siblings.
        assertSame(wB, wRoot.removeChild(wB));
        // A removed node becomes a root of its own, with its sibling links cleared.
        assertTrue(wB.isRoot());
        assertNull(wB.getNextSibling());
        assertSame(wC, wA.getNextSibling());
        assertSame(wA, wC.getPreviousSibling());
        // Removing a node that is no longer a child returns null rather than throwing.
        assertNull(wRoot.removeChild(wB));

        // Detaching the first child, then appending it elsewhere.
        wA.detach();
        assertSame(wC, wRoot.getFirstChild());
        assertNull(wC.getPreviousSibling());
        // Appending the detached node carries its subtree along, so the final dump shows a1 under
        // a under c.
        wC.appendChild(wA);
        // getChildNodes yields an array, so it is compared with an Object[] holding only c.
        assertArrayEquals(new Object[] { wC }, wRoot.getChildNodes());
        assertEquals(1, wC.countChilds());
        assertFalse(wB.hasChildNodes());
        assertEquals("root\n  c\n    a\n      a1\n", wRoot.treeToStringBuilder().toString());
    }
}
