package com.zenvonor.x3.history;

import com.ixvodex.tracecli.CTraceBuffer;
import com.ixvodex.tracecli.ITraceDescriber;
import com.ixvodex.tracecli.ITracer;
import com.ixvodex.util.CStringFacilities;
import com.zenvonor.x3.apptool.utils.CXObject;

/**
 * The "patch" attribute of a delivery: "<version>-P<num>", e.g. "150-P12" gives the version
 * "150", the id "P12" and the num 12. An empty patch is allowed.
 */
public class CHistoryDeliveryPatch extends CXObject implements ITraceDescriber {
    static final String LABEL_PATCH = "Patch";
    private static final char ID_PREFIX = 'P';

    private ITracer pTracer;
    private String pVersion;
    private String pId;

    CHistoryDeliveryPatch(ITracer aTracer, String aPatch) {
        pTracer = aTracer;
        String wPatch = (aPatch == null) ? EMPTY : aPatch;
        int wIdx = wPatch.lastIndexOf('-');
        pVersion = (wIdx < 0) ? wPatch : wPatch.substring(0, wIdx);
        pId = (wIdx < 0) ? EMPTY : wPatch.substring(wIdx + 1);
    }

    @Override
    public StringBuilder addDescrInSB(StringBuilder aSB) {
        return CStringFacilities.addInStringDescr(aSB, LABEL_PATCH, calcPatchAttr());
    }

    @Override
    public CTraceBuffer addDescrInTB(CTraceBuffer aTB) {
        return aTB.appendDescr(LABEL_PATCH, calcPatchAttr());
    }

    /**
     * For example version "6.5" and id "P3" give "V6_5_P3".
     */
    String calcCvsTagAttr() {
        return "V" + pVersion.replace('.', '_') + '_' + pId;
    }

    String calcPatchAttr() {
        return couldCalcId() ? pVersion + '-' + pId : pVersion;
    }

    boolean couldCalcId() {
        return pId.length() > 0;
    }

    /**
     * True when the id is 'P' followed by digits.
     */
    boolean couldCalcNum() {
        return pId.matches(ID_PREFIX + "\\d+");
    }

    String getId() { return pId; }

    long getNum() { return Long.parseLong(getNumInStr()); }

    /**
     * The digits of the id, or "" when the id has none.
     */
    String getNumInStr() {
        return couldCalcNum() ? pId.substring(1) : EMPTY;
    }

    String getVersion() { return pVersion; }
}
