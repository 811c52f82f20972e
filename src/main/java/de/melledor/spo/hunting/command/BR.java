package de.melledor.spo.hunting.command;

/**
 * Has no members, so nothing can read binding ids from this class.
 */
public class BR {
}
