/*
 * Exercises CHistoryDelivery against XML files written into a JUnit temporary folder. Each test
 * starts from the delivry_P12.xml and the two correction files created in setUp, and opens the
 * delivery through newDelivery. The tests check how id and num are derived, schema validation,
 * loading correction files into the content element, storing with computed attributes, and the
 * rejection of unexpected root elements. The last two tests cover the delivery directory
 * comparator and the selection operator lookup, which need no files.
 */
package com.zenvonor.x3.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvodex.tracecli.CTraceBuffer;
import com.ixvodex.tracecli.CTracerNull;
import com.ixvodex.util.CXFile;
import com.ixvodex.util.CXFileDir;
import com.ixvodex.util.CXFileUtf8;
import com.ixvodex.util.CXSortListFiles;
import com.ixvodex.util.xml.CDomFacilities;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class CHistoryDeliveryTest {
    /**
     * Expected description of the setUp delivery: there is no id attribute, so Id comes from the
     * patch, and Build stays empty until store() has written a buildnum.
     */
    private static final String DESCR = " Id=[P12] Patch=[150-P12] Date=[2026-12-01] Build=[]";

    /**
     * Every test gets a fresh folder, so a test that rewrites delivry_P12.xml does not affect the
     * others.
     */
    @Rule
    public TemporaryFolder pTmp = new TemporaryFolder();

    private CXFileDir pDir;

    /**
     * Overwrites any existing file of that name and returns it, so a test can change the input
     * before open() or pass the file to newWork.
     */
    private CXFileUtf8 write(String aName, String aXml) throws Exception {
        CXFileUtf8 wFile = new CXFileUtf8(new CXFile(pDir, aName));
        Files.writeString(wFile.toPath(), aXml);
        return wFile;
    }

    /**
     * Reads the file anew on each call, which makes rewrites and stored changes visible.
     */
    private CHistoryDelivery open() throws Exception {
        return CHistoryDelivery.newDelivery(new CXFileUtf8(new CXFile(pDir, "delivry_P12.xml")));
    }

    @Before
    public void setUp() throws Exception {
        pDir = new CXFileDir(pTmp.getRoot().getPath());
        // The junk element, the stale old child inside content and the non-ASCII description test
        // what opening, loading and storing keep.
        write("delivry_P12.xml", "<delivry patch=\"150-P12\" date=\"2026-12-01\"><junk/><content><old/></content>"
            + "<description>Fixes é</description></delivry>");
        // The files are written C2 first, but load is expected to return C1 first, so the order
        // does not come from creation.
        write("correction_C2.xml", "<correction id=\"C2\"/>");
        write("correction_C1.xml", "<correction id=\"C1\"><text>a</text></correction>");
    }

    @Test
    public void opensAndDescribes() throws Exception {
        CHistoryDelivery wDelivery = open();
        assertEquals("P12", wDelivery.getId());
        // The num 12 is taken from the digits of the patch id P12.
        assertEquals(12, wDelivery.getNum());
        assertEquals(DESCR, wDelivery.toStringDescr());
        assertEquals(DESCR, wDelivery.addDescrInTB(new CTraceBuffer()).toString());

        // An explicit id wins, and a patch id without digits gives no num.
        write("delivry_P12.xml", "<delivry id=\"X9\" patch=\"6.5-Pb\"/>");
        wDelivery = open();
        assertEquals("X9", wDelivery.getId());
        // The patch id Pb has no digits, so num falls back to 0.
        assertEquals(0, wDelivery.getNum());
        // The tag is V followed by the patch with dots and dashes turned into underscores: 6.5-Pb
        // gives V6_5_Pb.
        assertEquals("V6_5_Pb", wDelivery.getPatch().calcCvsTagAttr());
    }

    @Test
    public void validatesLoadsAndStores() throws Exception {
        CHistoryDelivery wDelivery = open();
        assertEquals(1, wDelivery.validSchema());
        // Right after opening, content is empty even though the file holds an old child.
        assertEquals(0, wDelivery.getContentElmt().getChildNodes().getLength());
        // Loading fills content with one element per correction file, including that file's own
        // children.
        wDelivery.load();
        Element wWork = CDomFacilities.getFirstChildElmt(wDelivery.getContentElmt());
        assertEquals("C1", wWork.getAttribute("id"));
        assertEquals("a", CDomFacilities.getFirstChildElmt(wWork).getTextContent());
        assertEquals("C2", CDomFacilities.getFirstSiblingElmt(wWork).getAttribute("id"));

        wDelivery.setDescription("Stored é");
        wDelivery.store();
        Element wStored = CDomFacilities.getDocument(
            new CXFileUtf8(new CXFile(pDir, "delivry_P12.xml")).readText()).getDocumentElement();
        // buildnum joins the patch prefix 150 with the date written with commas and a time of
        // 12:00:00.
        assertEquals("150-2026,12,01-12:00:00", wStored.getAttribute("buildnum"));
        assertEquals("V150_P12", wStored.getAttribute("cvs_tag"));
        assertEquals("12", wStored.getAttribute("num"));
        assertTrue(wStored.hasAttribute("refx3"));
        assertEquals("Stored é", CDomFacilities.getFirstChildElmtByTag(wStored, "description").getTextContent());
        // The stored content holds only the two loaded corrections; the old child is gone.
        assertEquals(2, CDomFacilities.getFirstChildElmtByTag(wStored, "content").getChildNodes().getLength());
        CHistoryDelivery wReopened = open();
        assertEquals(DESCR.replace("[]", "[150-2026,12,01-12:00:00]"), wReopened.toStringDescr());
        assertEquals(12, wReopened.getNum());
    }

    @Test
    public void storesMissingChildrenAndNamesWorks() throws Exception {
        write("delivry_P12.xml", "<delivry patch=\"150-P12\" date=\"2026-12-01\"/>");
        CHistoryDelivery wDelivery = open();
        Element wElmt = wDelivery.getElmtToStore();
        assertEquals("P12", wElmt.getAttribute("id"));
        // Storing an element that had no children adds three of them, with content last.
        assertEquals(3, wElmt.getChildNodes().getLength());
        assertEquals("content", wElmt.getLastChild().getNodeName());

        // newWork picks the subclass from the root tag, so a correction root yields
        // CHistoryCorrection.
        CHistoryWork wWork = CHistoryWork.newWork(CTracerNull.getInstance(), write("w.xml", "<correction id=\"C3\"/>"));
        assertTrue(wWork instanceof CHistoryCorrection);
        // The file name is built from the tag and the id, not from the source name w.xml.
        assertEquals("correction_C3.xml", wWork.getFileName());
        // Storing writes under that derived name, so reading correction_C3.xml back gives id C3.
        wWork.store();
        assertEquals("C3", CHistoryWork.newWork(CTracerNull.getInstance(),
            new CXFileUtf8(new CXFile(pDir, "correction_C3.xml"))).getId());
    }

    @Test
    public void refusesWrongRoots() throws Exception {
        // A correction file with a fix root makes load fail, and the message names the tag in
        // brackets.
        write("correction_C3.xml", "<fix id=\"C3\"/>");
        CHistoryDelivery wDelivery = open();
        try {
            wDelivery.load();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[fix]"));
        }
        Element wOther = CDomFacilities.getDocument("<other/>").getDocumentElement();
        try {
            // Building a delivery from an element checks the root tag just as opening a file does.
            CHistoryDelivery.newDelivery(CTracerNull.getInstance(), pDir, wOther);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[other]"));
        }
        write("delivry_P12.xml", "<other/>");
        try {
            open();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[other]"));
        }
    }

    @Test
    public void ordersDeliveryDirs() throws Exception {
        // The expected order is 1, 10, 2, so names compare as text rather than by numeric value,
        // and the capital D does not put Delivry_10 first.
        File[] wDirs = { new File("delivry_2"), new File("Delivry_10"), new File("delivry_1") };
        CXSortListFiles wList = new CXSortListFiles();
        wList.addAll(Arrays.asList(wDirs));
        wList.sort(new CHistoryDeliveryDirComparator());
        assertEquals(Arrays.asList(wDirs[2], wDirs[1], wDirs[0]), wList);
        // Passing false reverses that order.
        wList.sort(new CHistoryDeliveryDirComparator(false));
        assertEquals(Arrays.asList(wDirs[0], wDirs[1], wDirs[2]), wList);
    }

    @Test
    public void findsSelectionOperators() throws Exception {
        // Lookup accepts either a lowercase name or a symbol such as <=, maps the empty string to
        // UNDEFINED, and throws for anything else, quoting the input.
        assertEquals(EHistorySelectionOperator.NOT_EQUAL, EHistorySelectionOperator.getSelectionOperator("not_equal"));
        assertEquals(EHistorySelectionOperator.LESS_OR_EQUAL, EHistorySelectionOperator.getSelectionOperator("<="));
        assertEquals(EHistorySelectionOperator.UNDEFINED, EHistorySelectionOperator.getSelectionOperator(""));
        try {
            EHistorySelectionOperator.getSelectionOperator("=>");
            fail();
        } catch (Exception e) {
            assertEquals("Unknown Selection Operator [=>]", e.getMessage());
        }
    }
}
