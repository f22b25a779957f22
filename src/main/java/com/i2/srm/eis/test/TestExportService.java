/*
 * Command-line driver for ExportService. Each routine builds an EISContext for an EXPORT
 * operation, wraps it in an EISServiceContext, and calls process on an ExportService built around
 * one Transport. testSendUtility supplies an item set read from a file. The other three routines
 * pass a null item set and instead set export criteria plus a search on the item id.
 * testRRTransport and testBBTransport read results back from the transport instance after process
 * returns, so that instance is kept in a local variable rather than only handed to ExportService.
 * An args[0] value that matches none of the four keywords does nothing.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.exportservice.ExportService;
import com.i2.srm.eis.transports.BackbusTransport;
import com.i2.srm.eis.transports.OutboundTransport;
import com.i2.srm.eis.transports.RRTransport;
import com.i2.srm.eis.transports.Transport;
import com.i2.srm.eis.utils.FileToItemSetCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**     
 * Description: Test program for the Export Service. It does different things
 *              depending on the command line arguments passed. To test the export
 *              of a flat file using transport layer OutboundTransport use
 *              'send' as the first element of the commandline argument. To test
 *              the export with the RRTransport use 'rr' as the first element of
 *              the commandline arguments. To test the export with the
 *              BackbusTransport use 'bb' as the first element of the arguments.
 *              To test publishing with the OutboundTransport use 'publish'.
 */
public class TestExportService {
	
	public static void main(String[] args) {
		
		try {
			TestExportService testExportSrvice = new TestExportService();
			if ( args[0].equals("send") ) {
				testExportSrvice.testSendUtility(args);
				
			} else if ( args[0].equals("rr") ) {
				testExportSrvice.testRRTransport(args);
				
			} else if ( args[0].equals("bb") ) {
				testExportSrvice.testBBTransport(args);
			} else if (args[0].equals("publish")) {
				testExportSrvice.testPublish(args);
			}
			
		} catch (ArrayIndexOutOfBoundsException ex) {
			// Only an empty args array gets here, because each routine catches its own exceptions,
			// including index errors from missing later arguments.
			System.out.println("Error");
		}
	}
	
	
	/**
	 * Reads args[1] as the BDD name and args[3] as the job id, and passes args[2] and the file
	 * path args[4] to FileToItemSetCreator with the header list.
	 */
	public void testSendUtility(String[] args) {
		try { 
			// Entries take the form TABLE : COLUMN, and three of them append > TABLE : COLUMN
			// after a column ending in _PTR.
			ArrayList bddHeaders = new ArrayList();
			bddHeaders.add("CDM_INTERNAL_ITEM : CDM_ITEM_ID");
			bddHeaders.add("CDM_INTERNAL_ITEM : CDM_DESCRIPTION");
			bddHeaders.add("CDM_INTERNAL_ITEM : CDM_LONG_DESCRIPTION");
			bddHeaders.add("CDM_INTERNAL_ITEM : EIS_UOM_PTR > S_UOM_TABLE : S_UOM_NAME");
			bddHeaders.add("CDM_INTERNAL_ITEM : EIS_MATERIAL_TYPE");
			bddHeaders.add("CDM_INTERNAL_ITEM : EIS_MATERIAL_GROUP_PTR > EIS_MATERIAL_GROUP : EIS_MATERIAL_GROUP_PROP");
			bddHeaders.add("CDM_INTERNAL_ITEM : CDM_CREATOR_PTR > CDM_ORGANIZATION : CDM_ORGANIZATION_CODE");
			
			System.out.println("Creating Generic Item Set for file : " + args[4]);
			FileToItemSetCreator creator = new FileToItemSetCreator(args[2], args[4], bddHeaders); 			
			EISItemSet itemSet = creator.createItemSet();

			System.out.println("Preparing the context information...");
			EISContext context = new EISContext(args[3]); // job id
			context.setBDDName(args[1]); // bdd name
			// The total count comes from the created item set, so the file must be read before the
			// context is filled.
			context.setTotalItemCount(itemSet.getItemsCount()); // total count
			context.setOperation("EXPORT");
			EISItemHeader itemHeader = new EISItemHeader();
			// The same list instance goes to the creator and to the item header, so both see
			// identical header order.
			itemHeader.setBDDHeaders(bddHeaders);
			context.setItemHeader(itemHeader);

			EISServiceContext serviceContext = new EISServiceContext(context);

			System.out.println("Initializing ExportService()");
			Transport transport = new OutboundTransport();
			ExportService export = new ExportService(transport);				

			export.process(serviceContext, itemSet);
			System.out.println("Done");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Needs six arguments: args[1] BDD name, args[2] and args[3] export criteria, args[4] job id,
	 * and args[5] the value searched for in CDM_ITEM_ID.
	 */
	public void testRRTransport(String[] args) {
		try {
			System.out.println("Preparing the context information...");
			EISContext context = new EISContext(args[4]); // job id
			context.setBDDName(args[1]);
			context.setOperation("EXPORT");
			context.setExportCriteria(args[2], args[3], null);
			context.addSearchCriteria("CDM_INTERNAL_ITEM : CDM_ITEM_ID", args[5]);

			EISServiceContext serviceContext = new EISServiceContext(context);
			System.out.println("Initializing ExportService()");

			Transport transport = new RRTransport();
			ExportService export = new ExportService(transport);				
			// No item set is supplied, so null is passed, and the output is read back from the
			// transport afterwards.
			export.process(serviceContext, null);


			// The cast holds because transport was constructed as an RRTransport above, and
			// getAllEISItems is called only after process has run.
			EISItemSet items = ((RRTransport)transport).getAllEISItems();
			String xmldata = transport.getAsXML(items);
			System.out.println("EISItemSet is:") ;
			System.out.println(xmldata);
			System.out.println("Done");


		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Uses the same six-argument layout as testRRTransport, but with a BackbusTransport whose
	 * results come back page by page.
	 */
	public void testBBTransport(String[] args) {
		try {
			System.out.println("Preparing the context information...");
			EISContext context = new EISContext(args[4]); // job id
			context.setBDDName(args[1]);
			context.setOperation("EXPORT");
			context.setExportCriteria(args[2], args[3], null);
			context.addSearchCriteria("CDM_INTERNAL_ITEM : CDM_ITEM_ID", args[5]);

			EISServiceContext serviceContext = new EISServiceContext(context);

			System.out.println("Initializing ExportService()");
			Transport transport = new BackbusTransport();
			ExportService export = new ExportService(transport);				
			export.process(serviceContext, null);


			// each iterator is one page of results; null means no more pages
			for (Iterator it = ((BackbusTransport)transport).getIterator() ; 
						it != null;				
						it = ((BackbusTransport)transport).getIterator() ) {
				while (it.hasNext()) {
					// Each element of a page is cast to HashMap, so any other element type would
					// throw ClassCastException, which is caught below.
					HashMap map = (HashMap)it.next();
					System.out.println("-------");
					System.out.println(map);									
				}
				System.out.println("get the next page");
			}
			System.out.println("Done");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	/**
	 * Same argument layout as testRRTransport, sent through an OutboundTransport with no item set
	 * and nothing read back after process.
	 */
	public void testPublish(String[] args) {
			try {
				System.out.println("Preparing the context information...");
				EISContext context = new EISContext(args[4]); // job id
				context.setBDDName(args[1]);
				context.setOperation("EXPORT");
				context.setExportCriteria(args[2], args[3], null);
				context.addSearchCriteria("CDM_INTERNAL_ITEM : CDM_ITEM_ID", args[5]);

				EISServiceContext serviceContext = new EISServiceContext(context);
				System.out.println("Initializing ExportService()");

				Transport transport = new OutboundTransport();
				ExportService export = new ExportService(transport);				
				export.process(serviceContext, null);

				System.out.println("Done");


			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

}
