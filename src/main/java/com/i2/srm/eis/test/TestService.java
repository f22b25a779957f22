/*
 * EISService stub that prints the job id and the item id collection from the service context. It
 * then returns the very item set reference it was given, without changing it.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.service.EISService;

public class TestService implements EISService {
	
	public EISItemSet process(EISServiceContext sContext, EISItemSet itemset) {
		
		System.out.println("TestService:process():: Item Set processing started in Test Service");
		System.out.println("TestService:process():: JobId->" + sContext.getEISContext().getJobID());
		System.out.println("TestService:process():: Item Ids->" + sContext.getItemIdsCollection());
		System.out.println("TestService:process():: Item Set processed in Test Service");
		
		return itemset;
	}
	
}
