package com.i2.srm.eis.housekeep;

import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.utils.MessagingInterface;

/**
 * Posts housekeeping events to the housekeeping queue, to be carried out asynchronously.
 */
public class HouseKeepQ extends MessagingInterface {

  public void postMessage(HKEvent event) throws EISException {
    init("jms_housekeep_queue");
    sendObjectToQueue(event);
  }
}
