/*
 * Declares an empty interface that has no methods to implement.
 */
package de.melledor.spo.hunting.connectivity.interfaces;

public interface CPHowToConnectCallback {
}
