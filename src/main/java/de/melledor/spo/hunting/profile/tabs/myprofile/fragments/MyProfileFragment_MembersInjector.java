package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override
    public void injectMembers(MyProfileFragment instance) {}
}
