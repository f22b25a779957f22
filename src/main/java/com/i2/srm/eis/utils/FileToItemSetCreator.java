package com.i2.srm.eis.utils;

import com.i2.srm.eis.bddservice.BDDLeafIfc;
import com.i2.srm.eis.engine.entities.EISItem;
import com.i2.srm.eis.engine.entities.EISItemSet;
import com.i2.srm.eis.engine.errorhandler.EISException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads the items of a class from a file: one item a line, its values tab-separated in the
 * order of the headers; a value the line lacks is empty.
 */
public class FileToItemSetCreator {
  private String _fileName;
  private int _headerCount;

  public FileToItemSetCreator(String className, String fileName, BDDLeafIfc[] properties) {
    this(className, fileName, new ArrayList(Arrays.asList(properties)));
  }

  public FileToItemSetCreator(String className, String fileName, ArrayList headers) {
    _fileName = fileName;
    _headerCount = headers.size();
  }

  public EISItemSet createItemSet() throws EISException {
    EISItemSet itemSet = new EISItemSet();
    try (BufferedReader reader = new BufferedReader(new FileReader(_fileName))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        String[] values = line.split("\t", -1);
        EISItem item = new EISItem();
        for (int i = 0; i < _headerCount; i++) {
          item.addItemValue(i, i < values.length ? values[i] : "");
        }
        itemSet.addItem(item);
      }
    } catch (IOException e) {
      throw new EISException("Can't read the items of " + _fileName, e);
    }
    return itemSet;
  }
}
