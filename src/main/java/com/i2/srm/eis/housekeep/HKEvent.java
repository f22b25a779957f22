package com.i2.srm.eis.housekeep;

import java.io.Serializable;

/**
 * A housekeeping request (an HKType) on a database of the given type, for one job.
 */
public class HKEvent implements Serializable {
  private int _type;
  private String _databaseType;
  private long _jobID;

  public HKEvent(int type, String databaseType) {
    _type = type;
    _databaseType = databaseType;
  }

  public long getJobID() {
    return _jobID;
  }

  public void setJobID(long jobID) {
    _jobID = jobID;
  }
}
