package de.melledor.spo.hunting.shared.common.exceptions;

import java.util.EnumSet;

/**
 * Validierungsexception, falls das Model nicht valide ist
 */
public class ValidationException extends Exception {
    public ValidationException(EnumSet violations) {
        // The message is the set's toString, e.g. "[A, B]"; null throws.
        super(violations.toString());
    }
}
