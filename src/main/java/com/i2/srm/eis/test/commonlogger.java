/*
 * Sets up two LogOptions from one LogManager, a global one and a job-scoped one, and hands out
 * loggers created from them. The constructor loads log.cfg first, because the tracelog.enabled and
 * printtoconsole.enabled values it reads decide settings on both options. getGlobalLogger and
 * getJobLogger call createLogger with the stored options and return null on LogException. main
 * exercises both loggers at five levels.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.logapi.LogException;
import com.i2.srm.eis.logapi.LogManager;
import com.i2.srm.eis.logapi.LogManagerImpl;
import com.i2.srm.eis.logapi.LogOptions;
import com.i2.srm.eis.logapi.Logger;

import java.io.InputStream;
import java.util.Properties;

public class commonlogger {
    private LogManager _loggerManager;
    private LogOptions _jobLogOptions;
    private LogOptions _globalOption;
    private Properties _properties;

    public commonlogger()
    {
        _loggerManager = LogManagerImpl.getLogManager();
        try
        {
            this.init();
            // If log.cfg was not found, _properties is empty, so both values are null and every
            // flag below stays off.
            String sTraceEnabled = _properties.getProperty("tracelog.enabled");
            String sPrintToConsoleEnabled = _properties.getProperty("printtoconsole.enabled");
            //create GLOBAL logger - starts
            this._globalOption = _loggerManager.createLogOptions();

            // Only the exact string "true" turns a flag on, and the global option is switched to
            // append mode only when tracing is on.
            if (sTraceEnabled != null && sTraceEnabled.equals("true"))
            {
                this._globalOption.setType(LogOptions.TYPE_APPEND);
                this._globalOption.setTraceLogEnable(true);
            }

            if (sPrintToConsoleEnabled != null && sPrintToConsoleEnabled.equals("true"))
            {
                this._globalOption.setPrintToConsoleEnable(true);
            }
            //create GLOBAL logger - ends


            //create Job Specific logger - starts
            this._jobLogOptions = _loggerManager.createLogOptions();
            // Scope, overwrite mode, job id 100 and location are fixed, whatever log.cfg says.
            _jobLogOptions.setScope(LogOptions.SCOPE_JOB);
            _jobLogOptions.setType(LogOptions.TYPE_OVERWRITE);

            _jobLogOptions.setJobID(100L);
           _jobLogOptions.setLocation("e:\\temp\\eis\\logger");

            if (sTraceEnabled != null && sTraceEnabled.equals("true"))
            {
                this._jobLogOptions.setTraceLogEnable(true);
            }

            if (sPrintToConsoleEnabled != null && sPrintToConsoleEnabled.equals("true"))
            {
                this._jobLogOptions.setPrintToConsoleEnable(true);
            }
            //create Job Specific logger - ends

        }
        catch(LogException _le)
        {
            // A LogException here leaves every option field not yet assigned as null.
            System.out.println("LoggerHelper Ctor', LogException!!!");
            System.out.println(_le.getMessage());
            _le.printStackTrace();
        }

    }

    private void init()
    {
        // The leading slash looks up log.cfg from the classpath root. If it is absent, is is null
        // and load throws, which the catch below absorbs, leaving _properties empty.
        InputStream is = getClass().getResourceAsStream("/log.cfg");
        _properties = new Properties();

        try
        {
            _properties.load(is);
        }
        catch(Exception e)
        {
            System.out.println("Can't read the properties file. Make sure log.cfg is in the CLASSPATH");
        }
    }


    public Logger getGlobalLogger()
    {
        try
        {
            // On LogException this returns null instead of throwing, so a caller gets null back.
            return _loggerManager.createLogger(this._globalOption);
        }
        catch (LogException _le)
        {
            System.out.println(_le.getMessage());
            return null;
        }
    }


    public Logger getJobLogger()
    {
        try
        {
            return _loggerManager.createLogger(this._jobLogOptions);
        }
        catch (LogException _le)
        {
            System.out.println(_le.getMessage());
            return null;
        }
    }

    /**
     * Calls log methods directly on whatever the two getters return.
     */
    public static void main(String args[])
    {
        
        commonlogger _cl = new commonlogger();

        Logger gLogger = _cl.getGlobalLogger(); //global logger

        gLogger.trace("GLOBAL:this is a trace message, TRACE");
        gLogger.debug("GLOBAL:hey u, u there, DEBUG");
        gLogger.info("GLOBAL:hey u, u there, INFO");
        gLogger.error("GLOBAL:hey u, u there, ERROR");
        gLogger.fatal("GLOBAL:hey u, u there, FATAL");

        Logger jLogger = _cl.getJobLogger(); //job level logger

        jLogger.trace("this is a trace message, TRACE");
        jLogger.debug("hey u, u there, DEBUG");
        jLogger.info("hey u, u there, INFO");
        jLogger.error("hey u, u there, ERROR");
        jLogger.fatal("hey u, u there, FATAL");
        
   }
}
