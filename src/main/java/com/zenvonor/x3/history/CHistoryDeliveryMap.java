/*
 * A CHistoryMap for deliveries whose select ignores both the parent element and the selector.
 */
package com.zenvonor.x3.history;

import com.ixvodex.tracecli.ITracer;

import org.w3c.dom.Element;

public class CHistoryDeliveryMap extends CHistoryMap {
    private static final long serialVersionUID = -713062469968262581L;

    CHistoryDeliveryMap(ITracer aTracer) {
        super(aTracer);
    }

    @Override
    void select(Element aParentElmt, CHistorySelector aSelector) {
    }
}
