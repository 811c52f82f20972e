package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;

/**
 * Injects nothing: injectMembers leaves the instance unchanged.
 */
public final class BallisticProfileSharingFragment_MembersInjector implements MembersInjector<BallisticProfileSharingFragment> {

    @Override
    public void injectMembers(BallisticProfileSharingFragment instance) {

    }
}
