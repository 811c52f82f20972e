package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

public final class MyProfileEditFragment_MembersInjector implements MembersInjector<MyProfileEditFragment> {

    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override
    public void injectMembers(MyProfileEditFragment instance) {}
}
