package com.i2.srm.eis.transports;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps each page as a list of header to value maps, one an item, for the caller to take.
 */
public class BackbusTransport extends Transport {
  private ArrayList _pages = new ArrayList();

  public void process() throws EISException {
    ArrayList headers = _service.getBDDHeaders();
    for (EISItemSet page = _service.getEISItems(); page != null; page = _service.getEISItems()) {
      page = process(page);
      ArrayList maps = new ArrayList();
      for (int i = 0; i < page.getItemsCount(); i++) {
        HashMap map = new HashMap();
        for (int j = 0; j < headers.size(); j++) {
          map.put(headers.get(j), page.getItem(i).getItemValue(j));
        }
        maps.add(map);
      }
      _pages.add(maps);
    }
  }

  /** The next page's maps; null when no page is left. */
  public Iterator getIterator() {
    return _pages.isEmpty() ? null : ((ArrayList) _pages.remove(0)).iterator();
  }
}
