package com.zenvonor.x3.history;

import com.ixvodex.tracecli.ITracer;

import java.util.TreeMap;

import org.w3c.dom.Element;

/**
 * History elements keyed by their id.
 */
public abstract class CHistoryMap extends TreeMap<String, CHistoryElement> {
    private static final long serialVersionUID = 1L;

    private transient ITracer pTracer;

    CHistoryMap(ITracer aTracer) {
        pTracer = aTracer;
    }

    /**
     * Adds under aParentElmt the elements that aSelector selects.
     */
    abstract void select(Element aParentElmt, CHistorySelector aSelector);
}
