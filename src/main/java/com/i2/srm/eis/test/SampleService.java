/*
 * Implements an EIS service step that only reports, through the global logger. On each call it
 * logs the request context fields, the item header and the names in the service order. It then
 * logs every item's values and every leaf property of the context's business data definition. It
 * returns the item set it was given, and any exception along the way is logged and printed instead
 * of thrown.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.bddservice.BDDIfc;
import com.i2.srm.eis.bddservice.BDDLeafIfc;
import com.i2.srm.eis.bddservice.BDDService;
import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItem;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.entities.EISServiceOrder;
import com.i2.srm.eis.engine.service.EISService;
import com.i2.srm.eis.logapi.Logger;
import com.i2.srm.eis.logservice.LoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sample service that implements EISService. It logs the service context,
 * the item set and the BDD information it receives.
 */
public class SampleService implements EISService {

  /**
   * Reassigned from LoggerHelper on every call to process, so the field only holds the global
   * logger after the first call.
   */
  private Logger _logger = null;;

  /**
   * Creates a new instance of SampleService
   */
  public SampleService() {
  }

  public EISItemSet process(EISServiceContext serviceContext, EISItemSet itemset) {
    try {
      // Fetched first because the catch and the closing banner below also write through this
      // logger.
      _logger = LoggerHelper.getInstance().getGlobalLogger();
      _logger.debug("****************************");
      _logger.debug("**  Inside SampleSerivce  **");
      _logger.debug("****************************");

      EISContext context = serviceContext.getEISContext();

      _logger.debug("-------- Printing Service Context Parameters");
      // BDD name
      String bddName = context.getBDDName();
      _logger.debug("    BDD name: " + bddName);
      // Event name
      String eventName = context.getEventName();
      _logger.debug("    Event name: " + eventName);
      // Operation
      String operation = context.getOperation();
      _logger.debug("    Operation: " + operation);
      // User name
      String userName = context.getUserName();
      _logger.debug("    User name: " + userName);
      // Sequence Processing
      boolean isSequenceProcess = context.isSequenceProcess();
      _logger.debug("    Sequence Process Enabled: " + isSequenceProcess);
      // Total Count of Items in the context of the request
      int itemsCount = context.getTotalItemCount();
      _logger.debug("    Count of Items in this Context: " + itemsCount);
      // Export Class Name
      String exportClass = context.getExportClass();
      _logger.debug("    Export class name: " + exportClass);
      // Export Config Name
      String exportConfig = context.getExportConfig();
      _logger.debug("    Export config name: " + exportConfig);
      // Export Search Pattern
      String exportSearchPattern = context.getExportSearchPattern();
      _logger.debug("    Export search pattern: " + exportSearchPattern);
      // Export Search Criteria
      HashMap searchCriteria = context.getSearchCriteria();
      _logger.debug("    Export search criteria: " + searchCriteria);

      _logger.debug("-------- Printing Item Header Information");
      EISItemHeader itemHeader = context.getItemHeader();
      // Print the BDD Header, CIS Header
      ArrayList bddHeaders = itemHeader.getBDDHeaders();
      _logger.debug("    BDD Header: " + bddHeaders);
      ArrayList cisHeaders = itemHeader.getCISHeaders();
      _logger.debug("    CIS Header: " + cisHeaders);

      _logger.debug("-------- Printing Service Order Information");
      EISServiceOrder serviceOrder = serviceContext.getServiceOrder();
      // The order can be null, in which case no service names are logged.
      if (serviceOrder != null) {
        // At current context, iterate through all the services in this service order
        String serviceName = serviceOrder.getFirstService();
        // Walks the order as a chain: each name leads to the next and null marks the end. With
        // services A then B, the log shows A, then B, and the loop stops.
        while (serviceName != null) {
          _logger.debug("    Service Name: " + serviceName);
          serviceName = serviceOrder.getNextServiceName(serviceName);
        }
      }

      // The definition is loaded before the item set check, so a lookup failure skips both the
      // item and the property output.
      BDDIfc bdd = BDDService.getBusinessDataDefinition(bddName);
      BDDLeafIfc[] props = bdd.getProperties();

      _logger.debug("-------- Printing ItemSet Information");
      // Print only if there is an ItemSet
      if (itemset != null) {
        itemsCount = itemset.getItemsCount();
        _logger.debug("    Items in EISItemSet: " + itemsCount);
        for (int i=0;i<itemsCount;i++) {
          // Current item
          EISItem item = itemset.getItem(i);
          StringBuffer itemValue = new StringBuffer();
          // Each item is read by position from 0 to the number of definition properties minus one,
          // so item values must follow the definition's property order. With three properties an
          // item prints as "v0, v1, v2, " with a trailing separator.
          for (int j=0;j<props.length;j++) {
            itemValue.append(item.getItemValue(j));
            itemValue.append(", ");
          }
          _logger.debug("    Item(" + i + "): " + itemValue.toString());
        }
      }

      _logger.debug("-------- Printing Information from BDD");
      // Print BDD information
      for (int i=0;i<props.length;i++) {
        // Current property
        BDDLeafIfc prop = props[i];
        // BDD property ID
        String propID = prop.getBusinessDataPropertyID();
        _logger.debug("  " + i + ". BDD property ID: " + propID);
        // Property required
        boolean isRequired = prop.isRequired();
        _logger.debug("     Is Required: " + isRequired);
        // Property PK
        boolean isPK = prop.isPrimaryKey();
        _logger.debug("     Is PK: " + isPK);
        // Storage Type
        String storageType = prop.getStorageType();
        _logger.debug("     Storage Type: " + storageType);
        // Display Type
        String displayType = prop.getDisplayType();
        _logger.debug("     Display Type: " + displayType);
        // Byte length
        int byteLength = prop.getByteLength();
        _logger.debug("     Byte Length: " + byteLength);
        // Char length
        int charLength = prop.getCharacterLength();
        _logger.debug("     Char Length: " + charLength);
        // Display length
        int dispLength = prop.getDisplayLength();
        _logger.debug("     Display Length: " + dispLength);

        // Precision
        int precision = prop.getPrecision();
        _logger.debug("     Precision: " + precision);
        // Case Style
        String caseStyle = prop.getCaseStyle();
        _logger.debug("     Case Style: " + caseStyle);
        // Default Value
        String defaultVal = prop.getDefaultValue();
        _logger.debug("     Default Value: " + defaultVal);
        // Valid Value Type
        String validValType = prop.getValidValueType();
        _logger.debug("     Valid Value Type: " + validValType);
        // Valid Values
        String[] validValues = prop.getValidValues();
        _logger.debug("     Valid Values: " + validValues);
        // Min Range value
        String minRange = prop.getMinRangeValue();
        _logger.debug("     Min Range: " + minRange);
        // Max Range value
        String maxRange = prop.getMaxRangeValue();
        _logger.debug("     Max Range: " + maxRange);
        // Is Displayed Hidden
        boolean isDispHidden = prop.isDisplayHidden();
        _logger.debug("     Is Display Hidden: " + isDispHidden);
        // Storage UOM
        String storageUOM = prop.getStorageUOM();
        _logger.debug("     Storage UOM: " + storageUOM);
        // Display UOM
        String dispUOM = prop.getDisplayUOM();
        _logger.debug("     Display UOM: " + dispUOM);
        // Is Psuedo Property
        boolean isPseudo = prop.isPseudo();
        _logger.debug("     Is Psuedo: " + isPseudo);
      }


    } catch(Exception e) {
      _logger.debug(e.getMessage());
      e.printStackTrace();
    }
    _logger.debug("*****************************");
    _logger.debug("**  Leaving SampleSerivce  **");
    _logger.debug("*****************************");
    // The same item set object is passed on; nothing in this method modifies it.
    return itemset;
  }
}
