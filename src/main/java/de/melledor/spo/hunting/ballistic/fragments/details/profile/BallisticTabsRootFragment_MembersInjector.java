package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import dagger.MembersInjector;

public final class BallisticTabsRootFragment_MembersInjector implements MembersInjector<BallisticTabsRootFragment> {

    public BallisticTabsRootFragment_MembersInjector() {}

    /**
     * Does nothing, so the instance is left unchanged, even when null.
     */
    public void injectMembers(final BallisticTabsRootFragment instance) {
    }
}
