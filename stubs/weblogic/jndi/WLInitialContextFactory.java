package weblogic.jndi;

import com.i2.srm.eis.engine.requesthandler.EISManagerHome;

import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;
import org.apache.activemq.jndi.ReadOnlyContext;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Stand-in for the WebLogic application server's JNDI tree; the server is not rebuilt. It
 * serves JMS from ActiveMQ's in-process broker (QueueConnectionFactory, dynamicQueues/NAME),
 * the EIS DataSource on H2 (URL from the system property eis.jdbc.url) and the EIS manager's
 * home, which has no manager behind it. The provider URL is ignored.
 */
public class WLInitialContextFactory extends ActiveMQInitialContextFactory {

  public Context getInitialContext(Hashtable environment) throws NamingException {
    Hashtable env = new Hashtable(environment);
    env.put(Context.PROVIDER_URL, "vm://eis?broker.persistent=false&broker.useJmx=false");
    env.put("trustAllPackages", "true");
    return super.getInitialContext(env);
  }

  protected ReadOnlyContext createContext(Hashtable environment, Map data) {
    JdbcDataSource dataSource = new JdbcDataSource();
    dataSource.setURL(System.getProperty("eis.jdbc.url",
        "jdbc:h2:./eisdb;INIT=RUNSCRIPT FROM 'classpath:eis.sql'"));
    data.put("jdbc/EISDataSource", dataSource);
    data.put("eis.EISManager", new EISManagerHome() {
      public void create() {
      }
    });
    return super.createContext(environment, data);
  }
}
