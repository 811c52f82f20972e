package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class BallisticBrandSelectionActivity_MembersInjector implements MembersInjector<BallisticBrandSelectionActivity> {
    @Override
    public void injectMembers(BallisticBrandSelectionActivity instance) {
    }
}
