/*
 * Wraps one EIS_BDD_PROPERTY row as a leaf property: the constructor copies every non-null column
 * into a table keyed by column name, and each getter reads one column through a typed helper, so
 * an absent or SQL NULL column reads as null, false or 0.
 */
package com.i2.srm.eis.bddservice;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * A leaf property: the values of its EIS_BDD_PROPERTY row, by column.
 */
class BDDLeaf implements BDDLeafIfc {
  private Hashtable _values = new Hashtable();

  BDDLeaf(ResultSet row) throws SQLException {
    ResultSetMetaData meta = row.getMetaData();
    for (int i = 1; i <= meta.getColumnCount(); i++) {
      // Null columns are left out, so containsKey below means the column had a value; a Hashtable
      // would also refuse a null value.
      if (row.getObject(i) != null) {
        _values.put(meta.getColumnName(i), row.getObject(i));
      }
    }
  }

  private String text(String column) {
    return (String) _values.get(column);
  }

  private boolean flag(String column) {
    // Only a Boolean TRUE counts; a missing column reads false.
    return Boolean.TRUE.equals(_values.get(column));
  }

  private int number(String column) {
    // A missing column reads 0; a present one must hold an Integer.
    return _values.containsKey(column) ? ((Integer) _values.get(column)).intValue() : 0;
  }

  public String getPropertyID() {
    return text("PROPERTY_ID");
  }

  public String getBusinessDataPropertyID() {
    return getPropertyID();
  }

  public boolean isPointerProperty() {
    return false;
  }

  public boolean isRequired() {
    return flag("IS_REQUIRED");
  }

  public boolean isPrimaryKey() {
    return flag("IS_PRIMARY_KEY");
  }

  public String getStorageType() {
    return text("STORAGE_TYPE");
  }

  public String getDisplayType() {
    return text("DISPLAY_TYPE");
  }

  public int getByteLength() {
    return number("BYTE_LENGTH");
  }

  public int getCharacterLength() {
    return number("CHARACTER_LENGTH");
  }

  public int getDisplayLength() {
    return number("DISPLAY_LENGTH");
  }

  public int getPrecision() {
    return number("NUMERIC_PRECISION");
  }

  public String getCaseStyle() {
    return text("CASE_STYLE");
  }

  public String getDefaultValue() {
    return text("DEFAULT_VALUE");
  }

  public String getValidValueType() {
    return text("VALID_VALUE_TYPE");
  }

  /** The comma-separated valid values, or null. */
  public String[] getValidValues() {
    // For example "EA,KG,LB" yields three values; String.split drops trailing empty entries, so
    // "EA," yields one.
    return _values.containsKey("VALID_VALUES") ? text("VALID_VALUES").split(",") : null;
  }

  public String getMinRangeValue() {
    return text("MIN_RANGE_VALUE");
  }

  public String getMaxRangeValue() {
    return text("MAX_RANGE_VALUE");
  }

  public boolean isDisplayHidden() {
    return flag("IS_DISPLAY_HIDDEN");
  }

  public String getStorageUOM() {
    return text("STORAGE_UOM");
  }

  public String getDisplayUOM() {
    return text("DISPLAY_UOM");
  }

  public boolean isPseudo() {
    return flag("IS_PSEUDO");
  }
}
