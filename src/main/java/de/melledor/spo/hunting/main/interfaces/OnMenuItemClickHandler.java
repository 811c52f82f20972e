package de.melledor.spo.hunting.main.interfaces;

import de.melledor.spo.hunting.main.models.IMenuItem;

/**
 * Receives taps on the navigation drawer's rows.
 */
public interface OnMenuItemClickHandler {
    void onMenuItemClick(IMenuItem menuItem);
}
