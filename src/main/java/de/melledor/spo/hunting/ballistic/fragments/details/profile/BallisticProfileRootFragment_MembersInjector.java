package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;

public final class BallisticProfileRootFragment_MembersInjector implements MembersInjector<BallisticProfileRootFragment> {

    public BallisticProfileRootFragment_MembersInjector() {}

    /**
     * Does nothing, so the instance is left unchanged, even when null.
     */
    public void injectMembers(final BallisticProfileRootFragment instance) {
    }
}
