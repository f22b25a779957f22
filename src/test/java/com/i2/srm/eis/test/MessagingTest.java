package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;

import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.housekeep.HKEvent;

import javax.jms.QueueReceiver;

import org.junit.Test;

/**
 * Jobs 10 and 20: messages on the housekeeping and test-service queues.
 */
public class MessagingTest extends DriverTest {

  @Test
  public void eisHKAyncTestPostsTheEventOfJob103() throws Exception {
    QueueReceiver receiver = listen("jms_housekeep_queue");
    EISHKAyncTest.main(null);
    assertEquals(103, ((HKEvent) receive(receiver)).getJobID());
  }

  @Test
  public void testServiceQueueCarriesTheServiceContext() throws Exception {
    QueueReceiver receiver = listen("jms_testservice_queue");
    new TestServiceQueue().postDummyServiceMessage(new EISServiceContext(new EISContext("Sync")));
    assertEquals("Sync", ((EISServiceContext) receive(receiver)).getEISContext().getEventName());
  }
}
