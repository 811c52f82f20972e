package de.melledor.spo.hunting.ballistic.activities;

import dagger.MembersInjector;

/**
 * Injects nothing; injectMembers leaves the instance unchanged.
 */
public final class BallisticBulletSelectionActivity_MembersInjector implements MembersInjector<BallisticBulletSelectionActivity> {
    @Override
    public void injectMembers(BallisticBulletSelectionActivity instance) {
    }
}
