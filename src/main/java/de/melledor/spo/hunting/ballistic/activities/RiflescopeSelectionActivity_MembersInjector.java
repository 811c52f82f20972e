package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class RiflescopeSelectionActivity_MembersInjector implements MembersInjector<RiflescopeSelectionActivity> {
    @Override
    public void injectMembers(RiflescopeSelectionActivity instance) {
    }
}
