/*
 * init looks up a connection factory and a queue in JNDI once. Each later sendObjectToQueue opens
 * a connection, sends one non-transacted, auto-acknowledged ObjectMessage and closes that
 * connection. init must run before any send, because both fields stay null until then.
 */
package com.i2.srm.eis.utils;

import com.i2.srm.eis.engine.errorhandler.EISException;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Sends objects to a JMS queue of the application server, closing the connection after each.
 */
public class MessagingInterface {
  private QueueConnectionFactory _queueFactory;
  private Queue _queue;

  public void init(InitialContext context, String queueFactoryName, String queueName)
      throws NamingException {
    _queueFactory = (QueueConnectionFactory) context.lookup(queueFactoryName);
    _queue = (Queue) context.lookup(queueName);
  }

  /** Sends to the server's queue that the setting queueKey names. */
  public void init(String queueKey) throws EISException {
    try {
      // The factory's name comes from jms_queue_factory, and the queue's name comes from the
      // setting that queueKey names; both are looked up on the server at appserver_url.
      init(JNDIHelper.getInitialContext(PropertiesHelper.getProperty("appserver_url")),
          PropertiesHelper.getProperty("jms_queue_factory"), PropertiesHelper.getProperty(queueKey));
    } catch (NamingException e) {
      throw new EISException("Can't find the queue " + queueKey, e);
    }
  }

  /** Sends the object as an ObjectMessage. */
  public void sendObjectToQueue(Serializable object) throws EISException {
    try {
      QueueConnection connection = _queueFactory.createQueueConnection();
      try {
        QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        session.createSender(_queue).send(session.createObjectMessage(object));
      } finally {
        // Closing in finally releases the connection even when the send throws, and a JMSException
        // from close also becomes an EISException.
        connection.close();
      }
    } catch (JMSException e) {
      throw new EISException("Can't send to " + _queue, e);
    }
  }
}
