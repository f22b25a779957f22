/*
 * Formats each message as one line of millisecond timestamp, level, thread name and text, writes
 * it to the shared PrintWriter, and echoes it to standard output when enabled; only trace is
 * gated, by the flag given at construction.
 */
package com.i2.srm.eis.logapi;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes each message as one line (time, level, thread, message) to its file, and to the
 * console when that is enabled.
 */
public class FileLogger implements Logger {
  private PrintWriter _writer;
  private boolean _trace;
  private boolean _console;

  public FileLogger(PrintWriter writer, boolean trace, boolean console) {
    _writer = writer;
    _trace = trace;
    _console = console;
  }

  public void trace(String message) {
    if (_trace) {
      write("TRACE", message);
    }
  }

  public void debug(String message) {
    write("DEBUG", message);
  }

  public void info(String message) {
    write("INFO", message);
  }

  public void error(String message) {
    write("ERROR", message);
  }

  public void fatal(String message) {
    write("FATAL", message);
  }

  private void write(String level, String message) {
    String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + level
        + " [" + Thread.currentThread().getName() + "] " + message;
    // Locking the writer keeps lines from concurrent threads whole; the console echo runs outside
    // the lock.
    synchronized (_writer) {
      _writer.println(line);
    }
    if (_console) {
      System.out.println(line);
    }
  }
}
