/*
 * Swipe callback whose direction is only vertical, UP or DOWN.
 */
package de.melledor.spo.hunting.shared.callbacks;

public interface CardCallback {
    void onSwipe(Direction direction);

    enum Direction {
        UP, DOWN
    }
}
