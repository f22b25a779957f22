/*
 * Loads eis.properties from the classpath root once, when the class is first initialized, and
 * answers every lookup from that one Properties object.
 */
package com.i2.srm.eis.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The EIS settings, read once from eis.properties on the classpath.
 */
public class PropertiesHelper {
  private static Properties _properties = new Properties();

  static {
    try (InputStream is = PropertiesHelper.class.getResourceAsStream("/eis.properties")) {
      _properties.load(is);
    } catch (Exception e) {
      // When the file is missing, the program goes on with no settings, and getProperty returns
      // null for each key.
      System.out.println("Can't read eis.properties. Make sure it is in the CLASSPATH");
    }
  }

  public static String getProperty(String key) {
    return _properties.getProperty(key);
  }
}
