package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;

/**
 * injectMembers is empty, so this fragment receives no injected fields.
 */
public final class BallisticEditProfileFragment_MembersInjector
        implements MembersInjector<BallisticEditProfileFragment> {

    @Override
    public void injectMembers(BallisticEditProfileFragment instance) {
    }
}
