/*
 * Declares a Dagger Android subcomponent that injects SpeciesSelectionActivity instances. With
 * ActivityScope, each scoped binding is created once and reused within each activity's
 * subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.SpeciesSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_SpeciesSelectionActivity {

    @ActivityScope
    @Subcomponent
    public interface SpeciesSelectionActivitySubcomponent extends AndroidInjector<SpeciesSelectionActivity> {

        /**
         * Each create call takes one SpeciesSelectionActivity and returns a fresh subcomponent for
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SpeciesSelectionActivity> {}
    }
}
