/*
 * Feeds items to a Transport: process records the context and items, fills the BDD headers from
 * the BDD's top-level leaves when absent, and runs the transport, which was given this service at
 * construction. getEISItems returns a handed-in item set once and then null; without one it
 * queries CDM_INTERNAL_ITEM page by page with the headers as columns and the search criteria as
 * LIKE filters, returning null on an empty page.
 */
package com.i2.srm.eis.exportservice;

import com.i2.srm.eis.bddservice.BDDLeafIfc;
import com.i2.srm.eis.bddservice.BDDService;
import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItem;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.engine.service.EISService;
import com.i2.srm.eis.transports.Transport;
import com.i2.srm.eis.utils.JNDIHelper;
import com.i2.srm.eis.utils.PropertiesHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Exports through a transport the item set it is given, or else the catalog items
 * (CDM_INTERNAL_ITEM) like the context's search criteria, a page at a time.
 */
public class ExportService implements EISService {
  private Transport _transport;
  private EISServiceContext _serviceContext;
  private EISItemSet _items;
  private boolean _handedIn;
  /**
   * Offset of the next catalog page; reset to 0 by process.
   */
  private int _pageStart;

  public ExportService(Transport transport) {
    _transport = transport;
    transport.setExportService(this);
  }

  /** Fills the BDD headers from the context's BDD when missing, then runs the transport. */
  public EISItemSet process(EISServiceContext serviceContext, EISItemSet items) throws EISException {
    _serviceContext = serviceContext;
    _items = items;
    // A null item set switches getEISItems to reading the catalog.
    _handedIn = items != null;
    _pageStart = 0;
    EISContext context = serviceContext.getEISContext();
    if (context.getItemHeader() == null) {
      context.setItemHeader(new EISItemHeader());
    }
    if (context.getItemHeader().getBDDHeaders() == null) {
      BDDLeafIfc[] leaves = BDDService.getBusinessDataDefinition(context.getBDDName()).getProperties();
      ArrayList headers = new ArrayList();
      for (int i = 0; i < leaves.length; i++) {
        headers.add(leaves[i].getPropertyID());
      }
      context.getItemHeader().setBDDHeaders(headers);
    }
    _transport.process();
    // Returns the given set unchanged, null if none was given.
    return items;
  }

  public ArrayList getBDDHeaders() {
    return _serviceContext.getEISContext().getItemHeader().getBDDHeaders();
  }

  /** The handed-in item set once, or else the next page of catalog items; then null. */
  public EISItemSet getEISItems() throws EISException {
    if (_handedIn) {
      EISItemSet items = _items;
      // Cleared so the next call returns null, marking the end.
      _items = null;
      return items;
    }
    ArrayList headers = getBDDHeaders();
    StringBuffer sql = new StringBuffer("SELECT ");
    for (int i = 0; i < headers.size(); i++) {
      sql.append((i > 0 ? ", " : "") + column(headers.get(i)));
    }
    // WHERE 1 = 1 lets every criterion be appended with AND.
    sql.append(" FROM CDM_INTERNAL_ITEM WHERE 1 = 1");
    HashMap criteria = _serviceContext.getEISContext().getSearchCriteria();
    ArrayList patterns = new ArrayList();
    for (Iterator it = criteria.keySet().iterator(); it.hasNext();) {
      Object propertyID = it.next();
      sql.append(" AND " + column(propertyID) + " LIKE ?");
      patterns.add(criteria.get(propertyID));
    }
    int pageSize = Integer.parseInt(PropertiesHelper.getProperty("export_page_size"));
    try (Connection connection = JNDIHelper.getConnection()) {
      // Ordering by the first header column gives the pages one order, so OFFSET steps through the
      // same sequence on each call.
      PreparedStatement ps = connection.prepareStatement(sql + " ORDER BY 1 LIMIT ? OFFSET ?");
      for (int i = 0; i < patterns.size(); i++) {
        ps.setString(i + 1, (String) patterns.get(i));
      }
      ps.setInt(patterns.size() + 1, pageSize);
      // Parameters follow the SQL: with two criteria and a page size of 100, 1 and 2 take the
      // patterns, 3 takes 100 and 4 the offset, 0 then 100.
      ps.setInt(patterns.size() + 2, _pageStart);
      // Advanced before the query runs.
      _pageStart += pageSize;
      ResultSet rs = ps.executeQuery();
      EISItemSet page = new EISItemSet();
      while (rs.next()) {
        EISItem item = new EISItem();
        for (int i = 0; i < headers.size(); i++) {
          item.addItemValue(i, rs.getString(i + 1));
        }
        page.addItem(item);
      }
      return page.getItemsCount() > 0 ? page : null;
    } catch (SQLException e) {
      throw new EISException("Can't read the catalog items", e);
    }
  }

  /** The column of a property id TABLE : COLUMN. */
  private static String column(Object propertyID) {
    // "ITEM : ITEM_ID" has " : " at index 4, so the column starts at 7: ITEM_ID.
    return ((String) propertyID).substring(((String) propertyID).indexOf(" : ") + 3);
  }
}
