/*
 * Generates supplier XML from a template file named by the first argument. A fixed header list, a
 * map from each header to an XML path and two sample items are passed to the document generator,
 * and its output is printed.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISItem;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.engine.xmlgenerator.DocumentGenerator;
import com.i2.srm.eis.engine.xmlgenerator.GeneratorFactory;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

public class TestDocumentGeneration {
	public static void main(String[] args) throws Exception {
		// The template path is required; with no argument, the array access throws before anything
		// is built.
		String filePath = args[0];
		
		Properties itemBOMaps = new Properties();
		loadItemMaps(itemBOMaps);
		
		ArrayList headerList = new ArrayList();
    	loadHeaderList(headerList);
		
    	EISItemSet itemSet = new EISItemSet();
    	loadItemSet(headerList, itemSet);
    	
		GeneratorFactory factory = GeneratorFactory.getInstance();
    	DocumentGenerator _generator = factory.createGenerator();
    	FileInputStream templateXMLStream = new FileInputStream(filePath);
    	String txnRootName = "supplier";
    	_generator.generateTransactionalData(headerList, itemSet, templateXMLStream, itemBOMaps, txnRootName);
    	// The generator keeps its result, so the XML is read with a separate call after the
    	// generation call.
    	String _xmldata = _generator.getXMLAsString();
    	System.out.println(_xmldata);
	}
	
	/**
	 * Keys are the header names used in loadHeaderList and values are slash-separated paths under
	 * the supplier root. The contact telephone and fax use the BDD1 keys to keep them apart from
	 * the address ones.
	 */
	private static void loadItemMaps(Properties props) {
		props.setProperty("BDDsuplierName","supplier/supplierData/supplierName");
		props.setProperty("BDDpartnerID","supplier/supplierData/partnerID");
		props.setProperty("BDDpartnerType","supplier/supplierData/partnerType");
		props.setProperty("BDDsyncInd","supplier/supplierData/syncInd");
		props.setProperty("BDDaddressLine","supplier/supplierData/address/addressLine");
		props.setProperty("BDDaddressType","supplier/supplierData/address/addressType");
		props.setProperty("BDDcityName","supplier/supplierData/address/cityName");
		props.setProperty("BDDcountryName","supplier/supplierData/address/countryName");
		props.setProperty("BDDfax","supplier/supplierData/address/fax");
		props.setProperty("BDDstateProvinceName","supplier/supplierData/address/stateProvinceName");
		props.setProperty("BDDpostalCode","supplier/supplierData/address/postalCode");
		props.setProperty("BDDtelephone","supplier/supplierData/address/telephone");
		props.setProperty("BDDcontactName","supplier/supplierData/contact/contactName");
		props.setProperty("BDDcontactTitle","supplier/supplierData/contact/contactTitle");
		props.setProperty("BDD1telephone","supplier/supplierData/contact/telephone");
		props.setProperty("BDD1fax","supplier/supplierData/contact/fax");
		props.setProperty("BDDemail","supplier/supplierData/contact/email");
	}
	
	/**
	 * The order of this list sets each header's position, and loadItemSet stores values at the
	 * same positions.
	 */
	private static void loadHeaderList(ArrayList list) {
		list.add("BDDsuplierName");
		list.add("BDDpartnerID");
		list.add("BDDpartnerType");
		list.add("BDDsyncInd");
		list.add("BDDaddressLine");
		list.add("BDDaddressType");
		list.add("BDDcityName");
		list.add("BDDcountryName");
		list.add("BDDfax");
		list.add("BDDstateProvinceName");
		list.add("BDDpostalCode");
		list.add("BDDtelephone");
		list.add("BDDcontactName");
		list.add("BDDcontactTitle");
		list.add("BDD1telephone");
		list.add("BDD1fax");
		list.add("BDDemail");
	}
	
	private static void loadItemSet(ArrayList list, EISItemSet itemSet) throws EISException {
		EISItem item = new EISItem();
		for(int i = 0; i<list.size(); i++) {
			// Each value is the header name, a space and the index, so index 0 gives
			// "BDDsuplierName 0".
			item.addItemValue(i,list.get(i)+" "+i);
		}
		itemSet.addItem(item);
		
		EISItem item1 = new EISItem();
		for(int i = 0; i<list.size(); i++) {
			// String concatenation appends the index and then 12 as text, so index 3 gives
			// "BDDsyncInd 312", not 15.
			item1.addItemValue(i,list.get(i)+" "+i+12);
		}
		
		itemSet.addItem(item1);
	}
}
