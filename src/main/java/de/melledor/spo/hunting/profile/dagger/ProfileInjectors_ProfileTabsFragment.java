/*
 * Declares a dagger.android subcomponent under NestedFragmentScope that injects a
 * ProfileTabsFragment.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.fragments.ProfileTabsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class ProfileInjectors_ProfileTabsFragment {
    @Subcomponent
    @NestedFragmentScope
    public interface ProfileTabsFragmentSubcomponent extends AndroidInjector<ProfileTabsFragment> {
        /**
         * The fragment passed to create is bound as an instance, so bindings resolved in this
         * subcomponent can depend on that ProfileTabsFragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileTabsFragment> {}
    }
}
