/*
 * Tests the argument parser on "-key value" pairs. Keys are looked up in lower case, a key
 * followed by another key reads as "", and dumpArgs formats each pair. A value with no key before
 * it, and an int lookup of an absent key, are each refused with their own code.
 */
package com.zenvonor.x3.apptool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CXLaunchArgsTest {

    private static CXLaunchArgs newArgs(String... aArgs) throws Exception {
        return new CXLaunchArgs(aArgs) {
            @Override
            public String getLogLevelArg() {
                return getValueArg("log");
            }
        };
    }

    @Test
    public void parsesKeysAndValues() throws Exception {
        // Four pairs: a=1; b with no value, since "-c" follows it; c=x; and log=debug. "-B" is
        // found as "b".
        CXLaunchArgs wArgs = newArgs("-a", "1", "-B", "-c", "x", "-log", "debug");
        assertEquals(4, wArgs.size());
        assertEquals(1, wArgs.getIntValueArg("a"));
        assertEquals("", wArgs.getValueArg("b"));
        assertEquals("x", wArgs.getValueArg("c"));
        assertEquals("debug", wArgs.getLogLevelArg());
        assertTrue(wArgs.hasArg("b"));
        assertFalse(wArgs.hasArg("z"));
        assertEquals("c=x", newArgs("-c", "x").dumpArgs("%s=%s", ";"));
    }

    @Test
    public void refusesMalformedAndMissingArgs() throws Exception {
        try {
            newArgs("-a", "1", "b");
            fail();
        } catch (CXException e) {
            assertEquals(CXException.CANT_LOAD_ARG_LIB, e.getWhyString());
        }
        try {
            newArgs("-a", "1").getIntValueArg("z");
            fail();
        } catch (CXException e) {
            assertEquals(CXException.CANT_FIND_ARG_LIB, e.getWhyString());
        }
    }
}
