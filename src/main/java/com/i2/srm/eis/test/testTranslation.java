/*
 * Runs TranslationService.translateHeader on a request context built for one event name. It prints
 * the CIS header, BDD property and staging column of each translated row side by side. The request
 * context wraps an EISContext whose item header starts empty, and the lists are read back through
 * eisRC after the call. main closes the TranslationService connection once translate returns.
 */
package com.i2.srm.eis.test;

import com.i2.explore.xdapi.XDConnection;
import com.i2.srm.eis.engine.entities.EISBaseContext;
import com.i2.srm.eis.engine.entities.EISContext;
import com.i2.srm.eis.engine.entities.EISItemHeader;
import com.i2.srm.eis.engine.entities.EISRequestContext;
import com.i2.srm.eis.translationservice.TranslationService;

import java.util.ArrayList;

// to test Translation API calls
public class testTranslation
{
    
    private static XDConnection connection = null;
    private static String configFile = null; 
    private static String userName = null;
    private static String password = null;
    private TranslationService ts;
    private EISBaseContext eisrc;
    private EISContext eisc;
    
    public static void translate (String sEventName) 
    {
    	ArrayList alHeaders = new ArrayList();
        // The event name is the only input, and the reference id "EIS" and job id "2803" are
        // fixed.
        EISContext eisC = new EISContext(sEventName);
        eisC.setReferenceID("EIS");
        eisC.setJobID("2803");
        EISItemHeader eisih = new EISItemHeader();
        eisC.setItemHeader(eisih);
        EISRequestContext eisRC = new EISRequestContext(eisC);
        
        System.out.println("AFTER TRANSLATION");

        try {
         

          TranslationService ts = TranslationService.getInstance();
		// Now the EISRequestContext contains the CIS Headers and the
          // corresponding BDD Props etc. You can access them from there
          ts.translateHeader(eisRC);

          ArrayList alCisHeaders = eisRC.getEISContext().getItemHeader().getCISHeaders();
          // A null CIS list leaves the count at 0, so the loop below is skipped after the message.
          int iCisHeaders = 0;
          if (alCisHeaders != null) {
              iCisHeaders = alCisHeaders.size();
          }
          else {
            System.out.println("cisheaders list NULL from eisRequestContext's EISItemHeader object!!!");
          }
          // The index i is applied to all three lists, so the BDD and staging lists need at least
          // as many entries as the CIS list. For example, 5 CIS headers with 4 staging columns
          // throw IndexOutOfBoundsException on the fifth row, and the catch below prints it.
          for( int i=0;i<iCisHeaders;i++)
          {
              System.out.print("CISHEADERS:"+eisRC.getEISContext().getItemHeader().getCISHeaders().get(i).toString()+"\t");
              System.out.print("BDDPROPS:"+eisRC.getEISContext().getItemHeader().getBDDHeaders().get(i).toString()+"\t");
              System.out.print("STAGINGCOLUMNS:"+eisRC.getEISContext().getItemHeader().getStagingHeaders().get(i).toString()+"\n");
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

    }
    
    /**
     * Main function for testing the translation utility
	 * @param	args	not used
	 **/
    public static void main(String[] args)
    {
        translate("SyncItemMasterOut");
        
        // close the connection once translation is done
        try {
          // translate catches its own exceptions, so this close runs after every call to it.
          TranslationService.getInstance().closeConnection();
        }
        catch (Exception e){
          System.out.println(e.getMessage());
        }

    }
}
