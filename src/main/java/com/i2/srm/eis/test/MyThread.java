/*
 * Thread that, between one-second pauses, logs a message tagged with its ID and job ID. The job's
 * logger gets it at debug, error and info levels and the global logger at debug; both loggers come
 * from the shared LoggerHelper.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.logapi.Logger;
import com.i2.srm.eis.logservice.LoggerHelper;

/**
 * Test thread that writes messages to a job logger and the global logger.
 */
class MyThread extends Thread {
  private LoggerHelper _helper;
  private String _id;
  private String _jobid;

  MyThread(String id, String jobid) {
           try {
      // If getInstance throws, the message is printed and all three fields stay null.
      _helper = LoggerHelper.getInstance();
      _id=id;
      _jobid = jobid;
    }catch(Exception e) {
      System.out.println(e.toString());
    }
  }

  public void run() {
    try {
      Logger logger = _helper.getLogger(_jobid);
      Logger gl = _helper.getGlobalLogger();
      Thread.sleep(1000);
      logger.debug("From Thread : "+_id + " for Job "+_jobid);
      gl.debug("From Thread : "+_id + " for Job "+_jobid);
      Thread.sleep(1000);
      logger.error("From Thread : "+_id  + " for Job "+_jobid);
      gl.debug("From Thread : "+_id + " for Job "+_jobid);
      Thread.sleep(1000);
      logger.info("From Thread : "+_id  + " for Job "+_jobid);
      gl.debug("From Thread : "+_id + " for Job "+_jobid);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return;
  }
}
