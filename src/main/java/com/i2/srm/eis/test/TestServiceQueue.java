package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.MessagingInterface;
import com.i2.srm.eis.utils.PropertiesHelper;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * <p>Description: 	Posts service context messages to the test service JMS queue.</p>
 */
public class TestServiceQueue extends MessagingInterface {
	
	/**
	 * Builds a new JNDI context on each call from the jndi_appsvr_factory and appserver_url
	 * properties.
	 */
	private InitialContext getInitialContext() throws NamingException {
		
		//Create the InitialContext
		String JNDI_FACTORY = PropertiesHelper.getProperty("jndi_appsvr_factory");
		String url = PropertiesHelper.getProperty("appserver_url");
		Hashtable env = new Hashtable();
		env.put(InitialContext.INITIAL_CONTEXT_FACTORY, JNDI_FACTORY);
		env.put(InitialContext.PROVIDER_URL, url);

		return new InitialContext(env);
	}	
	
	/**
	 * Looks up the jms_testservice_queue queue through jms_queue_factory and sends Msg. Returns
	 * true once sent. A NamingException becomes an EISException that carries its explanation.
	 */
	public boolean postDummyServiceMessage(EISServiceContext Msg)
		throws EISException {
		
		try { 
			// Create the initial context 
			InitialContext ctx = getInitialContext();
			String queueFactory = PropertiesHelper.getProperty("jms_queue_factory");
			String queueName = PropertiesHelper.getProperty("jms_testservice_queue");

			// call the intrface layer for JMS
			super.init(ctx, queueFactory, queueName);

			// post the message to the queue
			super.sendObjectToQueue(Msg);
			
			return true;
			} catch (NamingException ne) {
				throw new EISException(ne.getExplanation());
			}
	}
}
