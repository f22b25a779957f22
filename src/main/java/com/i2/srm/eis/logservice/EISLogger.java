package com.i2.srm.eis.logservice;

import com.i2.srm.eis.logapi.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The EIS components' logger: the global log, or the log of one job.
 */
public class EISLogger {
  private Logger _logger;

  public EISLogger() {
    _logger = LoggerHelper.getInstance().getGlobalLogger();
  }

  public EISLogger(String jobID) {
    _logger = LoggerHelper.getInstance().getLogger(jobID);
  }

  public void debug(String message) {
    _logger.debug(message);
  }

  public void info(String message) {
    _logger.info(message);
  }

  public void error(String message) {
    _logger.error(message);
  }

  public void fatal(String message) {
    _logger.fatal(message);
  }

  /** Writes the message with the exception's stack trace. */
  public void fatal(String message, Throwable exception) {
    StringWriter trace = new StringWriter();
    exception.printStackTrace(new PrintWriter(trace));
    _logger.fatal(message + System.lineSeparator() + trace.toString().trim());
  }
}
