package com.i2.srm.eis.logapi;

/**
 * Writes messages at five levels.
 */
public interface Logger {

  void trace(String message);

  void debug(String message);

  void info(String message);

  void error(String message);

  void fatal(String message);
}
