/*
 * Runs the document generation and processing drivers and checks what they print, then calls the
 * DOM processor directly with a map from names to paths. DOCUMENT's second supplier has only a
 * name, so it tests empty cells for partnerID, address and contact.
 */
package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.i2.srm.eis.engine.entities.EISDataSet;
import com.i2.srm.eis.engine.xmlprocessor.ElectricDOMProcessorImpl;

import java.util.Properties;

import org.junit.Test;

/**
 * XML generation from a template and processing into a data set.
 */
public class XmlTest extends DriverTest {
  private static final String DOCUMENT = "<suppliers><supplier><supplierData><supplierName>Acme"
      + "</supplierName><partnerID>P1</partnerID><address><telephone>T1</telephone></address><contact>"
      + "<telephone>T2</telephone></contact></supplierData></supplier><supplier><supplierData>"
      + "<supplierName>Bolt Co</supplierName></supplierData></supplier></suppliers>";

  @Test
  public void generationRepeatsTheSupplierForEachItemAndMakesMissingPaths() throws Exception {
    TestDocumentGeneration.main(new String[] {write("template.xml",
        "<suppliers><supplier><supplierData><supplierName/></supplierData></supplier></suppliers>")});
    String xml = _console.toString();
    // Three pieces means the single supplier in the template became two supplier elements.
    assertEquals(3, xml.split("<supplier>").length);
    assertTrue(xml.contains("<supplierData><supplierName>BDDsuplierName 0</supplierName><partnerID>"
        + "BDDpartnerID 1</partnerID>"));
    assertTrue(xml.contains("<contact><contactName>BDDcontactName 1212</contactName>"));
  }

  @Test
  public void processingGivesOneRowPerSupplierInHeaderOrder() throws Exception {
    TestDocumentProcessing.main(new String[] {write("document.xml", DOCUMENT)});
    assertTrue(_console.toString().contains("[BDD1fax, BDD1telephone, BDDaddressLine, "));
    // The first supplier's row must follow the header order, with empty strings where DOCUMENT has
    // no value.
    assertTrue(_console.toString().contains("[[, T2, ") && _console.toString().contains(", Acme, , T1], [, "));

    Properties paths = new Properties();
    paths.setProperty("name", "supplier/supplierData/supplierName");
    paths.setProperty("id", "supplier/supplierData/partnerID");
    EISDataSet dataSet = new ElectricDOMProcessorImpl().process(DOCUMENT, paths, "Supplier", "Sync");
    assertEquals("[id, name]", dataSet.getBDDHeaderList().toString());
    // Each supplier gives one row in header order; Bolt Co has no partnerID, so its id cell is
    // empty.
    assertEquals("[[P1, Acme], [, Bolt Co]]", dataSet.getDataBuffer().toString());
  }
}
