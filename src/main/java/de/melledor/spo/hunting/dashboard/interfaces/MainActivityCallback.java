/*
 * Callback through which a chosen IMainSectionFragment is reported to its listener.
 */
package de.melledor.spo.hunting.dashboard.interfaces;

public interface MainActivityCallback {

    void onMainSectionSelected(IMainSectionFragment selectedFragment);
}
