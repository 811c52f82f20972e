package de.melledor.spo.hunting.shared;

/**
 * Declares no binding ids.
 */
public class BR {
}
