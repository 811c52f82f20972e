package de.melledor.spo.hunting.profile.tabs.friends.fragments;

import dagger.MembersInjector;

public final class FriendsEditFragment_MembersInjector implements MembersInjector<FriendsEditFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override
    public void injectMembers(FriendsEditFragment instance) {}
}
