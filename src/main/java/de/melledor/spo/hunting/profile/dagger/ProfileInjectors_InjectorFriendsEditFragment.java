/*
 * Declares a dagger.android subcomponent under NestedFragmentScope that injects a
 * FriendsEditFragment.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedFragmentScope;

@dagger.Module
public abstract class ProfileInjectors_InjectorFriendsEditFragment {
    /**
     * A scoped binding in this subcomponent is shared only by the objects injected into the same
     * fragment.
     */
    @Subcomponent
    @NestedFragmentScope
    public interface FriendsEditFragmentSubcomponent extends AndroidInjector<FriendsEditFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FriendsEditFragment> {}
    }
}
