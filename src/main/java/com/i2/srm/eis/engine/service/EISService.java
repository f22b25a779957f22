package com.i2.srm.eis.engine.service;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.errorhandler.EISException;

/**
 * A service of the EIS: it processes the items of a request in the service's context.
 */
public interface EISService {

  EISItemSet process(EISServiceContext serviceContext, EISItemSet items) throws EISException;
}
