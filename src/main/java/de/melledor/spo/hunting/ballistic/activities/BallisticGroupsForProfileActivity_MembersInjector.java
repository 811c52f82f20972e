package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class BallisticGroupsForProfileActivity_MembersInjector implements MembersInjector<BallisticGroupsForProfileActivity> {
    @Override
    public void injectMembers(BallisticGroupsForProfileActivity instance) {
    }
}
