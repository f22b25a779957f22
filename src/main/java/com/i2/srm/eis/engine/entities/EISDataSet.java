package com.i2.srm.eis.engine.entities;

import java.util.ArrayList;

/**
 * Data read from a document: the BDD headers, and one row of values a transaction.
 */
public class EISDataSet implements java.io.Serializable {
  private ArrayList _bddHeaderList;
  private ArrayList _dataBuffer;

  public EISDataSet(ArrayList bddHeaderList, ArrayList dataBuffer) {
    _bddHeaderList = bddHeaderList;
    _dataBuffer = dataBuffer;
  }

  public ArrayList getBDDHeaderList() {
    return _bddHeaderList;
  }

  public ArrayList getDataBuffer() {
    return _dataBuffer;
  }
}
