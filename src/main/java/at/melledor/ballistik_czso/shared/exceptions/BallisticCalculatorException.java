package at.melledor.ballistik_czso.shared.exceptions;

/**
 * A calculation failed; the cause is the error the calculator ran into.
 */
public class BallisticCalculatorException extends Exception {

    public BallisticCalculatorException(Throwable cause) {
        super(cause);
    }
}
