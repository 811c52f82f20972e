/*
 * Declares a Dagger subcomponent, tied to BallisticCalculationScope, that injects one
 * BallisticShotPicturesFragment; its nested factory creates a new subcomponent per fragment
 * instance handed to it.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.BallisticShotPicturesFragment;

@Module
public abstract class BallisticCalculationInjector_ShotPictures {

    @Subcomponent
    @BallisticCalculationScope
    public interface BallisticShotPicturesFragmentSubcomponent extends AndroidInjector<BallisticShotPicturesFragment> {

        /**
         * The factory takes the fragment itself as its single input.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BallisticShotPicturesFragment> {
        }
    }
}
