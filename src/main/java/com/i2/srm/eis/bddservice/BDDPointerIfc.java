package com.i2.srm.eis.bddservice;

/**
 * A BDD property that points to another table's properties.
 */
public interface BDDPointerIfc extends BDDPropertyIfc {

  BDDPropertyIfc[] getPropertiesUnderPointer();
}
