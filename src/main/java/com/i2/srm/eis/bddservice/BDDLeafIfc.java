package com.i2.srm.eis.bddservice;

/**
 * A BDD property that holds a value, with the rules for that value.
 */
public interface BDDLeafIfc extends BDDPropertyIfc {

  String getBusinessDataPropertyID();

  boolean isRequired();

  boolean isPrimaryKey();

  String getStorageType();

  String getDisplayType();

  int getByteLength();

  int getCharacterLength();

  int getDisplayLength();

  int getPrecision();

  String getCaseStyle();

  String getDefaultValue();

  String getValidValueType();

  String[] getValidValues();

  String getMinRangeValue();

  String getMaxRangeValue();

  boolean isDisplayHidden();

  String getStorageUOM();

  String getDisplayUOM();

  boolean isPseudo();
}
