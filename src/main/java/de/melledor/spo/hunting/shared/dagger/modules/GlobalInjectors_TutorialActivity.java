/*
 * Declares a Dagger Android subcomponent that injects TutorialActivity instances. ActivityScope
 * keeps each scoped binding at one instance per subcomponent, and so per activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;
import de.melledor.spo.hunting.tutorial.activities.TutorialActivity;

@Module
public abstract class GlobalInjectors_TutorialActivity {

    @ActivityScope
    @Subcomponent
    public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {

        /**
         * The create call receives the TutorialActivity and builds the subcomponent that injects
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TutorialActivity> {}
    }

}
