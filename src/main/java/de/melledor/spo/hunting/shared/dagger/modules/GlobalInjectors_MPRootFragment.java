/*
 * Declares a Dagger Android subcomponent that injects MPRootFragment instances. FragmentScope
 * keeps scoped bindings alive once per subcomponent, which means once per injected fragment.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.products.fragments.MPRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_MPRootFragment {

    @FragmentScope
    @Subcomponent
    public interface MPRootFragmentSubcomponent extends AndroidInjector<MPRootFragment> {

        /**
         * The create call receives the fragment and builds its subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MPRootFragment> {}
    }
}
