/*
 * Declares a Dagger Android subcomponent that injects SelteRiaRootFragment instances.
 * FragmentScope gives scoped bindings one instance per subcomponent, and so one per fragment.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_SelteRiaRootFragment {

    @FragmentScope
    @Subcomponent
    public interface SelteRiaRootFragmentSubcomponent extends AndroidInjector<SelteRiaRootFragment> {

        /**
         * The create call receives the fragment and builds its subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SelteRiaRootFragment> {}
    }
}
