/*
 * Carries one request's state between the EIS components: the event name fixed at construction,
 * plus mutable settings for BDD, job, operation, item counts, export and search criteria. Each
 * getter returns the field as stored; getSearchCriteria and getItemHeader hand out the live
 * objects, so changes through them show in the context.
 */
package com.i2.srm.eis.engine.entities;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the EIS knows of one request: its event, BDD, job, operation, export criteria and
 * item header.
 */
public class EISContext implements Serializable {
  /**
   * Fixed by the constructor; no setter exists.
   */
  private String _eventName;
  private String _bddName;
  private String _referenceID;
  private String _jobID;
  private String _operation;
  private String _userName;
  private boolean _sequenceProcess;
  private int _totalItemCount;
  private String _exportClass;
  private String _exportConfig;
  private String _exportSearchPattern;
  private HashMap _searchCriteria = new HashMap();
  /**
   * Null until set; ExportService creates one when it finds none.
   */
  private EISItemHeader _itemHeader;

  public EISContext(String eventName) {
    _eventName = eventName;
  }

  public String getEventName() {
    return _eventName;
  }

  public String getBDDName() {
    return _bddName;
  }

  public void setBDDName(String bddName) {
    _bddName = bddName;
  }

  public void setReferenceID(String referenceID) {
    _referenceID = referenceID;
  }

  public String getJobID() {
    return _jobID;
  }

  public void setJobID(String jobID) {
    _jobID = jobID;
  }

  public String getOperation() {
    return _operation;
  }

  public void setOperation(String operation) {
    _operation = operation;
  }

  public String getUserName() {
    return _userName;
  }

  public boolean isSequenceProcess() {
    return _sequenceProcess;
  }

  public int getTotalItemCount() {
    return _totalItemCount;
  }

  public void setTotalItemCount(int totalItemCount) {
    _totalItemCount = totalItemCount;
  }

  public String getExportClass() {
    return _exportClass;
  }

  public String getExportConfig() {
    return _exportConfig;
  }

  public String getExportSearchPattern() {
    return _exportSearchPattern;
  }

  /**
   * Sets all three export fields together, so a call with a null argument clears that field.
   */
  public void setExportCriteria(String exportClass, String exportConfig, String searchPattern) {
    _exportClass = exportClass;
    _exportConfig = exportConfig;
    _exportSearchPattern = searchPattern;
  }

  /** BDD property id (TABLE : COLUMN) to the pattern its value must be like. */
  public HashMap getSearchCriteria() {
    // Returns the map itself, not a copy.
    return _searchCriteria;
  }

  public void addSearchCriteria(String propertyID, String pattern) {
    // Adding the same property id again replaces its earlier pattern.
    _searchCriteria.put(propertyID, pattern);
  }

  public EISItemHeader getItemHeader() {
    return _itemHeader;
  }

  public void setItemHeader(EISItemHeader itemHeader) {
    _itemHeader = itemHeader;
  }
}
