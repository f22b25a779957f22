/*
 * Drains item sets from the service and runs each through the inherited process step. Each result
 * is turned into XML and written to a file, ExportOutput.xml unless setFile named another.
 */
package com.i2.srm.eis.test;

import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;
import com.i2.srm.eis.transports.Transport;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Test transport that writes the exported items as XML to a file.
 */
public class FileTransport extends Transport {
    String filename="ExportOutput.xml";
    boolean append=false;

    public void setFile(String file) {
        filename=file;
    }

    public void process() throws EISException {
        try {
            EISItemSet itemset = _service.getEISItems();
            // The loop ends when the service returns null or an empty set; any exception is
            // printed and rethrown wrapped in an EISException.
            while(itemset!=null && itemset.getItemsCount()>0) {
                itemset = process(itemset);
                String xmldata = getAsXML(itemset);
                send(xmldata);
                itemset = _service.getEISItems();
            }
        } catch(Exception e){
            e.printStackTrace();
            throw new EISException("",e);
        }
    }

    private void send(String str) {
        try {

            PrintWriter pw = new PrintWriter(new FileOutputStream(filename,append));
            // The first write of an instance truncates the file and every later one appends, so
            // one run keeps all its XML in one file.
            append=true;
            pw.println(str);
            pw.close();
        } catch(FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        }
    }
}
