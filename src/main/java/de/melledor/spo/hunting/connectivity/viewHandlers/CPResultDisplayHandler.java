/*
 * Callback contract with two view actions: showing a result and dismissing it.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers;

public interface CPResultDisplayHandler {
    void showResult();

    void dismiss();
}
