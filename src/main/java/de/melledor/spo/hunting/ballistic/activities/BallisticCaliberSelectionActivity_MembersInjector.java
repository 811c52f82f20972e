package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class BallisticCaliberSelectionActivity_MembersInjector implements MembersInjector<BallisticCaliberSelectionActivity> {
    @Override
    public void injectMembers(BallisticCaliberSelectionActivity instance) {
    }
}
