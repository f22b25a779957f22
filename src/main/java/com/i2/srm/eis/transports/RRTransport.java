/*
 * Drains the service's pages, passes each through process(EISItemSet), and appends its items in
 * order to one set that the caller reads afterwards.
 */
package com.i2.srm.eis.transports;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;

/**
 * Request-reply: keeps the items of all pages for the caller.
 */
public class RRTransport extends Transport {
  private EISItemSet _allItems = new EISItemSet();

  public void process() throws EISException {
    for (EISItemSet page = _service.getEISItems(); page != null; page = _service.getEISItems()) {
      page = process(page);
      for (int i = 0; i < page.getItemsCount(); i++) {
        _allItems.addItem(page.getItem(i));
      }
    }
  }

  /**
   * Returns the set that process() fills, not a copy, so it is empty until process() has run.
   */
  public EISItemSet getAllEISItems() {
    return _allItems;
  }
}
