package com.i2.srm.eis.engine.entities;

/**
 * The context of a request to the EIS.
 */
public class EISRequestContext extends EISBaseContext {

  public EISRequestContext(EISContext eisContext) {
    super(eisContext);
  }
}
