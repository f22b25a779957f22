package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISRequestContext;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.engine.entities.EISServiceOrder;
import com.i2.srm.eis.engine.service.EISService;
import com.i2.srm.eis.exportservice.ExportService;
import com.i2.srm.eis.translationservice.TranslationService;
import com.i2.srm.eis.utils.FileToItemSetCreator;

import java.util.ArrayList;

/**
 * Does the EIS engine's part for the plug-ins: a SyncItemMasterOut service context and the
 * items of a file, SampleService and TestService run in that order, the items exported
 * through FileTransport, and the context posted with TestServiceQueue.
 */
public class PluginExample {

  /**
   * @param args the item file (item id, description, material type and unit of measure,
   *             tab-separated), the file to export to
   */
  public static void main(String[] args) throws Exception {
    EISContext context = new EISContext("SyncItemMasterOut");
    context.setBDDName("ItemMasterBDD");
    context.setJobID("1");
    context.setItemHeader(new EISItemHeader());
    TranslationService.getInstance().translateHeader(new EISRequestContext(context));
    EISItemSet items = new FileToItemSetCreator("Item Master", args[0],
        context.getItemHeader().getBDDHeaders()).createItemSet();
    context.setTotalItemCount(items.getItemsCount());

    EISServiceContext serviceContext = new EISServiceContext(context);
    ArrayList itemIds = new ArrayList();
    for (int i = 0; i < items.getItemsCount(); i++) {
      itemIds.add(items.getItem(i).getItemValue(0));
    }
    serviceContext.setItemIdsCollection(itemIds);
    ArrayList services = new ArrayList();
    services.add(SampleService.class.getName());
    services.add(TestService.class.getName());
    EISServiceOrder order = new EISServiceOrder(services);
    serviceContext.setServiceOrder(order);
    for (String name = order.getFirstService(); name != null; name = order.getNextServiceName(name)) {
      EISService service = (EISService) Class.forName(name).getDeclaredConstructor().newInstance();
      items = service.process(serviceContext, items);
    }

    FileTransport transport = new FileTransport();
    transport.setFile(args[1]);
    new ExportService(transport).process(serviceContext, items);
    new TestServiceQueue().postDummyServiceMessage(serviceContext);
    System.out.println("Exported to " + args[1] + "; service context posted to the test-service queue");
  }
}
