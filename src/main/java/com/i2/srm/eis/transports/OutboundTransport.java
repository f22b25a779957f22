/*
 * Each page the service yields goes through process(EISItemSet) and getAsXML, then is sent as one
 * message to the queue that the jms_outbound_queue setting names.
 */
package com.i2.srm.eis.transports;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.MessagingInterface;

/**
 * Sends each page's XML to the outbound queue.
 */
public class OutboundTransport extends Transport {

  public void process() throws EISException {
    // The queue is looked up once here, and each send opens and closes its own connection.
    MessagingInterface messaging = new MessagingInterface();
    messaging.init("jms_outbound_queue");
    for (EISItemSet page = _service.getEISItems(); page != null; page = _service.getEISItems()) {
      messaging.sendObjectToQueue(getAsXML(process(page)));
    }
  }
}
