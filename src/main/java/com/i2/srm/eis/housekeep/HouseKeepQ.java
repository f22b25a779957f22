package com.i2.srm.eis.housekeep;

import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.JNDIHelper;
import com.i2.srm.eis.utils.MessagingInterface;
import com.i2.srm.eis.utils.PropertiesHelper;

import javax.naming.NamingException;

/**
 * Posts housekeeping events to the housekeeping queue, to be carried out asynchronously.
 */
public class HouseKeepQ extends MessagingInterface {

  public void postMessage(HKEvent event) throws EISException {
    try {
      init(JNDIHelper.getInitialContext(PropertiesHelper.getProperty("appserver_url")),
          PropertiesHelper.getProperty("jms_queue_factory"),
          PropertiesHelper.getProperty("jms_housekeep_queue"));
    } catch (NamingException e) {
      throw new EISException("Can't find the housekeeping queue", e);
    }
    sendObjectToQueue(event);
  }
}
