package com.i2.srm.eis.logapi;

/**
 * Makes log options and the loggers they describe.
 */
public interface LogManager {

  LogOptions createLogOptions() throws LogException;

  Logger createLogger(LogOptions options) throws LogException;
}
