package de.melledor.spo.hunting.profile.tabs.myprofile.fragments;

import dagger.MembersInjector;

public final class MyProfileFirstTimeFragment_MembersInjector implements MembersInjector<MyProfileFirstTimeFragment> {
    /**
     * Writes no fields, so the fragment stays exactly as constructed.
     */
    @Override
    public void injectMembers(MyProfileFirstTimeFragment instance) {}
}
