/*
 * Checks that the asynchronous housekeeping driver posts an HKEvent for job 103, with the receiver
 * opened before the driver runs.
 */
package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;

import com.i2.srm.eis.housekeep.HKEvent;

import javax.jms.QueueReceiver;

import org.junit.Test;

/**
 * The housekeeping event on its queue.
 */
public class MessagingTest extends DriverTest {

  @Test
  public void eisHKAyncTestPostsTheEventOfJob103() throws Exception {
    QueueReceiver receiver = listen("jms_housekeep_queue");
    EISHKAyncTest.main(null);
    assertEquals(103, ((HKEvent) receive(receiver)).getJobID());
  }
}
