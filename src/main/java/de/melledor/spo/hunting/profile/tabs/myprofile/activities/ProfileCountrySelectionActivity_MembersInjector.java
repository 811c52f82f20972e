package de.melledor.spo.hunting.profile.tabs.myprofile.activities;

import dagger.MembersInjector;

public final class ProfileCountrySelectionActivity_MembersInjector implements MembersInjector<ProfileCountrySelectionActivity> {

    /**
     * Writes no fields, so the activity stays exactly as constructed.
     */
    @Override
    public void injectMembers(ProfileCountrySelectionActivity instance) {}
}
