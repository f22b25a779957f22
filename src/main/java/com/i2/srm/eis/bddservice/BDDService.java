/*
 * Loads business data definitions from EIS_BDD_PROPERTY over a connection from JNDIHelper and
 * caches each by id in a static table until clearCache. getBusinessDataDefinition turns the rows
 * into leaves and pointers, nesting rows that name a POINTER_ID under that pointer; the id list
 * and validation query the table on every call.
 */
package com.i2.srm.eis.bddservice;

import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.JNDIHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * Reads the business data definitions from EIS_BDD_PROPERTY and keeps them until the cache
 * is cleared.
 */
public class BDDService {
  private static Hashtable _cache = new Hashtable();

  public static boolean validateBusinessDataDefinition(String bddID) throws EISException {
    // Runs the full id query each time; nothing here uses the cache.
    return Arrays.asList(getBusinessDataDefinitionIDs()).contains(bddID);
  }

  public static String[] getBusinessDataDefinitionIDs() throws EISException {
    try (Connection connection = JNDIHelper.getConnection()) {
      ResultSet rs = connection.createStatement().executeQuery(
          "SELECT DISTINCT BDD_ID FROM EIS_BDD_PROPERTY ORDER BY BDD_ID");
      ArrayList ids = new ArrayList();
      while (rs.next()) {
        ids.add(rs.getString(1));
      }
      return (String[]) ids.toArray(new String[ids.size()]);
    } catch (SQLException e) {
      throw new EISException("Can't read the BDD ids", e);
    }
  }

  public static void clearCache() {
    _cache.clear();
  }

  /**
   * Synchronized so two callers missing the cache at once build and store the definition one at a
   * time.
   */
  public static synchronized BDDIfc getBusinessDataDefinition(String bddID) throws EISException {
    BDDIfc bdd = (BDDIfc) _cache.get(bddID);
    if (bdd != null) {
      return bdd;
    }
    try (Connection connection = JNDIHelper.getConnection()) {
      PreparedStatement ps = connection.prepareStatement(
          "SELECT * FROM EIS_BDD_PROPERTY WHERE BDD_ID = ? ORDER BY PROPERTY_ORDER");
      ps.setString(1, bddID);
      ResultSet rs = ps.executeQuery();
      ArrayList leaves = new ArrayList();
      ArrayList pointers = new ArrayList();
      Hashtable pointerByID = new Hashtable();
      while (rs.next()) {
        BDDPropertyIfc property;
        if (rs.getBoolean("IS_POINTER")) {
          property = new BDDPointer(rs.getString("PROPERTY_ID"));
          pointerByID.put(property.getPropertyID(), property);
        } else {
          property = new BDDLeaf(rs);
        }
        String pointerID = rs.getString("POINTER_ID");
        // A child row finds its pointer only if the pointer's row came earlier in PROPERTY_ORDER,
        // since pointerByID holds just the rows read so far.
        if (pointerID != null) {
          ((BDDPointer) pointerByID.get(pointerID)).addProperty(property);
        } else {
          (property.isPointerProperty() ? pointers : leaves).add(property);
        }
      }
      // No rows means no such BDD; nothing is cached, so a later call queries again.
      if (leaves.isEmpty() && pointers.isEmpty()) {
        throw new EISException("Unknown BDD: " + bddID);
      }
      bdd = new BDD(leaves, pointers);
      _cache.put(bddID, bdd);
      return bdd;
    } catch (SQLException e) {
      throw new EISException("Can't read the BDD " + bddID, e);
    }
  }
}
