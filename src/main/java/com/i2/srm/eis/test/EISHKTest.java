/*
 * Runs staging housekeeping and then job table cleanup, and offers static helpers to open and
 * close a JDBC connection.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.housekeep.EISHouseKeep;
import com.i2.srm.eis.utils.JNDIHelper;
import com.i2.srm.eis.utils.PropertiesHelper;

import java.sql.Connection;
import java.util.ArrayList;

public class EISHKTest {

    private static java.sql.Connection _jdbcConnection = null;

  public static void freeJDBCConnection() {
    // Clearing the field after close makes a second call do nothing; any error from close is
    // ignored.
    if (_jdbcConnection != null) {
      try {
        System.out.println("Closing JDBC Connection...!");
        _jdbcConnection.close();
        _jdbcConnection = null;
      } catch (Exception ee) {}
    }
  }

  public static Connection getJDBCConnection() {
    Connection databaseConnection = null;
    try {
            String url = PropertiesHelper.getProperty("appserver_url");
            // The data source is found through the URL in the appserver_url property. On any
            // failure the message is printed and null is returned, so callers must check the
            // result.
            databaseConnection = JNDIHelper.getDataSource(url).getConnection();
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return databaseConnection;
  }

    public static void main(String[] args) {
    EISHouseKeep eisHK = new EISHouseKeep();
    ArrayList alJob = new ArrayList();
    String [] jobs = {"122","123","124", "141"};
    for (int i=0;i<jobs.length;i++) alJob.add(jobs[i].toString());
    eisHK.eisHouseKeepStaging();
    eisHK.cleanUpJobTable();
    }




}
