package de.melledor.spo.hunting.voting;

/**
 * Holds binding variable ids for this module; it declares no fields.
 */
public class BR {
}
