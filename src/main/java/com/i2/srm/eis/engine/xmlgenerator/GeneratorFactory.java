/*
 * Hands out one shared factory that makes a fresh DocumentGenerator on each call, since each
 * generator keeps its own document.
 */
package com.i2.srm.eis.engine.xmlgenerator;

/**
 * Makes the document generators.
 */
public class GeneratorFactory {
  private static GeneratorFactory _instance = new GeneratorFactory();

  public static GeneratorFactory getInstance() {
    return _instance;
  }

  public DocumentGenerator createGenerator() {
    return new DocumentGenerator();
  }
}
