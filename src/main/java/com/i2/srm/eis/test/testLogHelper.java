/*
 * Takes the global logger and the logger keyed by "100" from the LoggerHelper instance. It writes
 * one message at each of five levels, trace through fatal, to each logger.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.logapi.Logger;
import com.i2.srm.eis.logservice.LoggerHelper;

public class testLogHelper
{
    
    public static void main(String args[])
    {
        Logger gLogger = LoggerHelper.getInstance().getGlobalLogger();

           gLogger.trace("GLOBAL:this is a trace message, TRACE");
           gLogger.debug("GLOBAL:hey u, u there, DEBUG");
           gLogger.info("GLOBAL:hey u, u there, INFO");
           gLogger.error("GLOBAL:hey u, u there, ERROR");
           gLogger.fatal("GLOBAL:hey u, u there, FATAL");

           // The job logger is looked up by the string "100" rather than built from LogOptions as
           // commonlogger does.
           Logger jLogger = LoggerHelper.getInstance().getLogger("100");

           jLogger.trace("this is a trace message, TRACE");
           jLogger.debug("hey u, u there, DEBUG");
           jLogger.info("hey u, u there, INFO");
           jLogger.error("hey u, u there, ERROR");
           jLogger.fatal("hey u, u there, FATAL");
    }
}
