package com.zenvonor.x3.history;

import com.ixvodex.tracecli.ITracer;

import org.w3c.dom.Element;

public class CHistoryWorkMap extends CHistoryMap {
    private static final long serialVersionUID = 1L;

    CHistoryWorkMap(ITracer aTracer) {
        super(aTracer);
    }

    /**
     * Adds a copy of the element of each work under aParentElmt.
     */
    @Override
    void select(Element aParentElmt, CHistorySelector aSelector) {
        for (CHistoryElement wWork : values()) {
            aParentElmt.appendChild(aParentElmt.getOwnerDocument().importNode(wWork.getElmt(), true));
        }
    }
}
