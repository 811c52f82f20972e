/*
 * Declares a Dagger Android subcomponent that injects RifflescopeSearchActivity instances.
 * ActivityScope ties scoped bindings to each subcomponent, which is built once for each injected
 * activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.RifflescopeSearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_RifflescopeSearchActivity {
    
        @ActivityScope
        @Subcomponent
    public interface RifflescopeSearchActivitySubcomponent extends AndroidInjector<RifflescopeSearchActivity> {
        
        /**
         * The factory receives the activity in create and returns its injector subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RifflescopeSearchActivity> {}
    }
}
