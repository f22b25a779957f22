package com.i2.srm.eis.housekeep;

import com.i2.srm.eis.logservice.EISLogger;
import com.i2.srm.eis.utils.JNDIHelper;

import java.sql.Connection;

/**
 * Cleans the job database: the staging rows of finished (COMPLETED) jobs, then the finished
 * jobs that have no staging rows left. Logs what it removed; never throws.
 */
public class EISHouseKeep {
  private EISLogger _logger = new EISLogger();

  public void eisHouseKeepStaging() {
    clean("DELETE FROM EIS_STAGING WHERE JOB_ID IN "
        + "(SELECT JOB_ID FROM EIS_JOB WHERE STATUS = 'COMPLETED')", "staging rows of completed jobs");
  }

  public void cleanUpJobTable() {
    clean("DELETE FROM EIS_JOB J WHERE STATUS = 'COMPLETED' AND NOT EXISTS "
        + "(SELECT 1 FROM EIS_STAGING S WHERE S.JOB_ID = J.JOB_ID)", "completed jobs without staging rows");
  }

  private void clean(String sql, String what) {
    try (Connection connection = JNDIHelper.getConnection()) {
      int count = connection.createStatement().executeUpdate(sql);
      _logger.info("Housekeeping removed " + count + " " + what);
    } catch (Exception e) {
      _logger.fatal("Housekeeping could not remove the " + what, e);
    }
  }
}
