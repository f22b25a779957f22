/*
 * Holds one definition's top-level leaf and pointer properties as arrays copied from the given
 * lists at construction; both getters hand back those same arrays, not copies.
 */
package com.i2.srm.eis.bddservice;

import java.util.ArrayList;

/**
 * A business data definition read by BDDService.
 */
class BDD implements BDDIfc {
  private BDDLeafIfc[] _properties;
  private BDDPointerIfc[] _pointers;

  BDD(ArrayList properties, ArrayList pointers) {
    _properties = (BDDLeafIfc[]) properties.toArray(new BDDLeafIfc[properties.size()]);
    _pointers = (BDDPointerIfc[]) pointers.toArray(new BDDPointerIfc[pointers.size()]);
  }

  public BDDLeafIfc[] getProperties() {
    return _properties;
  }

  public BDDPointerIfc[] getReferencePointerProperties() {
    return _pointers;
  }
}
