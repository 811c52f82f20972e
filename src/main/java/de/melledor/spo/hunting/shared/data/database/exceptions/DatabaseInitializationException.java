/*
 * Unchecked exception that carries no message or cause.
 */
package de.melledor.spo.hunting.shared.data.database.exceptions;

public class DatabaseInitializationException extends RuntimeException { }
