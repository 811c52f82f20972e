package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class BallisticProfileSearchActivity_MembersInjector implements MembersInjector<BallisticProfileSearchActivity> {
    @Override
    public void injectMembers(BallisticProfileSearchActivity instance) {
    }
}
