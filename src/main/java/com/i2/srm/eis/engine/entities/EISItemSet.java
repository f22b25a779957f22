package com.i2.srm.eis.engine.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of a request or of one page of an export.
 */
public class EISItemSet implements Serializable {
  private ArrayList _items = new ArrayList();

  public void addItem(EISItem item) {
    _items.add(item);
  }

  public EISItem getItem(int index) {
    return (EISItem) _items.get(index);
  }

  public int getItemsCount() {
    return _items.size();
  }
}
