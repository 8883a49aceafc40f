package com.zenvonor.x3.history;

import com.ixvodex.tracecli.ITracer;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileUtf8;

import org.w3c.dom.Element;

/**
 * A work attached to a delivery, such as a correction.
 */
public abstract class CHistoryWork extends CHistoryElement {
    static final String ATT_ID = "id";
    private static final String[] NO_SUBTAGS = new String[0];

    /**
     * The work held by the file. A correction is the only kind of work, so a file whose root is
     * not "correction" is refused.
     */
    static CHistoryWork newWork(ITracer aTracer, CXFileUtf8 aFile) throws Exception {
        return new CHistoryCorrection(aTracer, aFile);
    }

    CHistoryWork(ITracer aTracer, CXFileUtf8 aFile, String aTag) throws Exception {
        super(aTracer, aFile, aTag);
    }

    CHistoryWork(ITracer aTracer, CXFileDir aTargetDir, Element aElmt) {
        super(aTracer, aTargetDir, aElmt);
    }

    /**
     * For example a correction of id "C1" gives "correction_C1.xml".
     */
    @Override
    String getFileName() {
        return getWorkElmtName() + '_' + getId() + ".xml";
    }

    String getId() { return getElmt().getAttribute(ATT_ID); }

    @Override
    String[] getSubtags() {
        return NO_SUBTAGS;
    }

    abstract String getWorkElmtName();

    @Override
    int validSchema() throws Exception {
        if (!getElmt().getNodeName().equals(getWorkElmtName()))
            throwErr("The NodeName of the [%s] doesn't match with the class [%s].",
                     getElmt().getNodeName(), getClass().getSimpleName());
        return 0;
    }
}
