package com.zenvonor.x3.history;

import com.ixvodex.tracecli.CTraceBuffer;
import com.ixvodex.tracecli.ITracer;
import com.ixvodex.util.CXFile;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileUtf8;
import com.ixvodex.util.xml.CDomFacilities;
import com.zenvonor.x3.apptool.utils.CXObject;

import java.util.Arrays;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A history record kept as an XML element, stored as a file of its target directory.
 */
public abstract class CHistoryElement extends CXObject {
    private ITracer pTracer;
    private CXFileDir pTargetDir;
    private Element pElmt;
    int pNbRemovedNodes = 0;

    CHistoryElement(ITracer aTracer, CXFileDir aTargetDir, Element aElmt) {
        pTracer = aTracer;
        pTargetDir = aTargetDir;
        pElmt = aElmt;
    }

    /**
     * Reads the file, whose root element must be named aTag. The target dir is the file's
     * directory.
     */
    CHistoryElement(ITracer aTracer, CXFileUtf8 aFile, String aTag) throws Exception {
        pTracer = aTracer;
        pTargetDir = new CXFileDir(aFile.getAbsoluteFile().getParent());
        pElmt = CDomFacilities.getDocument(aFile.readText()).getDocumentElement();
        if (!pElmt.getNodeName().equals(aTag))
            throwErr("The root [%s] of the file [%s] doesn't match with the tag [%s].",
                     pElmt.getNodeName(), aFile.getPath(), aTag);
    }

    Document getDom() { return pElmt.getOwnerDocument(); }

    Element getElmt() { return pElmt; }

    /**
     * The element as it is written by store.
     */
    protected Element getElmtToStore() { return pElmt; }

    abstract String getFileName();

    /**
     * The names of the child elements that validSchema keeps.
     */
    abstract String[] getSubtags();

    CXFileDir getTargetDir() { return pTargetDir; }

    ITracer getTracer() { return pTracer; }

    boolean isSubTag(Element aElmt) {
        return Arrays.asList(getSubtags()).contains(aElmt.getNodeName());
    }

    /**
     * Writes the XML of getElmtToStore into getFileName in the target dir, in UTF-8.
     */
    void store() throws Exception {
        String wXml = CDomFacilities.toXml(getElmtToStore());
        new CXFileUtf8(new CXFile(getTargetDir(), getFileName())).writeText(wXml);
    }

    void throwErr(String aFormat, Object... aArgs) throws Exception {
        throw new Exception(String.format(aFormat, aArgs));
    }

    void traceRemoveElmt(String aId, int aWhere, Element aElmt) throws Exception {
        CTraceBuffer wTB = getTracer().popTraceBuffer();
        wTB.appendMethodName("removeElmt");
        wTB.appendDescr("Id", aId);
        wTB.appendDescr("Elmt", CDomFacilities.toXml(aElmt));
        getTracer().trace(this, aWhere, wTB);
        getTracer().pushTraceBuffer(wTB);
    }

    /**
     * Removes what the schema doesn't allow and returns the number of removed nodes.
     */
    abstract int validSchema() throws Exception;
}
