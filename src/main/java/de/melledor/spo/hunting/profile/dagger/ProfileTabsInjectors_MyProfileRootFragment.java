/*
 * Declares a dagger.android subcomponent under NestedTwiceFragmentScope that injects a
 * MyProfileRootFragment through the nested factory.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProfileTabsInjectors_MyProfileRootFragment {
    @Subcomponent
    @NestedTwiceFragmentScope
    public interface MyProfileRootFragmentSubcomponent extends AndroidInjector<MyProfileRootFragment> {
        /**
         * Create receives the fragment being injected and binds it, so code inside this
         * subcomponent can request that fragment as a dependency.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProfileRootFragment> {}
    }
}
