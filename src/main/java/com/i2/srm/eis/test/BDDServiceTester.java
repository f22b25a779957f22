/*
 * Exercises the business data definition service from the command line. It validates a fixed fake
 * name and a fixed real name, lists all definition IDs and clears the cache. It then loads the
 * definition named by the single argument and prints its leaf properties with their required flag.
 * Any EISException ends the run and is printed.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.bddservice.BDDIfc;
import com.i2.srm.eis.bddservice.BDDLeafIfc;
import com.i2.srm.eis.bddservice.BDDPointerIfc;
import com.i2.srm.eis.bddservice.BDDPropertyIfc;
import com.i2.srm.eis.bddservice.BDDService;
import com.i2.srm.eis.engine.errorhandler.EISException;

public class BDDServiceTester {

  public static void main(String[] args) {
    // Exactly one argument, the definition ID, is required; otherwise only the usage line is
    // printed.
    if (args.length != 1 ) {
      System.out.println("Usage: java BDDServiceTester <BDD ID>");
      return;
    }
    try {
      //false test --> fake test
      System.out.println("\nfalse = " 
          + BDDService.validateBusinessDataDefinition("Fake name"));
      //true test
      System.out.println("true = " 
          + BDDService.validateBusinessDataDefinition("Accessory"));
      
      // Get BDD IDs
      String [] bddIDs = BDDService.getBusinessDataDefinitionIDs();
      System.out.println("\nBDD IDs");
      System.out.println("-------");
      for (int i=0;i<bddIDs.length;i++) System.out.println(bddIDs[i]);

      System.out.print("\nTesting clearing of caches ...");
      BDDService.clearCache();
      System.out.println(" Done");
      
      System.out.print("\nTesting creation of BDD object ...");
      // This runs before validation, so if the lookup throws EISException for an unknown ID,
      // everything after it is skipped and the catch below prints the error.
      BDDIfc bdd = BDDService.getBusinessDataDefinition(args[0]);
      System.out.println(" Done\n");
      
      if (BDDService.validateBusinessDataDefinition(args[0]) == true) {
        bdd = BDDService.getBusinessDataDefinition(args[0]);
        System.out.println("No. of BDDProperties: " + bdd.getProperties().length);
        System.out.println("No. of reference properties: " + bdd.getReferencePointerProperties().length);
        System.out.println();
        BDDLeafIfc[] bddProperties = bdd.getProperties();
        for (int i=0;i<bddProperties.length; i++) {
          System.out.println(bddProperties[i].getBusinessDataPropertyID());
          System.out.println(bddProperties[i].isRequired());
        }
      }
    } catch (EISException eisE) {
      System.out.println(eisE);
    }
  }

  
  // Recursively print the pointer tree
  private static void displayPtr(BDDPointerIfc ptr) {
    BDDPropertyIfc[] props = ptr.getPropertiesUnderPointer();
    for (int i=0;i<props.length;i++) {
      System.out.println(props[i].getPropertyID());
      // Pointer properties are walked depth first, so a child's ID prints before its next
      // sibling's and the output follows tree order.
      if (props[i].isPointerProperty()) {
        displayPtr((BDDPointerIfc)props[i]);
      }
    }
  }
  
  
}
