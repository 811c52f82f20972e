/*
 * Reports user actions on an entry in a ballistic profile list: selection, a toggle together with
 * whether adding is allowed, and removal.
 */
package de.melledor.spo.hunting.ballistic.interfaces;

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;

public interface BallisticEntriesCallback {

    void onEntrySelected(IBallisticProfileModel ballistic);
    void onEntryToggled(IBallisticProfileModel ballistic, boolean allowAdd);
    void onEntryRemoved(IBallisticProfileModel ballistic);

}
