/*
 * Holds one item's values in a list whose positions match the header order; values must be added
 * at indices 0, 1, 2 in turn.
 */
package com.i2.srm.eis.engine.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item: its values in header order.
 */
public class EISItem implements Serializable {
  private ArrayList _values = new ArrayList();

  public void addItemValue(int index, Object value) {
    _values.add(index, value);
  }

  public Object getItemValue(int index) {
    return _values.get(index);
  }
}
