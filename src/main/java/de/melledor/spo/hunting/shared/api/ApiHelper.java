/*
 * Declares an empty class with no fields or methods.
 */
package de.melledor.spo.hunting.shared.api;

public class ApiHelper {
}
