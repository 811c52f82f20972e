package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile;

import dagger.MembersInjector;

/**
 * injectMembers is empty, so this fragment receives no injected fields.
 */
public final class BallisticAddPhotoFragment_MembersInjector
        implements MembersInjector<BallisticAddPhotoFragment> {

    @Override
    public void injectMembers(BallisticAddPhotoFragment instance) {
    }
}
