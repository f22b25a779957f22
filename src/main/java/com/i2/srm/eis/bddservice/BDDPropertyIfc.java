package com.i2.srm.eis.bddservice;

/**
 * A property of a business data definition (BDD); its id has the form TABLE : COLUMN.
 */
public interface BDDPropertyIfc {

  String getPropertyID();

  boolean isPointerProperty();
}
