package com.i2.explore.xdapi;

/**
 * Stand-in for i2 Explore's XD API connection: testTranslation declares one and calls nothing.
 */
public class XDConnection {
}
