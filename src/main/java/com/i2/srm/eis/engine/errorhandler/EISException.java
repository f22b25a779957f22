package com.i2.srm.eis.engine.errorhandler;

/**
 * The exception of the EIS; the exception that caused it shows in its stack trace.
 */
public class EISException extends Exception {

  public EISException(String message) {
    super(message);
  }

  public EISException(String message, Throwable cause) {
    super(message, cause);
  }
}
