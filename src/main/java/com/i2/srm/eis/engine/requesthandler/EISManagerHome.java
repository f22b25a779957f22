package com.i2.srm.eis.engine.requesthandler;

/**
 * The home of the EIS manager, looked up as eis.EISManager on the application server.
 */
public interface EISManagerHome {

  void create();
}
