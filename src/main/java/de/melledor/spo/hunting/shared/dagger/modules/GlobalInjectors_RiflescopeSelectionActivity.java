/*
 * Declares a Dagger Android subcomponent that injects RiflescopeSelectionActivity instances. Under
 * ActivityScope, scoped bindings are shared only within the subcomponent built for a single
 * activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.ballistic.activities.RiflescopeSelectionActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_RiflescopeSelectionActivity {
    
        @ActivityScope
        @Subcomponent
    public interface RiflescopeSelectionActivitySubcomponent extends AndroidInjector<RiflescopeSelectionActivity> {
        
        /**
         * Each create call takes one RiflescopeSelectionActivity and returns the subcomponent that
         * injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RiflescopeSelectionActivity> {}
    }
}
