package de.melledor.spo.hunting.cache;

/**
 * Has no members, so nothing can read binding ids from this class.
 */
public class BR {
}
