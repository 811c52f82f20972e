/*
 * Declares a Dagger Android subcomponent that injects ShotPlacementSearchActivity instances.
 * ActivityScope makes a scoped binding exist once per subcomponent built for an activity.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.ShotPlacementSearchActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_ShotPlacementSearchActivity {

    @ActivityScope
    @Subcomponent
    public interface ShotPlacementSearchActivitySubcomponent extends AndroidInjector<ShotPlacementSearchActivity> {

        /**
         * The factory receives the activity in create and returns the subcomponent that injects
         * it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ShotPlacementSearchActivity> {}
    }
}
