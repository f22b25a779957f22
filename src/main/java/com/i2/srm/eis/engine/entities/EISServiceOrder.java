package com.i2.srm.eis.engine.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The names of the services to run, in order.
 */
public class EISServiceOrder implements Serializable {
  private ArrayList _serviceNames;

  public EISServiceOrder(ArrayList serviceNames) {
    _serviceNames = serviceNames;
  }

  public String getFirstService() {
    return getNextServiceName(null);
  }

  /** The service after the given one; null after the last. */
  public String getNextServiceName(String serviceName) {
    int next = _serviceNames.indexOf(serviceName) + 1;
    return next < _serviceNames.size() ? (String) _serviceNames.get(next) : null;
  }
}
