package com.i2.srm.eis.engine.entities;

import java.util.Collection;

/**
 * The context a service runs in: the EISContext, the service order and the ids of the items.
 */
public class EISServiceContext extends EISBaseContext {
  private EISServiceOrder _serviceOrder;
  private Collection _itemIds;

  public EISServiceContext(EISContext eisContext) {
    super(eisContext);
  }

  public EISServiceOrder getServiceOrder() {
    return _serviceOrder;
  }

  public void setServiceOrder(EISServiceOrder serviceOrder) {
    _serviceOrder = serviceOrder;
  }

  public Collection getItemIdsCollection() {
    return _itemIds;
  }

  public void setItemIdsCollection(Collection itemIds) {
    _itemIds = itemIds;
  }
}
