/*
 * Declares a dagger.android subcomponent under NestedFragmentScope that injects a
 * MyProfileEditFragment through its nested factory.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class ProfileInjectors_ProfileEditMyProfileFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface MyProfileEditFragmentSubcomponent extends AndroidInjector<MyProfileEditFragment> {
        /**
         * Create takes the fragment instance and binds it, so the subcomponent can hand that
         * fragment to any provider that needs it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProfileEditFragment> {}
    }
}
