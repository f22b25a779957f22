/*
 * Posts one housekeeping event to the housekeeping queue: type STAGINGTABLEFORAJOBID, argument
 * "oracle", job 103. If posting fails, the stack trace is printed.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.housekeep.HKEvent;
import com.i2.srm.eis.housekeep.HKType;
import com.i2.srm.eis.housekeep.HouseKeepQ;

public class EISHKAyncTest {
  public static void main(String[] args) {
    HKEvent hkEvent = new HKEvent(HKType.STAGINGTABLEFORAJOBID,"oracle");
    hkEvent.setJobID(103);
    HouseKeepQ hkQ = new HouseKeepQ();
    try {
      hkQ.postMessage(hkEvent);
    } catch(EISException eisE) {
      System.out.println("Exception is EISHKAsyncTest ...");
      eisE.printStackTrace();
    }
  }
}
