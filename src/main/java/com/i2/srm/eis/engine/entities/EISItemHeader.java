package com.i2.srm.eis.engine.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The headers of the items' values: BDD properties, CIS headers and staging columns, in the
 * values' order.
 */
public class EISItemHeader implements Serializable {
  private ArrayList _bddHeaders;
  private ArrayList _cisHeaders;
  private ArrayList _stagingHeaders;

  public ArrayList getBDDHeaders() {
    return _bddHeaders;
  }

  public void setBDDHeaders(ArrayList bddHeaders) {
    _bddHeaders = bddHeaders;
  }

  public ArrayList getCISHeaders() {
    return _cisHeaders;
  }

  public void setCISHeaders(ArrayList cisHeaders) {
    _cisHeaders = cisHeaders;
  }

  public ArrayList getStagingHeaders() {
    return _stagingHeaders;
  }

  public void setStagingHeaders(ArrayList stagingHeaders) {
    _stagingHeaders = stagingHeaders;
  }
}
