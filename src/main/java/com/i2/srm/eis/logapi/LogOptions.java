package com.i2.srm.eis.logapi;

/**
 * Describes a logger: its scope (global or one job), its type, where it writes and what.
 */
public class LogOptions {
  public static final int SCOPE_GLOBAL = 1001;
  /** A job's own log, the file named by the job id. */
  public static final int SCOPE_JOB = 1002;
  /** Lines are added to the file. */
  public static final int TYPE_APPEND = 10002;
  /** The file is written anew when its logger is first made. */
  public static final int TYPE_OVERWRITE = 10003;

  private int _type = TYPE_APPEND;
  private int _scope = SCOPE_GLOBAL;
  private String _jobID;
  private String _location;
  private boolean _traceLogEnable;
  private boolean _printToConsoleEnable;

  LogOptions(String location) {
    _location = location;
  }

  public void setType(int type) {
    _type = type;
  }

  public void setScope(int scope) {
    _scope = scope;
  }

  public void setJobID(long jobID) {
    setJobID(String.valueOf(jobID));
  }

  public void setJobID(String jobID) {
    _jobID = jobID;
  }

  public void setLocation(String location) {
    _location = location;
  }

  public void setTraceLogEnable(boolean enable) {
    _traceLogEnable = enable;
  }

  public void setPrintToConsoleEnable(boolean enable) {
    _printToConsoleEnable = enable;
  }

  boolean isAppend() {
    return _type != TYPE_OVERWRITE;
  }

  /** The job's file for a job logger, the global file otherwise. */
  java.io.File getFile() {
    return new java.io.File(_location, (_scope == SCOPE_JOB ? _jobID : "global") + ".log");
  }

  boolean isTraceLogEnable() {
    return _traceLogEnable;
  }

  boolean isPrintToConsoleEnable() {
    return _printToConsoleEnable;
  }
}
