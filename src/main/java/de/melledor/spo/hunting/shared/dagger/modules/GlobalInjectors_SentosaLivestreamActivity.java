/*
 * Declares a Dagger Android subcomponent that injects CPSentosaLivestreamActivity instances.
 * ActivityScope keeps scoped bindings as single instances within each activity's subcomponent.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.connectivity.activity.sentosa.CPSentosaLivestreamActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_SentosaLivestreamActivity {
    
    @ActivityScope
    @Subcomponent
    public interface CPSentosaLivestreamActivitySubcomponent extends AndroidInjector<CPSentosaLivestreamActivity> {
        
        /**
         * The factory takes the activity in create and returns the subcomponent used for its
         * member injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CPSentosaLivestreamActivity> {}
    }
}
