package com.i2.srm.eis.engine.entities;

import java.io.Serializable;

/**
 * Holds the EISContext of a request or of a service.
 */
public class EISBaseContext implements Serializable {
  private EISContext _eisContext;

  public EISBaseContext(EISContext eisContext) {
    _eisContext = eisContext;
  }

  public EISContext getEISContext() {
    return _eisContext;
  }
}
