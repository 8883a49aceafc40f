package com.ixvodex.util.xml;

import com.ixvodex.util.CStringFacilities;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public class CDomFacilities
{
  protected static DocumentBuilderFactory sBuilderFactory = DocumentBuilderFactory.newInstance();

  static
  {
    // Pas de résolution d'entités externes lors du parsing
    try
    {
      sBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      sBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      sBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (Exception wEx)
    {
      // Fonctionnalité non supportée par le parseur
    }
  }

  public final static String EMPTY          = "";

  static final String        LIB_METHOD_XML     = "toXml";
  static final String        LIB_METHOD_GETDOC  = "getDocument";

  /** Tag name wrapping the error message. */
  public final static String TAG_ERROR      = "ERROR";
  public final static String TAG_ROOT       = "ROOT";

  public final static String ATTR_ID        = "id";

  /**
   * Creates a new element as main element of the document
   * 
   * @param aDoc
   * @param aNodeName
   * @return
   */
  public static Element addMainElmt(Document aDoc, String aNodeName)
  {
    Element wElement = aDoc.createElement(aNodeName);
    // A Document accepts a single element child, so a second call on the same document throws a
    // DOMException.
    aDoc.appendChild(wElement);
    return wElement;
  }

  public static Element ceateElmt(Node aNodeParent, String aElmtName)
  {
    // aNodeParent must not be a Document, because under DOM a Document's owner document is null.
    // The element is created but not attached. Use addMainElmt to create a root.
    Document wDocument = aNodeParent.getOwnerDocument();
    Element wElement = wDocument.createElement(aElmtName);
    return wElement;
  }

  /**
   * Create a new element as a child of the parent.
   * 
   * @param aNodeParent Parent node
   * @param aElmtName The name of the new node
   * @return The new element.
   */
  public static Element addNewChildElmt(Node aNodeParent, String aElmtName)
  {
    return (Element)aNodeParent.appendChild(CDomFacilities.ceateElmt(aNodeParent, aElmtName));
  }

  /**
   * Create a new element as a child of the parent and set its text node.
   * 
   * @param aNodeParent Parent node
   * @param aElmtName The name of the new node
   * @param aText Its text node.
   * @return The new element.
   */
  public static Element addNewChildElmtWithText(Node aNodeParent, String aElmtName, String aText)
  {
    Element wElmt = CDomFacilities.addNewChildElmt(aNodeParent, aElmtName);
    setNodeTextValue(wElmt, aText);
    return wElmt;
  }

  public static Element addNewChildElmtWithId(Node aNodeParent, String aElmtName, String aId)
  {
    Element wElmt = addNewChildElmt(aNodeParent, aElmtName);
    wElmt.setAttribute(ATTR_ID, aId);
    return wElmt;
  }

  /**
   * The CDATA section is appended after any existing children and replaces nothing.
   */
  public static void setNodeCDATAValue(Node aNode, String aValue)
  {
      Document wDocument =  aNode.getOwnerDocument();
      CDATASection wText = wDocument.createCDATASection(aValue);
      aNode.appendChild(wText);
  }

  /**
   * The text is appended and any existing text stays. After two calls, getFirstTextValue returns
   * only the first value.
   */
  public static void setNodeTextValue(Node aNode, String aValue)
  {
      Document wDocument =  aNode.getOwnerDocument();
      Text wText = wDocument.createTextNode(aValue);
      aNode.appendChild(wText);
  }

  public static void attachElement(Element aRootSource, Element aRootDest)
  {
    if (aRootSource == null || aRootDest == null)
      return;
    
    // Within the same document the source node is moved, so it leaves its current parent. From
    // another document a deep copy is imported instead, and the source stays where it was.
    if (aRootSource.getOwnerDocument() == aRootDest.getOwnerDocument())
      aRootDest.appendChild(aRootSource);
    else
     aRootDest.appendChild(aRootDest.getOwnerDocument().importNode(aRootSource, true));
  }

  /**
   * Removes every child node of aNode.
   */
  public static void removeChildren(Node aNode)
  {
    while (aNode.hasChildNodes())
    {
      aNode.removeChild(aNode.getFirstChild());
    }
  }

  /**
  * Extrait la première valeur texte contenue dans un noeud XML.   
  *   
  * Si des noeuds fils sont des textes, on rend le premier.
  * Si aucun n'est un texte, c'est la chaine vide.  
  *
  * @param aNode Le noeud XML ou renvoye-t-on le texte
  * @return Le texte trouvé ou la chaine vide
  * @throws CDomException Si le noeud est null.
  */
  public static String getAlwaysTextValue(Node aNode) throws CDomException
  {
    if (aNode == null)
    {
      String wMess = CStringFacilities.sprintf("Can't read text from node [%s], because [%s]", "null", "node null");
      throw new CDomException(103, wMess);
    }
    return getFirstTextValue(aNode);
  }

  public static String getFirstTextValue(Node aNode)
  {
    String wText = null;
    // Only the first text or CDATA child is returned; the children are not concatenated. For
    // <a>x<b/>y</a> this returns "x". A whitespace-only text child ahead of the elements is
    // returned as-is. A null node throws NullPointerException here.
    NodeList wNodeList = aNode.getChildNodes();
    int wMax = wNodeList.getLength();
     for(int wI=0; wI < wMax; wI++)
    {
      Node wNode = wNodeList.item(wI);
      short wType = wNode.getNodeType();
      // Premier fils texte ou CDATA
      if (wType == Node.TEXT_NODE || wType==Node.CDATA_SECTION_NODE)
      {
        wText = wNode.getNodeValue();
        break;
      }
    }
    return (wText != null) ? wText : EMPTY;
  }

  /**
   * Extrait la valeur contenu dans un noeud XML. Génère une exception si le noeud ou le texte ne sont pas la.
   * 
   * @param aNode Le noeud XML ou renvoye-t-on le texte
   * @return Le texte cherché obligatoirement ou une exceptin sinon
   * @throws CDomException Si la chaine n'est pas la.
   */
  public static String getTextValue(Node aNode) throws CDomException
  {
    String wText = getAlwaysTextValue(aNode);
    // getAlwaysTextValue never returns null, so an empty string is the only case that means no
    // text was found.
    if (wText==null || wText.length()==0)
    {
      String wMess = CStringFacilities.sprintf("Can't read text from node [%s], because [%s]", aNode.getNodeName(), "no sub node text");
      throw new CDomException(103, wMess);
    }
    return wText;
  }

  /**
   * Cherch un ementd dont on ne sait pas en quel endroit il se trouve dans le document XML
   * 
   * @param aDocument
   * @param aTagName nom de l'element cherché
   * @return L'element trouvé ou null.
   */
  public static Node getNodeByTagName(Document aDocument, String aTagName)
  {
    // Searches descendants at any depth and returns the first match in document order.
    NodeList wNodeList = aDocument.getElementsByTagName(aTagName);
    if (wNodeList.getLength() == 0)
      return null;

    return wNodeList.item(0);
  }

  /**
   * Compte le nombre d'élément ayant un nom donné.
   * 
   * @param aDocument
   * @param aTagName
   * @return
   */
  public static int countNodeByTagName(Document aDocument, String aTagName)
  {
    NodeList wNodeList = aDocument.getElementsByTagName(aTagName);
    return wNodeList.getLength();
  }

  public static Element getFirstChildElmt(Node aNode)
  {
    if (aNode == null)
      return null;

    Node wNode = aNode.getFirstChild();
    // Text and comment children ahead of the first element are skipped. A node with no children
    // gives null.
    if (wNode == null || wNode.getNodeType() == Node.ELEMENT_NODE)
      return (Element)wNode;

    return getFirstSiblingElmt(wNode);
  }

  /**
   * Indique si ce noeud parent a des éléments enfants.
   * 
   * @param aNode
   * @return true si le noeud a au moins un élément enfant.
   */
  public static boolean hasChildElmt(Node aNode)
  {
    return CDomFacilities.getFirstChildElmt(aNode) != null;
  }

  /**
   * Extrait le premier noeud fils ayant le nom donné. Null si aucun
   * 
   * @param aNode Parent node
   * @param aTagName
   * @return
   */
  public static Element getFirstChildElmtByTag(Node aNode, String aTagName)
  {
    if (aNode == null)
      return null;

    Node wNode = aNode.getFirstChild();
    // The first child is returned at once if it matches; otherwise the search goes on through its
    // siblings. No children gives null.
    if (wNode == null || (wNode.getNodeType() == Node.ELEMENT_NODE && wNode.getNodeName().equals(aTagName)))
      return (Element)wNode;

    return getFirstSiblingElmtByTag(wNode, aTagName);
  }

  /**
   * Extrait le premier noeud frère étant un élément.
   * 
   * @param aNode Le noeud initial
   * @return
   */
  public static Element getFirstSiblingElmt(Node aNode)
  {
    if (aNode == null)
      return null;

    Node wNode = aNode.getNextSibling();
    while (wNode != null && wNode.getNodeType() != Node.ELEMENT_NODE)
    {
      wNode = wNode.getNextSibling();
    }
    return (Element)wNode;
  }

  /**
   * Extrait le premier noeud appartenant à la même branch du XML et ayant un nom donné. Null si aucun
   * 
   * @param aNode Le noeud de départ
   * @param aTagName Le nom qu'il doit posséder
   * @return
   */
  public static Element getFirstSiblingElmtByTag(Node aNode, String aTagName)
  {
    if (aNode == null)
      return null;

    Node wNode = aNode.getNextSibling();
    while (wNode != null && (wNode.getNodeType() != Node.ELEMENT_NODE || !wNode.getNodeName().equals(aTagName)))
    {
      wNode = wNode.getNextSibling();
    }
    return (Element)wNode;
  }

  /**
   * Extrait l'attribut d'un noeud. Null si non trouvé.
   * 
   * @param aNode Le noeud ou se trouve l'attribut
   * @param aAttribName Le nom de l'attribut
   * @return null si absent ou pas d'attribut.
   */
  public static Node getAttribut(Node aNode, String aAttribName)
  {
    if (aNode == null)
      return null;

    try
    {
      // getAttributes() returns null for nodes that are not elements. The resulting exception is
      // caught, and null is returned as if the attribute were absent.
      return aNode.getAttributes().getNamedItem(aAttribName);
    }
    catch (Exception wEx)
    {
      // On ne dit rien, parce qu'en fait on dit que le noeud est null.
      return null;
    }
  }

  /**
   * This method always throws a CDomException with code 8. The format takes, in order: attribute
   * name, node name, reason, and the serialized element. A null node or null name prints as
   * "null", and a node that is not an Element adds no XML.
   */
  private static void throwCantGetAttException(String aMessage, Node aNode, String aAttribName, String aWhy) throws CDomException
  {
    if (aAttribName == null)
      aAttribName = "null";
    String wNodeName = aNode != null ? aNode.getNodeName() : "null";
    String wXmlNode = aNode != null && aNode instanceof Element ? toXml((Element) aNode) : "";
    String wMess = CStringFacilities.sprintf(aMessage, aAttribName, wNodeName, aWhy, wXmlNode);
    throw new CDomException(8, wMess);
  }

  /**
   * Extrait la valeur d'un attribut contenu dans un noeud XML. Si la valeur est absente dont l'attribut, la chaine vaut ""
   *
   * @param aElement
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   * @throws CDomException
   */
  public static String getOptionnalAttributValue(Element aElement, String aAttribName) throws CDomException
  {
    if (aElement == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aElement, aAttribName, "The node element is null.");
    
    if (aAttribName == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aElement, aAttribName, "The attribut name is null.");

    // Under DOM, getAttribute returns "" for an absent attribute, so an absent attribute and an
    // empty one give the same result here.
    return aElement.getAttribute(aAttribName);
  }

  /**
   * Extrait la valeur booléenne d'un attribut contenu dans un noeud XML. Vrai si la valeur commence par '1', faux sinon ou si absente.
   *
   * @param aElement
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   * @throws CDomException
   */
  public static boolean getOptionnalAttributBoolean(Element aElement, String aAttribName) throws CDomException
  {
    String wValue = getOptionnalAttributValue(aElement, aAttribName);
    // Only the first character counts: "1", "10" and "1x" are true, while "true" and "0" are
    // false.
    return (wValue!=null && wValue.length()>0 && wValue.charAt(0)=='1');
  }

  /**
   * Extrait la valeur numérique d'un attribut contenu dans un noeud XML. Si la valeur est absente, le résultat vaut -1
   *
   * @param aElement
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   * @throws CDomException
   */
  public static int getOptionnalAttributInt(Element aElement, String aAttribName) throws CDomException
  {
    // An absent or empty attribute gives -1, so an attribute whose value is "-1" cannot be told
    // apart from a missing one. A value that is not an int, or that is out of range such as
    // "3000000000", throws a CDomException with code 8.
    int wResult = -1;
    String wValue = getOptionnalAttributValue(aElement, aAttribName);
    
    if (wValue!=null && wValue.length()>0)
      try
      {
        wResult = Integer.parseInt(wValue);
      }
      catch (Exception wEx)
      {
        throwCantGetAttException("Can't read int attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aElement, aAttribName, CDomException.eClassAndMessInString(wEx));
      }
    return wResult;
  }

  /**
   * Extrait la valeur numérique d'un attribut contenu dans un noeud XML. Si la valeur est absente, le résultat vaut -1
   *
   * @param aElement
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   * @throws CDomException
   */
  public static long getOptionnalAttributLong(Element aElement, String aAttribName) throws CDomException
  {
    // An absent or empty attribute gives -1. A value that is not a long throws. The message still
    // says "int".
    long wResult = -1;
    String wValue = getOptionnalAttributValue(aElement, aAttribName);
    
    if (wValue!=null && wValue.length()>0)
      try
      {
        wResult = Long.parseLong(wValue);
      }
      catch (Exception wEx)
      {
        throwCantGetAttException("Can't read int attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aElement, aAttribName, CDomException.eClassAndMessInString(wEx));
      }
    return wResult;
  }

  /**
   * Extrait la valeur d'un attribut contenu dans un noeud XML. Génère une exception si l'attribut ou la valeur de cet attribut
   * ne sont pas la.
   *
   * @param aNode
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   * @throws CDomException
   */
  public static String getAttributValue(Node aNode, String aAttribName) throws CDomException
  {
    if (aNode == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, "The node element is null.");
    
    if (aAttribName == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, "The attribut name is null.");

    // Nodes that are not elements have no attribute map, which is reported as an error rather than
    // a missing attribute.
    NamedNodeMap wNamedNodeMap = aNode.getAttributes(); 
    if (wNamedNodeMap == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, "The node element does'nt have attribut.");
    
    Node wAttribut = aNode.getAttributes().getNamedItem(aAttribName);
    if (wAttribut == null)
    {
      String wMess = CStringFacilities.sprintf("The attribut %s does'nt exist in tthe node.", aAttribName);
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, wMess);
    }
    
    String wValue = null;
    try
    {
      wValue = wAttribut.getNodeValue();
    }
    catch (Exception wEx)
    {
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, CDomException.eClassAndMessInString(wEx));      
    }
    
    if (wValue == null)
      throwCantGetAttException("Can't read string attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, "the value of of found attribut is null");
    
    return wValue;
  }

  /**
   * Indique si l'attribut est présent dans lel noeud. Sans générer d'erreurs,
   * comme serait le cas si le noeud n'avait pas d'attributs, ou avaient des
   * attributs non nommés.
   *
   * @param aNode
   * @param aAttribName Nom de l'attribut cherché.
   * @return
   */
  public static boolean hasAttributValue(Node aNode, String aAttribName) 
  {
    // Any exception from a node without attributes is swallowed and reported as false.
    if (aNode == null || aAttribName == null)
      return false;
    try
    {
      return aNode.getAttributes().getNamedItem(aAttribName) != null;
    }
    catch (Exception wEx)
    {
    }
    return false;
  }

  public static int getAttributValueInt(Node aNode, String aAttribName) throws CDomException
  {
    String wValue = getAttributValue(aNode,aAttribName);
    try
    {
      return Integer.parseInt(wValue);
    }
    catch (Exception wEx)
    {
      throwCantGetAttException("Can't read int attribut [%s] in node [%s], because [%s]. xmlNode=[%s]", aNode, aAttribName, CDomException.eClassAndMessInString(wEx));      
    }
    // throwCantGetAttException always throws, but the compiler cannot see that, so this return is
    // needed for the method to compile and is never reached.
    return -1;
  }

  public static long getAttributValueLong(Node aNode, String aAttribName)
  {
    // Every failure gives -1: a missing attribute, a null node, a null name, or text that is not a
    // long. Nothing is thrown.
    try
    {
      return Long.parseLong(getAttributValue(aNode,aAttribName));
    }
    catch (Exception wEx)
    {
    }
    return -1;
  }

  public static boolean hasAttribut(Node aNode, String aAttribName)
  {
    if (aNode == null)
      return false;

    return getAttribut(aNode, aAttribName) != null;
  }


  //////////////
  // Documents
  //////////////

  public static Document getEmptyDocument() throws CDomException
  {
    Document wDoc = null;

    try
    {
        // A new builder is created on every call; only the factory is shared, under its lock.
        DocumentBuilder wBuilder;
        synchronized (sBuilderFactory)
        {
          wBuilder = sBuilderFactory.newDocumentBuilder();
        }
        wDoc = wBuilder.newDocument();
    }
    catch (Exception wException)
    {
      throw new CDomException(102, wException,
                              "getEmptyDocument");
    }

    return wDoc;
  }


  public static Document getDocument(String aBuffer) throws CDomException
  {
    Document wDoc = null;

    try
    {
      InputSource wInput = new InputSource(new StringReader(aBuffer));

      DocumentBuilder wDocBuilder;
      synchronized (sBuilderFactory)
      {
        wDocBuilder = sBuilderFactory.newDocumentBuilder();
      }
      wDoc = wDocBuilder.parse(wInput);
    }
    catch (Exception wException)
    {
      // The message reads "getDocument <exception class> <exception message>".
      StringBuilder wSB = new StringBuilder(128);
      wSB.append(LIB_METHOD_GETDOC);
      wSB.append(' ');
      wSB.append(CStringFacilities.getClasseName(wException.getClass()));
      wSB.append(' ');
      wSB.append(wException.getMessage());
      throw new CDomException(101, wException, wSB.toString());
    }
    return wDoc;
  }

  public static Document getDocument(String aBuffer, boolean wantNameSpace) throws CDomException
  {
    Document wDoc = null;

    try
    {
      InputSource wInput = new InputSource(new StringReader(aBuffer));

      DocumentBuilder wDocBuilder;
      // The factory is shared by every caller, and a builder keeps the settings it was created
      // with. Turning namespace awareness back off right after creating this builder, under the
      // factory's lock, keeps getDocument(String) and getEmptyDocument non-namespace-aware.
      synchronized (sBuilderFactory)
      {
        sBuilderFactory.setNamespaceAware(wantNameSpace);
        wDocBuilder = sBuilderFactory.newDocumentBuilder();
        sBuilderFactory.setNamespaceAware(false);
      }
      wDoc = wDocBuilder.parse(wInput);
    }
    catch (Exception wException)
    {
      StringBuilder wSB = new StringBuilder(128);
      wSB.append(LIB_METHOD_GETDOC);
      wSB.append(' ');
      wSB.append(CStringFacilities.getClasseName(wException.getClass()));
      wSB.append(' ');
      wSB.append(wException.getMessage());
      throw new CDomException(101, wException, wSB.toString());
    }
    return wDoc;
  }

  public static String toXml(Element aElement) 
  {
    try
    {
      OutputFormat wFormat = new OutputFormat();
      StringWriter wStringOut = new StringWriter();
      XMLSerializer serial = new XMLSerializer(wStringOut, wFormat);
      serial.serialize(aElement);
      return wStringOut.toString();
    }
    catch(Exception wEx)
    {
      // On failure the exception text is returned in place of XML, so callers get a string either
      // way and cannot tell the two apart.
      return CDomException.eMiniInString(wEx);
    }
  }

  public static String toXml(Node aNode, String aRootNodeName) throws CDomException
  {
    Document wDoc = getEmptyDocument();
    wDoc.appendChild(wDoc.createElement(aRootNodeName));
    // A deep copy is imported into a new document under aRootNodeName, so aNode's own document is
    // left unchanged.
    Node wNode = wDoc.importNode(aNode, true);
    wDoc.getFirstChild().appendChild(wNode);
    return toXml(wDoc);
  }

  public static String toXml(Document aDoc) throws CDomException
  {
    try
    {
      OutputFormat wFormat = new OutputFormat(aDoc);
      StringWriter wStringOut = new StringWriter();
      XMLSerializer serial = new XMLSerializer(wStringOut, wFormat);
      serial.serialize(aDoc);
      return wStringOut.toString();
    }
    catch (Exception wException)
    {
      throw new CDomException(101, wException, LIB_METHOD_XML);
    }

  }

  /**
   * Exrait le contenu XML du document, s'il y a des problèmes, on ecrit le message d'erreur à la place avec un tag spécial.
   * 
   * @param aDoc Le document XML ou on va chercher du XML
   * @return Le XML du document fourni ou le message d'erreur construit à la place.
   */
  public static String toXmlSecure(Document aDoc)
  {
    // aDoc must have a document element. This line runs outside the try, so its failure is not
    // turned into an error document.
    String wRootName = aDoc.getDocumentElement().getTagName();
    try
    {
      return toXml(aDoc);
    }
    catch(CDomException wEx)
    {
      return buildXmlErr(wRootName, wEx);
    }
  }
  
  private static String buildXmlErr(String aRootName, CDomException aEx)
  {
    String wMessages = aEx.getMessages('\n');
    // The extra 64 characters leave room for the four tags around the messages.
    StringBuilder wSB = new StringBuilder(wMessages.length()+64);
    wSB.append('<').append(aRootName).append('>');
    wSB.append('<').append(TAG_ERROR).append('>');
    wSB.append(wMessages.replace("&", "&amp;").replace("<", "&lt;"));
    wSB.append('<').append('/').append(TAG_ERROR).append('>');
    wSB.append('<').append('/').append(aRootName).append('>');
    return wSB.toString();
  }
 
  /**
   * Sérialise en XML pour être certain d'obtenir qq chose, même si, à l'extérieur on ne sait pas traiter une exception.
   * En cas d'erreur, on génère une chaine XML valable dans laquelle apparait ERROR
   * <pre>&lt;rootName&gt;&lt;ERROR&gt;...&lt;/ERROR&gt;&lt;/rootName&gt;</pre>.
   * 
   * @param aNode Le noeud a séralizer
   * @param aRootNodeName Le nom du noeud final.
   * @return Le XML s'il n'y a pas d'erreurs, ou le contenu d'une erreur qui ne lève pas d'exception.
   */
  public static String toXmlSecure(Node aNode, String aRootNodeName)
  {
    try
    {
      return toXml(aNode, aRootNodeName);
    }
    catch (CDomException wEx)
    {
      return buildXmlErr(aRootNodeName, wEx);
    }
  }
  
  
}
