/*
 * Declares an empty public class with no fields or methods.
 */
package de.melledor.spo.hunting.shared.helpers;

public class ValidationHelper {
}
