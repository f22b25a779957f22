/*
 * Reads the EIS_TRANSLATION rows of the context's event in TRANSLATION_ORDER and stores them as
 * three parallel lists on the context's item header, where entry i of each list comes from the
 * same row. The singleton keeps one connection, opened on first use and reused afterwards. Both
 * methods lock the instance, so a translation never runs while the connection is being closed.
 */
package com.i2.srm.eis.translationservice;

import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISRequestContext;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.JNDIHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Translates an event's CIS headers to BDD properties and staging columns (EIS_TRANSLATION).
 */
public class TranslationService {
  private static TranslationService _instance = new TranslationService();
  private Connection _connection;

  public static TranslationService getInstance() {
    return _instance;
  }

  /** Fills the item header of the context's event; an event with no rows leaves it as it was. */
  public synchronized void translateHeader(EISRequestContext requestContext) throws EISException {
    EISContext context = requestContext.getEISContext();
    try {
      // Opened on the first call, and again after closeConnection.
      if (_connection == null) {
        _connection = JNDIHelper.getConnection();
      }
      PreparedStatement ps = _connection.prepareStatement("SELECT CIS_HEADER, BDD_PROPERTY, "
          + "STAGING_COLUMN FROM EIS_TRANSLATION WHERE EVENT_NAME = ? ORDER BY TRANSLATION_ORDER");
      ps.setString(1, context.getEventName());
      ResultSet rs = ps.executeQuery();
      ArrayList cisHeaders = new ArrayList();
      ArrayList bddHeaders = new ArrayList();
      ArrayList stagingHeaders = new ArrayList();
      while (rs.next()) {
        cisHeaders.add(rs.getString(1));
        bddHeaders.add(rs.getString(2));
        stagingHeaders.add(rs.getString(3));
      }
      ps.close();
      // With no rows the header keeps its lists, so a fresh EISItemHeader keeps null CIS headers;
      // when rows exist, the context must carry an item header.
      if (!cisHeaders.isEmpty()) {
        EISItemHeader header = context.getItemHeader();
        header.setCISHeaders(cisHeaders);
        header.setBDDHeaders(bddHeaders);
        header.setStagingHeaders(stagingHeaders);
      }
    } catch (SQLException e) {
      // Only SQL failures are wrapped here; a failed connection already arrives as an
      // EISException.
      throw new EISException("Can't translate the headers of " + context.getEventName(), e);
    }
  }

  public synchronized void closeConnection() throws SQLException {
    if (_connection != null) {
      _connection.close();
      _connection = null;
    }
  }
}
