/*
 * Listener for updated shooting conditions, plus a request to load data.
 */
package de.melledor.spo.hunting.ballistic.interfaces.handlers;

public interface ConditionsHandler {

    void onConditionsUpdated();
    void getData();

}
