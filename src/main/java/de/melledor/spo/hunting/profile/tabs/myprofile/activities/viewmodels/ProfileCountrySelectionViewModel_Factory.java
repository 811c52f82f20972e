package de.melledor.spo.hunting.profile.tabs.myprofile.activities.viewmodels;

import dagger.internal.Factory;

/**
 * Raw Factory, so get() is typed Object and callers must cast.
 */
public final class ProfileCountrySelectionViewModel_Factory implements Factory {

    @Override public final Object get() {
        throw null;
    }

}
