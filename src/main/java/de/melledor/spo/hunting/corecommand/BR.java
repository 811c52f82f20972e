package de.melledor.spo.hunting.corecommand;

/**
 * Declares no members.
 */
public class BR {
}
