package com.i2.srm.eis.bddservice;

/**
 * A business data definition: its top-level leaf and pointer properties.
 */
public interface BDDIfc {

  BDDLeafIfc[] getProperties();

  BDDPointerIfc[] getReferencePointerProperties();
}
