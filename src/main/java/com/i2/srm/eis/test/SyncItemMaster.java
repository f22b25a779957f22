package com.i2.srm.eis.test;

import com.i2.srm.eis.bddservice.BDDIfc;
import com.i2.srm.eis.bddservice.BDDLeafIfc;
import com.i2.srm.eis.bddservice.BDDService;
import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISRequestContext;
import com.i2.srm.eis.engine.requesthandler.EISManagerHome;
import com.i2.srm.eis.utils.FileToItemSetCreator;

import java.util.ArrayList;
import java.util.Properties;

import javax.naming.InitialContext;

/**
 * Prepares an item master sync: reads the items from a file and looks up the
 * EIS manager on the given server.
 */
public final class SyncItemMaster {

  /**
   * Class name we are going to use to sync the Data.
   */
  private final String CLASS_NAME = "Item Master";
  /**
   * BDD name for the CIS Item
   */
  private final String BDD_NAME = "ItemMasterBDD";

  /**
   * Name we are going to use for the event.
   */
  private final String _eventName = "SyncItemMaster";

  /**
   * Operation we are going to use for the Item Master Sync operation.
   */
  private final String _operation = "INSERTORMODIFY";
  /**
   * Specifies the name of the server that we are going to connect to.
   */
  private String _url;
  /**
   * List of Columns in the in/out file used for the Sync and Master.
   */
  private final ArrayList _columnList = new ArrayList();

  /**
   * Function to sync the data with the EIS server.
   *
   * @param   args    Should have params in the following order:
   *                  EIS url,  file path.
   */
  public static void main(String[] args) {
    // A missing argument raises ArrayIndexOutOfBoundsException and prints usage. Other failures
    // are caught and printed inside syncData.
    try {
      SyncItemMaster itemMaster = new SyncItemMaster(args[0]);
      itemMaster.syncData(args[1]);
    } catch (ArrayIndexOutOfBoundsException e) {
      System.out.println("Usage: java com.i2.srm.eis.domainservice.SyncItemMaster <url> <fileName> ");
    }
  }

  /**
   *
   * @param url Specifies the server's URL to connect to..
   */
  public SyncItemMaster(String url) {
    _url = url;
  }

  /**
   * The order matters: the BDD properties must be loaded before the file can be read into items,
   * and the item count must exist before it goes into the context.
   */
  public void syncData(String filename) {
    try {
      System.out.println("Fetching the BDD Infomation for : "+BDD_NAME);
      BDDIfc bddIfc = BDDService.getBusinessDataDefinition(BDD_NAME);
      BDDLeafIfc [] propList = bddIfc.getProperties();
      System.out.println("Creating Generic Item Set for file : "+filename);
      // The file's columns are read against the BDD property list in its array order.
      FileToItemSetCreator creator = new FileToItemSetCreator(CLASS_NAME, filename, propList);
      EISItemSet itemSet = creator.createItemSet();
      System.out.println("Preparing the context information...");
      EISContext context = new EISContext(_eventName);
      context.setBDDName(BDD_NAME);
      // The total comes from the items read from the file.
      context.setTotalItemCount(itemSet.getItemsCount());
      context.setOperation(_operation);

      new EISRequestContext(context);

      System.out.println("Initializing EISManager()");
      Properties h = new Properties();
      // These are the standard JNDI keys for the initial context factory and the provider URL,
      // with the WebLogic factory and the server URL from the command line.
      h.put("java.naming.factory.initial", "weblogic.jndi.WLInitialContextFactory");
      h.put("java.naming.provider.url", _url);
      InitialContext jndiContext = new InitialContext(h);
      // The name must match the server's JNDI binding, and the result is cast to the EJB home
      // interface before create().
      EISManagerHome eisMgrHome = (EISManagerHome) jndiContext.lookup("eis.EISManager");
      eisMgrHome.create();
      System.out.println("Processing....");
      System.out.println("Done");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
