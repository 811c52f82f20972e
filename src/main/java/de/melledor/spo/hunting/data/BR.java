package de.melledor.spo.hunting.data;

/**
 * Empty: this class defines no bindable field ids.
 */
public class BR {
}
