package com.i2.srm.eis.logapi;

/**
 * Thrown when a logger can't be made.
 */
public class LogException extends Exception {

  public LogException(String message, Throwable cause) {
    super(message, cause);
  }
}
