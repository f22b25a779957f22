package com.i2.srm.eis.transports;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.exportservice.ExportService;

import java.util.ArrayList;

/**
 * Carries away the items of an export service, a page at a time.
 */
public abstract class Transport {
  protected ExportService _service;

  public void setExportService(ExportService service) {
    _service = service;
  }

  /** Takes the service's pages until it has none left. */
  public abstract void process() throws EISException;

  /** One page on its way out; the transport carries the page this returns, here the same. */
  public EISItemSet process(EISItemSet items) throws EISException {
    return items;
  }

  /** The items as XML, each value under its header's name. */
  public String getAsXML(EISItemSet items) {
    ArrayList headers = _service.getBDDHeaders();
    StringBuffer xml = new StringBuffer("<EISItemSet>");
    for (int i = 0; i < items.getItemsCount(); i++) {
      xml.append("<EISItem>");
      for (int j = 0; j < headers.size(); j++) {
        xml.append("<value header=\"" + escape(headers.get(j)) + "\">"
            + escape(items.getItem(i).getItemValue(j)) + "</value>");
      }
      xml.append("</EISItem>");
    }
    return xml.append("</EISItemSet>").toString();
  }

  private static String escape(Object text) {
    return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }
}
