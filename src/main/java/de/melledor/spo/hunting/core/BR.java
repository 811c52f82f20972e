package de.melledor.spo.hunting.core;

/**
 * Binding property ids of this module, as its mapper's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;
}
