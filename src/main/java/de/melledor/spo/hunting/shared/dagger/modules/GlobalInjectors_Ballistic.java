/*
 * Dagger module that hosts the subcomponent dagger.android uses to inject BallisticRootFragment.
 * Bindings marked FragmentScope are kept once per subcomponent, which means once per injected
 * fragment.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment;
import de.melledor.spo.hunting.shared.dagger.scopes.FragmentScope;

@Module
public abstract class GlobalInjectors_Ballistic {
    /**
     * This is the subcomponent to inject what <code>BallisticRootFragment</code>.
     */
    @FragmentScope
    @Subcomponent()
    public interface BallisticRootFragmentSubcomponent extends AndroidInjector<BallisticRootFragment>
    {
        /**
         * Dagger implements create, which takes the fragment instance and returns a new
         * subcomponent to inject it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BallisticRootFragment> {}
    }
}
