package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

public final class MyProfileRootFragment_MembersInjector implements MembersInjector<MyProfileRootFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override public void injectMembers(MyProfileRootFragment instance) {}
}
