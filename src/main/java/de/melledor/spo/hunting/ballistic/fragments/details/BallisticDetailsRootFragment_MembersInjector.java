package de.melledor.spo.hunting.ballistic.fragments.details;

import dagger.MembersInjector;

public final class BallisticDetailsRootFragment_MembersInjector implements MembersInjector<BallisticDetailsRootFragment> {

    public BallisticDetailsRootFragment_MembersInjector() {}

    /**
     * Does nothing, so the instance is left unchanged, even when null.
     */
    public void injectMembers(final BallisticDetailsRootFragment instance) {
    }
}
