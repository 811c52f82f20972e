package de.melledor.spo.hunting.voting;

/**
 * Binding property ids of this module, as its mapper's InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
