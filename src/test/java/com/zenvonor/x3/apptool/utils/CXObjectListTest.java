/*
 * Checks that CXObjectList behaves like a java.util.List. It runs insertion, sublist clearing,
 * lookup and removal on one instance, then compares it for equality and hash code with another
 * CXObjectList and with a plain Arrays.asList list.
 */
package com.zenvonor.x3.apptool.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CXObjectListTest {

    @Test
    public void forwardsToItsList() {
        CXObjectList<String> wList = new CXObjectList<>();
        wList.addAll(Arrays.asList("a", "c"));
        wList.add(1, "b");
        // Clearing the one-element view at index 0 must remove "a" from the backing list, which
        // leaves [b, c].
        wList.subList(0, 1).clear();
        assertEquals(Arrays.asList("b", "c"), Arrays.asList(wList.toArray()));
        assertEquals(1, wList.indexOf("c"));
        assertEquals("b", wList.remove(0));
        assertEquals(1, wList.size());
        CXObjectList<String> wOther = new CXObjectList<>();
        wOther.add("c");
        assertEquals(wList, wOther);
        // Equality is asserted in both directions, and the hash code must match the plain list's,
        // as the List contract requires.
        assertEquals(wOther, Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), wOther);
        assertEquals(Arrays.asList("c").hashCode(), wOther.hashCode());
    }
}
