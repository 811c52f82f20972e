/*
 * Notifies a listener when ballistic entries are added or removed.
 */
package de.melledor.spo.hunting.ballistic.interfaces.handlers;

public interface BallisticsHandler {

    void onBallisticsAdded();
    void onBallisticsRemoved();

}
