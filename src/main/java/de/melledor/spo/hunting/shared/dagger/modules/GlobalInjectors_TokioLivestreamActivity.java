/*
 * Declares a Dagger Android subcomponent that injects CPTokioLivestreamActivity instances.
 * ActivityScope ties scoped bindings to the lifetime of each activity's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.activity.tokio.CPTokioLivestreamActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_TokioLivestreamActivity {
    
    @ActivityScope
    @Subcomponent
    public interface CPTokioLivestreamActivitySubcomponent extends AndroidInjector<CPTokioLivestreamActivity> {
        
        /**
         * The factory takes the activity in create and returns the subcomponent that performs its
         * member injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPTokioLivestreamActivity> {}
    }
}
