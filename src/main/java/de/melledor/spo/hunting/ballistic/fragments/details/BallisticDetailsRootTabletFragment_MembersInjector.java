package de.melledor.spo.hunting.ballistic.fragments.details;

import dagger.MembersInjector;

public final class BallisticDetailsRootTabletFragment_MembersInjector implements MembersInjector<BallisticDetailsRootTabletFragment> {

    public BallisticDetailsRootTabletFragment_MembersInjector() {}

    /**
     * Does nothing, so the instance is left unchanged, even when null.
     */
    public void injectMembers(final BallisticDetailsRootTabletFragment instance) {
    }
}
