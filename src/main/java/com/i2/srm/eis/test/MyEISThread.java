/*
 * Thread that, between one-second pauses, writes the same tagged message at info, fatal, debug and
 * error levels. The messages go to a logger built from the job ID and to a logger built without
 * one.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.logservice.EISLogger;

/**
 * Test thread that writes messages to a job logger and the global logger.
 */
class MyEISThread extends Thread{

    private String _id;
    private String _jobid;

    MyEISThread(String id, String jobid){
        _id = id;
        _jobid = jobid;
    }

    public void run(){
        try {
            EISLogger logger = new EISLogger(_jobid);
            EISLogger gl = new EISLogger();
            Thread.sleep(1000);
            logger.info("From Thread : "+_id+ " for Job "+_jobid);
            logger.fatal("From Thread : "+_id+ " for Job "+_jobid);
            // This fatal call also passes an EISException, using the logger's form that takes a
            // throwable.
            logger.fatal("From Thread : "+_id+ " for Job "+_jobid,  new EISException("exception"));
            gl.debug("From Thread : "+_id+ " for Job "+_jobid);
            Thread.sleep(1000);
            logger.debug("From Thread : "+_id+ " for Job "+_jobid);
            gl.debug("From Thread : "+_id+ " for Job "+_jobid);
            Thread.sleep(1000);
            logger.error("From Thread : "+_id+ " for Job "+_jobid);
            gl.debug("From Thread : "+_id+ " for Job "+_jobid);
       } catch (Exception e) {
       e.printStackTrace();
     }
        return;
    }
}
