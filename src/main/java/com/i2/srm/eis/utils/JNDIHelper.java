package com.i2.srm.eis.utils;

import com.i2.srm.eis.engine.errorhandler.EISException;

import java.sql.Connection;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Looks up the application server's JNDI tree and the EIS database in it.
 */
public class JNDIHelper {

  public static InitialContext getInitialContext(String url) throws NamingException {
    Hashtable env = new Hashtable();
    env.put(Context.INITIAL_CONTEXT_FACTORY, PropertiesHelper.getProperty("jndi_appsvr_factory"));
    env.put(Context.PROVIDER_URL, url);
    return new InitialContext(env);
  }

  public static DataSource getDataSource(String url) throws NamingException {
    return (DataSource) getInitialContext(url).lookup(PropertiesHelper.getProperty("jndi_datasource"));
  }

  /** A new connection to the EIS database of the configured server. */
  public static Connection getConnection() throws EISException {
    try {
      return getDataSource(PropertiesHelper.getProperty("appserver_url")).getConnection();
    } catch (Exception e) {
      throw new EISException("Can't connect to the EIS database", e);
    }
  }
}
