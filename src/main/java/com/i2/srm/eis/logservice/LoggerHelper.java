/*
 * A single eagerly built instance reads two flags from /log.cfg on the classpath and passes them
 * into every logger it builds through the LogManager. Each call builds a fresh logger: global ones
 * keep the default options, and job ones are scoped to the job and overwrite its file.
 */
package com.i2.srm.eis.logservice;

import com.i2.srm.eis.logapi.FileLogger;
import com.i2.srm.eis.logapi.LogException;
import com.i2.srm.eis.logapi.LogManager;
import com.i2.srm.eis.logapi.LogManagerImpl;
import com.i2.srm.eis.logapi.LogOptions;
import com.i2.srm.eis.logapi.Logger;

import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * Hands out the global logger and the job loggers, set up from log.cfg.
 */
public class LoggerHelper {
  private static LoggerHelper _instance = new LoggerHelper();
  private LogManager _loggerManager = LogManagerImpl.getLogManager();
  private boolean _traceEnabled;
  private boolean _printToConsoleEnabled;

  private LoggerHelper() {
    Properties properties = new Properties();
    try {
      InputStream is = getClass().getResourceAsStream("/log.cfg");
      // If log.cfg is missing, the stream is null, so load fails and both flags stay false.
      properties.load(is);
      is.close();
    } catch (Exception e) {
      System.out.println("Can't read the properties file. Make sure log.cfg is in the CLASSPATH");
    }
    // Only the exact text true turns a flag on.
    _traceEnabled = "true".equals(properties.getProperty("tracelog.enabled"));
    _printToConsoleEnabled = "true".equals(properties.getProperty("printtoconsole.enabled"));
  }

  public static LoggerHelper getInstance() {
    return _instance;
  }

  public Logger getGlobalLogger() {
    return createLogger(null);
  }

  public Logger getLogger(String jobID) {
    return createLogger(jobID);
  }

  private Logger createLogger(String jobID) {
    try {
      LogOptions options = _loggerManager.createLogOptions();
      if (jobID != null) {
        options.setScope(LogOptions.SCOPE_JOB);
        options.setType(LogOptions.TYPE_OVERWRITE);
        options.setJobID(jobID);
      }
      options.setTraceLogEnable(_traceEnabled);
      options.setPrintToConsoleEnable(_printToConsoleEnabled);
      return _loggerManager.createLogger(options);
    } catch (LogException _le) {
      System.out.println("LoggerHelper, LogException!!!");
      _le.printStackTrace();
      // This fallback already writes to System.out, so console echo stays off; otherwise each line
      // would print twice.
      return new FileLogger(new PrintWriter(System.out, true), _traceEnabled, false); // to the console
    }
  }
}
