/*
 * Hook a component implements to take part in back-press handling, returning a boolean.
 */
package de.melledor.spo.hunting.shared.callbacks;

public interface OnBackPressedListener {
    boolean handleBackPressed();
}
