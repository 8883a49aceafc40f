/*
 * JUnit tests of the DOM helpers on a small document holding a prefixed child, mixed text and
 * empty elements. They cover navigation, attribute and text reading, element creation and
 * serialization, and namespace awareness. They also check the reason code of each failure.
 */
package com.ixvodex.util.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CDomFacilitiesTest
{
  /**
   * The space before n:a is a text node, so the first child element must skip it; w="z" is the
   * non-numeric attribute for the failing int read.
   */
  private static final String XML = "<r xmlns:n=\"urn:n\"> <n:a id=\"1\" v=\"7\" w=\"z\">x<b/>y</n:a><c/></r>";

  @Test
  public void parsesReadsAndWrites() throws Exception
  {
    Document wDoc = CDomFacilities.getDocument(XML);
    Element wRoot = wDoc.getDocumentElement();
    Element wA = CDomFacilities.getFirstChildElmt(wRoot);
    assertEquals("n:a", wA.getNodeName());
    assertEquals("c", CDomFacilities.getFirstSiblingElmt(wA).getNodeName());
    assertEquals("c", CDomFacilities.getFirstChildElmtByTag(wRoot, "c").getNodeName());
    assertEquals("1", CDomFacilities.getAttributValue(wA, "id"));
    assertEquals(7, CDomFacilities.getAttributValueInt(wA, "v"));
    assertEquals(-1, CDomFacilities.getOptionnalAttributInt(wA, "none"));
    assertEquals("x", CDomFacilities.getTextValue(wA));
    // Without the flag the parse gives a prefixed element no namespace URI, as with false below.
    assertNull(wA.getNamespaceURI());

    Element wNew = CDomFacilities.addNewChildElmtWithId(wRoot, "d", "9");
    CDomFacilities.setNodeTextValue(wNew, "t&u");
    // Any XML declaration is stripped before comparing, and '&' must come back escaped as &amp;.
    assertEquals("<d id=\"9\">t&amp;u</d>", CDomFacilities.toXml(wNew).replaceFirst("^<\\?xml[^>]*>\\s*", ""));
    assertTrue(CDomFacilities.toXml(wA, "w").matches("(?s).*<w><n:a id=\"1\" v=\"7\" w=\"z\">x<b/>y</n:a></w>.*"));
  }

  @Test
  public void namespaceOnlyWhenAsked() throws Exception
  {
    Element wA = CDomFacilities.getFirstChildElmt(CDomFacilities.getDocument(XML, true).getDocumentElement());
    assertEquals("urn:n", wA.getNamespaceURI());
    wA = CDomFacilities.getFirstChildElmt(CDomFacilities.getDocument(XML, false).getDocumentElement());
    assertNull(wA.getNamespaceURI());
  }

  @Test
  public void refusesMissingAttributeTextAndBadXml() throws Exception
  {
    Element wRoot = CDomFacilities.getDocument(XML).getDocumentElement();
    // The root has no id attribute; code 8 is shown as "008" by whyToString.
    assertWhy("008", () -> CDomFacilities.getAttributValue(wRoot, "id"));
    assertWhy("008", () -> CDomFacilities.getAttributValueInt(CDomFacilities.getFirstChildElmt(wRoot), "w"));
    // Element c has no text, so the read fails with code 103.
    assertWhy("103", () -> CDomFacilities.getTextValue(CDomFacilities.getFirstChildElmtByTag(wRoot, "c")));
    assertWhy("101", () -> CDomFacilities.getDocument("<r>"));
  }

  private interface IDomCall
  {
    void run() throws CDomException;
  }

  /**
   * The test fails when the call returns normally or throws with a different code.
   */
  private static void assertWhy(String aWhy, IDomCall aCall)
  {
    try
    {
      aCall.run();
      fail();
    }
    catch (CDomException wEx)
    {
      assertEquals(aWhy, wEx.getWhyString());
    }
  }
}
