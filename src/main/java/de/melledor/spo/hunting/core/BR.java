package de.melledor.spo.hunting.core;

/**
 * Declares no binding variable ids; the only id the mapper knows is 0, named _all.
 */
public class BR {
}
