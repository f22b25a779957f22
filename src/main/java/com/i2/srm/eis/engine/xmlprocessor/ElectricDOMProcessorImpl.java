/*
 * Parses an XML string into an EISDataSet. The headers are the sorted keys of headerPaths. Each
 * element named by the first step of the first sorted header's path becomes one row. That row
 * holds, in header order, the text found at each header's path beneath it, or an empty string when
 * nothing is found.
 */
package com.i2.srm.eis.engine.xmlprocessor;

import com.i2.srm.eis.engine.entities.EISDataSet;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.engine.xmlgenerator.DocumentGenerator;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads a document into a data set: the headers sorted, one row a transaction root element
 * (the paths' first step), one value a header, empty where its element is missing.
 */
public class ElectricDOMProcessorImpl {

  public EISDataSet process(String document, Properties headerPaths, String className,
      String eventName) throws EISException {
    ArrayList headers = new ArrayList(headerPaths.stringPropertyNames());
    // Sorting fixes one column order for the header list and every row, and it picks the
    // transaction tag: with keys Qty and Id, where Id maps to Order/Line/Id, the tag is Order.
    Collections.sort(headers);
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      NodeList txns = factory.newDocumentBuilder()
          .parse(new InputSource(new StringReader(document)))
          .getElementsByTagName(headerPaths.getProperty((String) headers.get(0)).split("/")[0]);
      ArrayList rows = new ArrayList();
      for (int i = 0; i < txns.getLength(); i++) {
        ArrayList row = new ArrayList();
        for (int j = 0; j < headers.size(); j++) {
          Element element = DocumentGenerator.getElement((Element) txns.item(i),
              headerPaths.getProperty((String) headers.get(j)), false);
          row.add(element == null ? "" : element.getTextContent());
        }
        rows.add(row);
      }
      return new EISDataSet(headers, rows);
    } catch (Exception e) {
      // Malformed XML, an empty headerPaths (where headers.get(0) fails) or any other failure
      // comes out as one EISException that names the event.
      throw new EISException("Can't process the " + eventName + " document", e);
    }
  }
}
