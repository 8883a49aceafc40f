/*
 * Checks that CXException labels a named code constant by its name and pads a plain code such as 7
 * to "007". It also checks that the message is formatted with its arguments, where "%%" gives a
 * single "%".
 */
package com.zenvonor.x3.apptool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CXExceptionTest {

    @Test
    public void labelsCodesAndDescribes() {
        assertEquals("CANT_CHECKOUT", new CXException(CXException.CANT_CHECKOUT).getWhyString());
        assertEquals("007", new CXException(7).getWhyString());
        CXException wEx = new CXException(CXException.CANT_GET_DATA, "%d%% of [%s]", 50, "x");
        assertEquals(" class=[CXException] why=[CANT_GET_DATA] mess=[50% of [x]]", wEx.toString());
    }
}
