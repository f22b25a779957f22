/*
 * Reads an XML document from the file named by args[0] and builds a Properties map from BDD
 * property names to slash-separated element paths under supplier/supplierData. It passes both,
 * with two fixed labels, to ElectricDOMProcessorImpl.process. It then prints the header list and
 * the data buffer of the returned EISDataSet. The map must be filled before process is called,
 * because process receives that same Properties object.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISDataSet;
import com.i2.srm.eis.engine.xmlprocessor.ElectricDOMProcessorImpl;

import java.io.FileInputStream;
import java.util.Properties;

public class TestDocumentProcessing {
	
	public static void main(String[] args) throws Exception {
		
		System.out.println("3");
		
		FileInputStream is = new FileInputStream(args[0]);
        // available() sizes the buffer, the file is taken in a single read call, and the bytes are
        // decoded with the platform default charset.
        byte[] b = new byte[is.available()];
		is.read(b);
		String CISDocument = new String(b, 0, b.length);
		
		System.out.println("CISDocument:" + CISDocument);
		Properties itemBOMaps = new Properties();
		// Properties keys are unique and a repeated setProperty replaces the earlier value, so the
		// contact telephone and fax use BDD1 keys to stay apart from the address telephone and fax
		// entries.
		loadItemMaps(itemBOMaps);
		
		
		ElectricDOMProcessorImpl _docProcessor = new ElectricDOMProcessorImpl();
		EISDataSet dataSet = _docProcessor.process(CISDocument, itemBOMaps, "Supplier Master", "SyncSupplierMaster");
		
		System.out.println("Header :");
		System.out.println(dataSet.getBDDHeaderList().toString());
		System.out.println("Data :");
		System.out.println(dataSet.getDataBuffer().toString());
	}
	
	/**
	 * Adds 17 fixed entries, each mapping a key to the element path the processor should read it
	 * from.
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
}
