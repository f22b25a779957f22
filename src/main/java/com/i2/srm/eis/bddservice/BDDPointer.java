/*
 * Holds a pointer property's id and the properties filed under it, in the order addProperty
 * received them; each getPropertiesUnderPointer call returns a fresh array.
 */
package com.i2.srm.eis.bddservice;

import java.util.ArrayList;

/**
 * A pointer property and the properties under it.
 */
class BDDPointer implements BDDPointerIfc {
  private String _propertyID;
  private ArrayList _properties = new ArrayList();

  BDDPointer(String propertyID) {
    _propertyID = propertyID;
  }

  void addProperty(BDDPropertyIfc property) {
    _properties.add(property);
  }

  public String getPropertyID() {
    return _propertyID;
  }

  public boolean isPointerProperty() {
    return true;
  }

  public BDDPropertyIfc[] getPropertiesUnderPointer() {
    return (BDDPropertyIfc[]) _properties.toArray(new BDDPropertyIfc[_properties.size()]);
  }
}
