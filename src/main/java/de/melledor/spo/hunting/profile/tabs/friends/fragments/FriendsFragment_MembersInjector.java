package de.melledor.spo.hunting.profile.tabs.friends.fragments;

import dagger.MembersInjector;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override public void injectMembers(FriendsFragment instance) {}
}
