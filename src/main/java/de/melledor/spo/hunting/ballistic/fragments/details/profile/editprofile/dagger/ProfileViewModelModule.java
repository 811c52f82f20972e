package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.Module;

/**
 * Dagger module for the profile view model; this class body declares no provider methods.
 */
@Module
public class ProfileViewModelModule {
}
