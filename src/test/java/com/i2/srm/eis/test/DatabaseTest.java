/*
 * JUnit tests that run the command-line testers, the BDD service, the file reader, header
 * translation and housekeeping against the test database. They check what each prints to the
 * captured console or leaves in the tables.
 */
package com.i2.srm.eis.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.i2.srm.eis.bddservice.BDDIfc;
import com.i2.srm.eis.bddservice.BDDService;
import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.entities.EISRequestContext;
import com.i2.srm.eis.housekeep.EISHouseKeep;
import com.i2.srm.eis.translationservice.TranslationService;
import com.i2.srm.eis.utils.FileToItemSetCreator;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The BDD service, the item master sync, the header translation and housekeeping.
 */
public class DatabaseTest extends DriverTest {
  /**
   * Expected multi-line output uses the platform separator, matching what println writes.
   */
  private static final String NL = System.lineSeparator();

  @Test
  public void bddServiceTesterPrintsTheBDD() {
    BDDServiceTester.main(new String[] {"Accessory"});
    String out = _console.toString();
    assertTrue(out.contains("false = false" + NL + "true = true"));
    assertTrue(out.contains("-------" + NL + "Accessory" + NL + "ItemMasterBDD" + NL));
    // Accessory is expected to print its BDD name, three properties and one reference pointer,
    // with each property id followed by a boolean line.
    assertTrue(out.contains("No. of BDDProperties: 3" + NL + "No. of reference properties: 1"));
    assertTrue(out.contains("CDM_INTERNAL_ITEM : CDM_ITEM_ID" + NL + "true" + NL
        + "CDM_INTERNAL_ITEM : CDM_DESCRIPTION" + NL + "false"));
  }

  @Test
  public void bddServiceRejectsUnknownIdsAndCachesUntilCleared() throws Exception {
    // An unknown id is reported in the output rather than thrown out of main.
    BDDServiceTester.main(new String[] {"Nope"});
    assertTrue(_console.toString().contains("EISException: Unknown BDD: Nope"));

    sql("INSERT INTO EIS_BDD_PROPERTY (BDD_ID, PROPERTY_ID, PROPERTY_ORDER) VALUES ('Cached', 'T : A', 1)");
    BDDIfc bdd = BDDService.getBusinessDataDefinition("Cached");
    sql("INSERT INTO EIS_BDD_PROPERTY (BDD_ID, PROPERTY_ID, PROPERTY_ORDER) VALUES ('Cached', 'T : B', 2)");
    // The second row was added after the first load, so the same cached object comes back; only
    // after clearCache does a reload see both rows.
    assertSame(bdd, BDDService.getBusinessDataDefinition("Cached"));
    BDDService.clearCache();
    assertEquals(2, BDDService.getBusinessDataDefinition("Cached").getProperties().length);
    sql("DELETE FROM EIS_BDD_PROPERTY WHERE BDD_ID = 'Cached'");

    // The first property under ItemMasterBDD's first reference pointer is the unit-of-measure
    // name.
    assertEquals("S_UOM_TABLE : S_UOM_NAME", BDDService.getBusinessDataDefinition("ItemMasterBDD")
        .getReferencePointerProperties()[0].getPropertiesUnderPointer()[0].getPropertyID());
  }

  @Test
  public void syncItemMasterReadsTheFileAndCreatesTheManager() throws Exception {
    SyncItemMaster.main(new String[] {"t3://localhost:7001", write("items.txt",
        "A100\tBolt\tHex bolt\tFERT\nA101\tNut\tHex nut\tROH\nA102\tWasher\tFlat washer\tHALB\n")});
    // The run with no arguments is expected to print usage right after the first run's Done.
    SyncItemMaster.main(new String[0]);
    assertTrue(_console.toString().contains("Initializing EISManager()" + NL + "Processing...." + NL
        + "Done" + NL + "Usage: "));
  }

  @Test
  public void fileItemsHaveOneValueAHeader() throws Exception {
    // The file has two lines for three headers: a and b fill X and Y and leave Z empty, c fills
    // only X, and the trailing newline adds no third item.
    EISItemSet items = new FileToItemSetCreator("Item Master", write("items.txt", "a\tb\nc\n"),
        new ArrayList(Arrays.asList(new String[] {"X", "Y", "Z"}))).createItemSet();
    assertEquals(2, items.getItemsCount());
    assertEquals("b", items.getItem(0).getItemValue(1));
    assertEquals("", items.getItem(1).getItemValue(2));
  }

  @Test
  public void testTranslationPrintsEachHeaderOfTheEvent() throws Exception {
    testTranslation.main(null);
    assertTrue(_console.toString().contains("CISHEADERS:ItemNumber\tBDDPROPS:CDM_INTERNAL_ITEM : "
        + "CDM_ITEM_ID\tSTAGINGCOLUMNS:ITEM_ID\n"));
    assertTrue(_console.toString().contains("CISHEADERS:UnitOfMeasure\t"));

    EISContext context = new EISContext("NoSuchEvent");
    context.setItemHeader(new EISItemHeader());
    TranslationService.getInstance().translateHeader(new EISRequestContext(context));
    // An event with no translation rows leaves the header's CIS list null.
    assertNull(context.getItemHeader().getCISHeaders());
  }

  @Test
  public void housekeepingRemovesOnlyFinishedJobsAndTheirStaging() throws Exception {
    // Job 122 is completed with two staging rows, 123 is running with one, and 124 is completed
    // with none.
    sql("DELETE FROM EIS_JOB; DELETE FROM EIS_STAGING;"
        + "INSERT INTO EIS_JOB VALUES (122, 'COMPLETED'), (123, 'RUNNING'), (124, 'COMPLETED');"
        + "INSERT INTO EIS_STAGING (JOB_ID, ITEM_ID) VALUES (122, 'A'), (122, 'B'), (123, 'C')");
    EISHKTest.main(null);
    // Only the running job and its staging row are expected to survive: 122's two staging rows go,
    // then jobs 122 and 124, now completed without staging rows, go too.
    assertEquals("123 RUNNING;", rows("SELECT * FROM EIS_JOB"));
    assertEquals("123 C;", rows("SELECT JOB_ID, ITEM_ID FROM EIS_STAGING"));
    assertTrue(_console.toString().contains("Housekeeping removed 2 staging rows"));

    // Job 125 is completed but still has a staging row, so cleanUpJobTable keeps it.
    sql("INSERT INTO EIS_JOB VALUES (125, 'COMPLETED'); INSERT INTO EIS_STAGING (JOB_ID) VALUES (125)");
    new EISHouseKeep().cleanUpJobTable();
    assertEquals("123;125;", rows("SELECT JOB_ID FROM EIS_JOB ORDER BY JOB_ID"));
  }
}
