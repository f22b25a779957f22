/*
 * Runs the export drivers against a catalog loaded once into CDM_INTERNAL_ITEM. Console transports
 * are checked through _console, queue transports through a receiver opened with listen before the
 * driver runs, and the file transport through the file it is handed. Most checks count the item-id
 * element with split: a marker found n times, not at the very end, splits the text into n+1
 * pieces.
 */
package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISServiceContext;
import com.i2.srm.eis.exportservice.ExportService;

import javax.jms.QueueReceiver;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Exports through each transport, and the plug-ins through the example.
 */
public class ExportTest extends DriverTest {
  /**
   * Start of each exported item-id element; the tests append an id and sometimes "</value>" or "<"
   * to pin a single item.
   */
  private static final String ID = "<value header=\"CDM_INTERNAL_ITEM : CDM_ITEM_ID\">";

  /** 150 catalog items P1..P150, more than a page of 100, and one that matches no pattern. */
  @BeforeClass
  public static void loadCatalog() throws Exception {
    // SYSTEM_RANGE(1, 150) yields X from 1 to 150, giving P1 to P150 named "Part X". MERGE keeps
    // the load repeatable when the rows already exist. Q1 falls outside the pattern P%.
    sql("MERGE INTO CDM_INTERNAL_ITEM SELECT 'P' || X, 'Part ' || X, NULL, 'FERT' FROM "
        + "SYSTEM_RANGE(1, 150); MERGE INTO CDM_INTERNAL_ITEM VALUES ('Q1', 'Other', NULL, 'ROH')");
  }

  static String[] args(String transport, String pattern) {
    // The same fixed arguments for every transport, with the transport first and the search
    // pattern last.
    return new String[] {transport, "Accessory", "Item Master", "default", "Sync", pattern};
  }

  @Test
  public void sendExportsTheFileOnceToTheOutboundQueue() throws Exception {
    QueueReceiver receiver = listen("jms_outbound_queue");
    TestExportService.main(new String[] {"send", "ItemMasterBDD", "Item Master", "Sync",
        write("items.txt", "A100\tBolt\tHex bolt\tEA\tFERT\tG1\tORG1\nA101\tNut\n")});
    String xml = (String) receive(receiver);
    assertTrue(xml.contains(ID + "A100</value>"));
    assertTrue(xml.contains("S_UOM_TABLE : S_UOM_NAME\">EA</value>"));
    assertTrue(xml.contains(ID + "A101</value>"));
    // A second message within 500 ms would mean the file was exported twice.
    assertNull(receiver.receive(500));
  }

  @Test
  public void rrPrintsEveryMatchingItemOnceAcrossPages() {
    TestExportService.main(args("rr", "P%"));
    String xml = _console.toString();
    // 151 pieces means the 150 P items appear 150 times in all, with no item lost or repeated at
    // the page break after 100.
    assertEquals(151, xml.split(ID + "P").length);
    // "P150<" matches only the last item, not P1 or P15, so 2 pieces means it appears exactly
    // once.
    assertEquals(2, xml.split(ID + "P150<").length);
    assertTrue(xml.contains("\">Part 7</value>") && !xml.contains("Q1"));
  }

  @Test
  public void bbPrintsEachPageOfMaps() {
    // In LIKE, "_" matches one character, so P1_ selects P10 to P19. Eleven pieces means ten
    // separators, one per map.
    TestExportService.main(args("bb", "P1_"));
    String out = _console.toString();
    assertTrue(out.contains("CDM_INTERNAL_ITEM : CDM_ITEM_ID=P10"));
    assertEquals(11, out.split("-------").length);
    assertTrue(out.endsWith("get the next page" + System.lineSeparator() + "Done" + System.lineSeparator()));
  }

  @Test
  public void publishSendsEachPageToTheOutboundQueue() throws Exception {
    QueueReceiver receiver = listen("jms_outbound_queue");
    TestExportService.main(args("publish", "P%"));
    // The first message must hold the first page of 100 items (101 pieces), and the second the
    // remaining 50.
    assertEquals(101, ((String) receive(receiver)).split(ID).length);
    assertEquals(51, ((String) receive(receiver)).split(ID).length);
  }

  @Test
  public void fileTransportKeepsEveryPage() throws Exception {
    EISContext context = new EISContext("Sync");
    context.setBDDName("Accessory");
    context.addSearchCriteria("CDM_INTERNAL_ITEM : CDM_ITEM_ID", "P%");
    FileTransport transport = new FileTransport();
    String out = write("pages.xml", "");
    transport.setFile(out);
    new ExportService(transport).process(new EISServiceContext(context), null);
    // All 150 items must be in the file, so the second page cannot have replaced the first.
    assertEquals(151, read(out).split(ID + "P").length);
  }

  @Test
  public void exampleRunsThePluginsExportsAndPostsTheContext() throws Exception {
    QueueReceiver receiver = listen("jms_testservice_queue");
    String out = write("out.xml", "");
    PluginExample.main(new String[] {write("items.txt", "A100\tBolt\tFERT\tEA\nA101\tNut\tROH\tEA\n"), out});
    assertTrue(_console.toString().contains("Event name: SyncItemMasterOut"));
    assertTrue(_console.toString().contains("Item(1): A101, Nut, ROH, EA, "));
    assertTrue(_console.toString().contains("TestService:process():: Item Ids->[A100, A101]"));
    assertTrue(read(out).contains(ID + "A101</value>"));
    // The posted service context must carry job ID "1".
    assertEquals("1", ((EISServiceContext) receive(receiver)).getEISContext().getJobID());
  }
}
