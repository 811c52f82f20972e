package de.melledor.spo.hunting.profile.fragments;

import dagger.MembersInjector;

public final class ProfileRootFragment_MembersInjector implements MembersInjector<ProfileRootFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override public void injectMembers(ProfileRootFragment instance) {}
}
