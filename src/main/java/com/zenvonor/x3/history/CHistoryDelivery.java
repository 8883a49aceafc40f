/*
 * One delivery in the history: an XML element named "delivry", read from a UTF-8 file or taken
 * from an existing element, together with the works it holds. Both constructors build the work map
 * and then call init, which reads build, date and patch attributes and derives id and number from
 * the patch when the element lacks them. load scans the target directory and attaches each
 * non-delivery XML file as a work under the content element. getElmtToStore fills missing
 * attributes and sub-elements before the element is written.
 */
package com.zenvonor.x3.history;

import com.ixvodex.tracecli.CTraceBuffer;
import com.ixvodex.tracecli.CTracerNull;
import com.ixvodex.tracecli.ITraceDescriber;
import com.ixvodex.tracecli.ITracer;
import com.ixvodex.util.CStringFacilities;
import com.ixvodex.util.CXFile;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileUtf8;
import com.ixvodex.util.CXSortListFiles;
import com.ixvodex.util.IDescriber;
import com.ixvodex.util.xml.CDomFacilities;

import java.io.File;
import java.util.Iterator;

import org.w3c.dom.Element;

public class CHistoryDelivery extends CHistoryElement implements
    IDescriber,
    ITraceDescriber {
    static final String ATT_BUILD = "buildnum";
    public static final String ATT_DATE = "date";
    static final String ATT_PATCH = "patch";
    static final String ATT_NUM = "num";
    static final String ATT_REFX3 = "refx3";
    public static final String ATT_ID = "id";
    public static final String ATT_CVSTAG = "cvs_tag";
    static final String LABEL_BUILD = "Build";
    static final String LABEL_DATE = "Date";
    static final String TAG_CONTENT = "content";
    public static final String TAG_DELIVERY = "delivry";
    static final String TAG_DELTABUILDS = "deltabuilds";
    static final String TAG_DESCRIPTION = "description";
    /**
     * Returned by getSubtags as the child element names a delivery may keep.
     */
    static final String[] SUBTAGS = new String[] { TAG_DESCRIPTION, TAG_DELTABUILDS, TAG_DESCRIPTION, TAG_CONTENT };

    /**
     * Joins the tag, an underscore and the id, e.g. id "A1" gives "delivry_A1.xml"; such names
     * start with the tag, which is why load and loadOneWork skip them.
     */
    static String getFileName(String aId) {
        StringBuilder wSB = new StringBuilder();
        wSB.append(TAG_DELIVERY);
        wSB.append('_');
        wSB.append(aId);
        wSB.append(".xml");
        return wSB.toString();
    }

    static CHistoryDelivery newDelivery(ITracer aTracer, CXFileDir aTargetDir, Element aElmt) throws Exception {
        CHistoryDelivery wHistoryDelivery = new CHistoryDelivery(aTracer, aTargetDir, aElmt);

        // Validation runs right after construction, so a wrong root name fails here and unexpected
        // children are removed and the content emptied before the caller gets the object.
        wHistoryDelivery.validSchema();
        return wHistoryDelivery;
    }

    private String pBuildnum;
    private String pDescription;
    private String pDate;

    private String pId;
    private long pNum;
    private CHistoryDeliveryPatch pPatch;
    private CHistoryWorkMap pWorkMap;

    CHistoryDelivery(ITracer aTracer, CXFileDir aTargetDir, Element aElmt) throws Exception {
        super(aTracer, aTargetDir, aElmt);
        pWorkMap = new CHistoryWorkMap(aTracer);
        // init comes after the superclass has set the element, since it reads and may write that
        // element's attributes.
        init(getElmt());
    }

    /**
     * Fixed time part placed at the end of every computed build attribute.
     */
    private static final String MIDDAY = "12:00:00";

    public static CHistoryDelivery newDelivery(CXFileUtf8 aDeliveryFile) throws Exception {
        // Uses the null tracer so a delivery can be read from a file without any tracing set up.
        return new CHistoryDelivery(CTracerNull.getInstance(), aDeliveryFile);
    }

    CHistoryDelivery(ITracer aTracer, CXFileUtf8 aDeliveryFile) throws Exception {
        super(aTracer, aDeliveryFile, TAG_DELIVERY);
        pWorkMap = new CHistoryWorkMap(aTracer);
        init(getElmt());
    }

    @Override
    public StringBuilder addDescrInSB(StringBuilder aSB) {
        CStringFacilities.addInStringDescr(aSB, "Id", getId());
        // pPatch is set by init in both constructors, so it is present here unless setPatch was
        // later given null.
        pPatch.addDescrInSB(aSB);
        CStringFacilities.addInStringDescr(aSB, LABEL_DATE, getDate());
        CStringFacilities.addInStringDescr(aSB, LABEL_BUILD, getBuildnum());
        return aSB;
    }

    @Override
    public CTraceBuffer addDescrInTB(CTraceBuffer aTB) {
        aTB.appendDescr("Id", getId());
        pPatch.addDescrInTB(aTB);
        aTB.appendDescr(LABEL_DATE, getDate());
        aTB.appendDescr(LABEL_BUILD, getBuildnum());
        return aTB;
    }

    void addWork(CHistoryWork aWork) {
        pWorkMap.put(aWork.getId(), aWork);
    }

    String getBuildnum() { return pBuildnum; }

    String getDescription() { return pDescription; }

    Element getContentElmt() {
        return CDomFacilities.getFirstChildElmtByTag(getElmt(), TAG_CONTENT);
    }

    public String getDate() { return pDate; }

    CXFileDir getDeliveryTargetDir() {
        return super.getTargetDir();
    }

    @Override
    protected Element getElmtToStore() {
        // Only attributes that are missing or empty get filled, so values read from the file are
        // kept; ATT_REFX3 is set to an empty value so it is always present. The three child
        // elements are then made to exist, and the description text is rewritten from the field on
        // each call.
        Element wDeliveryElmt = getElmt();
        if (wDeliveryElmt.getAttribute(ATT_DATE).length() == 0)
            wDeliveryElmt.setAttribute(ATT_DATE, getDate());
        if (wDeliveryElmt.getAttribute(ATT_PATCH).length() == 0)
            wDeliveryElmt.setAttribute(ATT_PATCH, getPatch().calcPatchAttr());
        if (wDeliveryElmt.getAttribute(ATT_BUILD).length() == 0)
            wDeliveryElmt.setAttribute(ATT_BUILD, calcBuildAttr());
        if (wDeliveryElmt.getAttribute(ATT_CVSTAG).length() == 0)
            wDeliveryElmt.setAttribute(ATT_CVSTAG, getPatch().calcCvsTagAttr());
        if (wDeliveryElmt.getAttribute(ATT_ID).length() == 0)
            wDeliveryElmt.setAttribute(ATT_ID, getPatch().getId());
        if (wDeliveryElmt.getAttribute(ATT_NUM).length() == 0)
            wDeliveryElmt.setAttribute(ATT_NUM, getPatch().getNumInStr());
        if (wDeliveryElmt.getAttribute(ATT_REFX3).length() == 0)
            wDeliveryElmt.setAttribute(ATT_REFX3, "");
        getDescriptionElmtToStore(wDeliveryElmt);
        getDeltaElmtToStore(wDeliveryElmt);
        getContentElmtToStore(wDeliveryElmt);
        return wDeliveryElmt;
    }

    private Element getDescriptionElmtToStore(Element aDeliveryElmt) {
        // Reuses the first description child or creates one, so repeated stores do not add a
        // second.
        Element wElmtDescription = CDomFacilities.getFirstChildElmtByTag(aDeliveryElmt, TAG_DESCRIPTION);
        if (wElmtDescription == null) {
            wElmtDescription = getDom().createElement(TAG_DESCRIPTION);
            aDeliveryElmt.appendChild(wElmtDescription);
        }
        wElmtDescription.setTextContent(getDescription());
        return wElmtDescription;
    }

    private Element getDeltaElmtToStore(Element aDeliveryElmt) {
        // Same find-or-create as the description, but an existing deltabuilds element keeps
        // whatever it already contains.
        Element wElmtDelta = CDomFacilities.getFirstChildElmtByTag(aDeliveryElmt, TAG_DELTABUILDS);
        if (wElmtDelta == null) {
            wElmtDelta = getDom().createElement(TAG_DELTABUILDS);
            aDeliveryElmt.appendChild(wElmtDelta);
        }
        return wElmtDelta;
    }

    private Element getContentElmtToStore(Element aDeliveryElmt) {
        // Find-or-create for content, the element under which loadOneWork attaches works.
        Element wElmtContent = CDomFacilities.getFirstChildElmtByTag(aDeliveryElmt, TAG_CONTENT);
        if (wElmtContent == null) {
            wElmtContent = getDom().createElement(TAG_CONTENT);
            aDeliveryElmt.appendChild(wElmtContent);
        }
        return wElmtContent;
    }

    /**
     * Joins patch version, the date with dashes turned into commas, and MIDDAY, separated by
     * dashes; version "7" and date "x-y-z" give "7-x,y,z-12:00:00".
     */
    private String calcBuildAttr() {
        StringBuilder wSB = new StringBuilder();
        wSB.append(getPatch().getVersion());
        wSB.append('-');
        wSB.append(getDate().replace('-', ','));
        wSB.append('-');
        wSB.append(MIDDAY);
        return wSB.toString();
    }

    @Override
    String getFileName() {
        return getFileName(getId());
    }

    public String getId() { return pId; }

    public long getNum() { return pNum; }

    public CHistoryDeliveryPatch getPatch() { return pPatch; }

    @Override
    String[] getSubtags() {
        return SUBTAGS;
    }

    // Initialize the non xml attributs.
    void init(Element aElmt) {
        // DOM getAttribute returns an empty string, not null, for a missing attribute, so the
        // fields hold "" rather than null in that case.
        setBuildnum(aElmt.getAttribute(ATT_BUILD));
        setDate(aElmt.getAttribute(ATT_DATE));
        // The patch has to be set before id and number, since both may be computed from it.
        setPatch(new CHistoryDeliveryPatch(getTracer(), aElmt.getAttribute(ATT_PATCH)));
        // The computed id is written only when the element has no id attribute, so setId reads
        // either the stored or the computed value, and an empty id when neither exists.
        if (!isElmtHasId(aElmt) && getPatch().couldCalcId()) {
            aElmt.setAttribute(ATT_ID, getPatch().getId());
        }
        setId(aElmt.getAttribute(ATT_ID));
        // Same rule for the number; setNum(String) leaves pNum unchanged when the attribute is
        // empty.
        if (!isElmtHasNum(aElmt) && getPatch().couldCalcNum()) {
            aElmt.setAttribute(ATT_NUM, String.valueOf(getPatch().getNum()));
        }
        setNum(aElmt.getAttribute(ATT_NUM));
    }

    private boolean isElmtHasId(Element aElmt) {
        return (aElmt.hasAttribute(ATT_ID));
    }

    private boolean isElmtHasNum(Element aElmt) {
        return (aElmt.hasAttribute(ATT_NUM));
    }

    void load() throws Exception {
        // scanAllTextFiles decides which files are seen; the name test then skips every file whose
        // name starts with the delivery tag.
        CXSortListFiles wXmlFiles = scanAllXmlFiles();
        Iterator<File> wFiles = wXmlFiles.iterator();
        while (wFiles.hasNext()) {
            // Each entry must be a CXFile at run time, or the cast throws ClassCastException.
            CXFileUtf8 wXmlFile = new CXFileUtf8((CXFile)(wFiles.next()));
            if (!wXmlFile.getName().startsWith(CHistoryDelivery.TAG_DELIVERY))
                loadOneWork(wXmlFile);
        }
    }

    void loadOneWork(CXFileUtf8 aXmlFile) throws Exception {
        // The name test is repeated so direct calls also ignore delivery files; tracing records
        // the decision before it is acted on.
        boolean wProcess = !aXmlFile.getName().startsWith(CHistoryDelivery.TAG_DELIVERY);
        if (getTracer().isTraceBufferOn())
            traceLoadOneWork(aXmlFile, wProcess);
        if (wProcess) {
            // The work is added to the map by its id, and its element is attached under content,
            // which validSchema empties when it runs.
            CHistoryWork wHistoryWork = CHistoryWork.newWork(getTracer(), aXmlFile);
            addWork(wHistoryWork);
            CDomFacilities.attachElement(wHistoryWork.getElmt(), getContentElmt());
        }
    }

    void removeAllWorks() {
        pWorkMap.clear();
    }

    private CXSortListFiles scanAllXmlFiles() throws Exception {
        return getTargetDir().scanAllTextFiles();
    }

    void setBuildnum(String aBuildnum) { pBuildnum = aBuildnum; }

    public void setDescription(String aDescription) { pDescription = aDescription; }

    public void setDate(String aDate) { pDate = aDate; }

    void setId(String aId) {
        pId = aId;
    }

    void setNum(long aNum) { pNum = aNum; }

    void setNum(String aNum) {
        // Null or empty input leaves pNum as it is; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        if (aNum != null) {
            if (aNum.length() > 0) {
                setNum(Long.parseLong(aNum));
            }
        }
    }

    void setPatch(CHistoryDeliveryPatch aPatch) { this.pPatch = aPatch; }

    public void setPatch(String aPatch) {
        // Replaces only the patch object; id, number and the element's attributes are not
        // recomputed.
        pPatch = new CHistoryDeliveryPatch(getTracer(), aPatch);
    }

    @Override
    public String toStringDescr() {
        return addDescrInSB(new StringBuilder(getLengthOfDescr())).toString();
    }

    private void traceLoadOneWork(CXFileUtf8 aXmlFile, boolean aProcess) {
        // The buffer taken from the tracer is pushed back after tracing, so each pop is paired
        // with a push.
        CTraceBuffer wTB = getTracer().popTraceBuffer();
        wTB.appendMethodName("loadOneWork");
        wTB.appendDescr("File", aXmlFile.getName());
        wTB.appendDescr("wrocess", aProcess);
        getTracer().trace(this, 9, wTB);
        getTracer().pushTraceBuffer(wTB);
    }

    @Override   // Remove the unexpected sub-elements and empty the content.
    int validSchema() throws Exception {
        // Fails through throwErr when the root is not named "delivry"; otherwise the count of
        // removed children is kept in pNbRemovedNodes and returned.
        Element wRootElemt = getElmt();
        if (!wRootElemt.getNodeName().equals(TAG_DELIVERY))
            throwErr("The NodeName of the [%s] doe'nt match with the class [%s].",
                     wRootElemt.getNodeName(), getClass().getSimpleName());
        pNbRemovedNodes = 0;
        Element wSubElmt = CDomFacilities.getFirstChildElmt(wRootElemt);
        while (wSubElmt != null) {
            Element wElmtToBeRemoved = (!isSubTag(wSubElmt)) ? wSubElmt : null;
            if (wElmtToBeRemoved == null && wSubElmt.getNodeName().equals(TAG_CONTENT)) {
                CDomFacilities.removeChildren(wSubElmt);   // Remove content. It will be rebuild as history are reloaded.
            }
            // The next sibling is fetched before the current element is removed, so removing it
            // does not break the walk; an allowed content child stays but loses all its children.
            wSubElmt = CDomFacilities.getFirstSiblingElmt(wSubElmt);
            if (wElmtToBeRemoved != null) {
                if (getTracer().isTraceDebugOn())
                    traceRemoveElmt(wElmtToBeRemoved);
                wRootElemt.removeChild(wElmtToBeRemoved);
                pNbRemovedNodes++;
            }
        }
        return pNbRemovedNodes;
    }

    private void traceRemoveElmt(Element aElmtToBeRemoved) throws Exception {
        // Passes this delivery's id and a fixed code to the inherited tracing method.
        super.traceRemoveElmt(getId(), 78, aElmtToBeRemoved);
    }
}
