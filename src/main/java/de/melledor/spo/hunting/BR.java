package de.melledor.spo.hunting;

/**
 * Declares no members, so this module defines no binding property ids.
 */
public class BR {
}
