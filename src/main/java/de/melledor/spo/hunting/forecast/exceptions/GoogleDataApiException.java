/*
 * Checked exception holding only a message, passed unchanged to Exception.
 */
package de.melledor.spo.hunting.forecast.exceptions;

public class GoogleDataApiException extends Exception {
    public GoogleDataApiException(String message) {
        super(message);
    }
}
