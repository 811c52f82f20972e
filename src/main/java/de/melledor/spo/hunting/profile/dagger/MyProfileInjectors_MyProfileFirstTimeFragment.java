/*
 * Declares a dagger.android subcomponent that injects a MyProfileFirstTimeFragment and is scoped
 * with NestedThriceFragmentScope.
 */
package de.melledor.spo.hunting.profile.dagger;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileFirstTimeFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.NestedThriceFragmentScope;

@dagger.Module
public abstract class MyProfileInjectors_MyProfileFirstTimeFragment {
    /**
     * A binding under this scope lives once per subcomponent, and the factory creates one
     * subcomponent for each fragment it injects.
     */
    @Subcomponent
    @NestedThriceFragmentScope
    public interface MyProfileFirstTimeFragmentSubcomponent extends AndroidInjector<MyProfileFirstTimeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyProfileFirstTimeFragment> {}
    }
}
