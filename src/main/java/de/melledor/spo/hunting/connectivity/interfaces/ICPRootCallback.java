/*
 * Defines a callback with a single onRootEvent notification that takes no arguments.
 */
package de.melledor.spo.hunting.connectivity.interfaces;

public interface ICPRootCallback {
    void onRootEvent();
}
