/*
 * Declares a Dagger subcomponent, tied to BallisticCalculationScope, that injects one
 * CalculationAdvertisementFragment; its nested factory builds a fresh subcomponent for each
 * fragment instance passed to it.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment;

@Module
public abstract class BallisticCalculationInjector_CalculationAdvertisement {

    /**
     * Bindings under this scope are held once per subcomponent, which means once per injected
     * fragment.
     */
    @BallisticCalculationScope
    @Subcomponent
    public interface CalculationAdvertisementFragmentSubcomponent
            extends AndroidInjector<CalculationAdvertisementFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CalculationAdvertisementFragment> {
        }
    }
}
