/*
 * Dagger module declaring the ActivityScope subcomponent that injects
 * BallisticProfileSearchForDiaryActivity. Its nested factory makes one injector per activity
 * instance.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.melledor.spo.hunting.diary.activities.BallisticProfileSearchForDiaryActivity;
import de.melledor.spo.hunting.shared.dagger.scopes.ActivityScope;

@Module
public abstract class GlobalInjectors_BallisticProfileSearchForDiaryActivity {
    @ActivityScope
    @Subcomponent
    public interface BallisticProfileSearchForDiaryActivitySubcomponent extends AndroidInjector<BallisticProfileSearchForDiaryActivity> {
        /**
         * Dagger implements create from AndroidInjector.Factory, taking the activity and returning
         * a new subcomponent whose ActivityScope bindings belong to it alone.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BallisticProfileSearchForDiaryActivity> {
        }
    }
}
