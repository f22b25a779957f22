/*
 * Provides the single log manager, built when the class loads: it takes the log folder from
 * log.folder in /log.cfg on the classpath, and hands out loggers that share one auto-flushing
 * PrintWriter per log file.
 */
package com.i2.srm.eis.logapi;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The log manager: options default to the log folder of log.cfg, and each file has one
 * writer that all its loggers share.
 */
public class LogManagerImpl implements LogManager {
  private static LogManagerImpl _logManager = new LogManagerImpl();
  private Hashtable _writers = new Hashtable();
  private String _folder = "logs";

  private LogManagerImpl() {
    try {
      InputStream is = getClass().getResourceAsStream("/log.cfg");
      Properties properties = new Properties();
      properties.load(is);
      is.close();
      _folder = properties.getProperty("log.folder", _folder);
    } catch (Exception e) {
      System.out.println("Can't read log.cfg, logging to " + _folder);
    }
  }

  public static LogManager getLogManager() {
    return _logManager;
  }

  public LogOptions createLogOptions() throws LogException {
    return new LogOptions(_folder);
  }

  public synchronized Logger createLogger(LogOptions options) throws LogException {
    File file = options.getFile().getAbsoluteFile();
    // Keyed by absolute file, so options naming one file by relative and absolute paths still
    // share a writer.
    PrintWriter writer = (PrintWriter) _writers.get(file);
    if (writer == null) {
      try {
        file.getParentFile().mkdirs();
        // The append flag matters only here, when a file is first opened; later loggers for it
        // reuse the writer.
        writer = new PrintWriter(new FileWriter(file, options.isAppend()), true);
      } catch (IOException e) {
        throw new LogException("Can't open the log file " + file, e);
      }
      _writers.put(file, writer);
    }
    return new FileLogger(writer, options.isTraceLogEnable(), options.isPrintToConsoleEnable());
  }
}
