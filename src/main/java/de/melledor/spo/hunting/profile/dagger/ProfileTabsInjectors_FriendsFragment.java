/*
 * Declares a dagger.android subcomponent under NestedTwiceFragmentScope that injects a
 * FriendsFragment.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedTwiceFragmentScope;

@dagger.Module
public abstract class ProfileTabsInjectors_FriendsFragment {
    /**
     * Each injected FriendsFragment gets its own subcomponent, so two fragment instances never
     * share a binding under this scope.
     */
    @Subcomponent
    @NestedTwiceFragmentScope
    public interface FriendsFragmentSubcomponent extends AndroidInjector<FriendsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FriendsFragment> {}
    }
}
