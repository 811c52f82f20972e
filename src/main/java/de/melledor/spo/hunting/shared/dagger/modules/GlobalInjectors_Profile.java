/*
 * Declares a Dagger Android subcomponent that injects ProfileRootFragment instances. FragmentScope
 * keeps each scoped binding at one instance per subcomponent built for a fragment.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.profile.fragments.ProfileRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_Profile {

    @FragmentScope
    @Subcomponent
    public interface ProfileRootFragmentSubcomponent extends AndroidInjector<ProfileRootFragment> {

        /**
         * The create call receives the fragment and yields its injector.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileRootFragment> {}
    }

}
