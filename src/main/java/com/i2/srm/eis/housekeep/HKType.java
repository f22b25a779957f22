package com.i2.srm.eis.housekeep;

/**
 * The kinds of housekeeping an HKEvent asks for.
 */
public class HKType {
  /** Clean the staging table of one job. */
  public static final int STAGINGTABLEFORAJOBID = 1;
}
