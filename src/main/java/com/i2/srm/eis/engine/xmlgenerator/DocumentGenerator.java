/*
 * Builds an XML document from a template: the first element named txnRootName is deep-copied once
 * per item, each copy filled from the item's values and placed before that element, which is
 * removed at the end. getXMLAsString serializes the document kept in _document, so it must follow
 * generateTransactionalData.
 */
package com.i2.srm.eis.engine.xmlgenerator;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Fills an XML template with items: the template's transaction root element once an item, the
 * element at each header's path holding the item's value.
 */
public class DocumentGenerator {
  /**
   * Replaced by each generateTransactionalData call.
   */
  private Document _document;

  public void generateTransactionalData(ArrayList headers, EISItemSet items, InputStream template,
      Properties headerPaths, String txnRootName) throws EISException {
    try {
      _document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(template);
      // With no such element txnTemplate is null and the later calls fail; the catch turns that
      // into an EISException.
      Element txnTemplate = (Element) _document.getElementsByTagName(txnRootName).item(0);
      for (int i = 0; i < items.getItemsCount(); i++) {
        Element txn = (Element) txnTemplate.cloneNode(true);
        for (int j = 0; j < headers.size(); j++) {
          // Header j names value j of each item; headers without a path are skipped.
          String path = headerPaths.getProperty((String) headers.get(j));
          if (path != null) {
            getElement(txn, path, true).setTextContent(String.valueOf(items.getItem(i).getItemValue(j)));
          }
        }
        // Inserting before the pattern keeps items in their set order; with two items the order is
        // item 0, item 1, pattern.
        txnTemplate.getParentNode().insertBefore(txn, txnTemplate);
      }
      txnTemplate.getParentNode().removeChild(txnTemplate);
    } catch (Exception e) {
      throw new EISException("Can't generate the document", e);
    }
  }

  public String getXMLAsString() throws EISException {
    try {
      StringWriter xml = new StringWriter();
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(_document),
          new StreamResult(xml));
      return xml.toString();
    } catch (Exception e) {
      throw new EISException("Can't write the document", e);
    }
  }

  /**
   * The element at a path (txnRoot/child/...) below a transaction root element; a missing one is
   * made when asked for, else null.
   */
  public static Element getElement(Element txn, String path, boolean make) {
    String[] steps = path.split("/");
    Element element = txn;
    // steps[0] names the transaction root itself and is skipped; for "Item/Desc/Text" the walk
    // finds Desc, then Text. The loop ends early once a step is missing and make is false.
    for (int i = 1; i < steps.length && element != null; i++) {
      Node child = element.getFirstChild();
      while (child != null && !steps[i].equals(child.getNodeName())) {
        child = child.getNextSibling();
      }
      if (child == null && make) {
        child = element.appendChild(element.getOwnerDocument().createElement(steps[i]));
      }
      element = (Element) child;
    }
    return element;
  }
}
